/*
 * Stand-in for gotev Speech's GoogleVoiceTypingDisabledException (net.gotev:speech 1.x): not served
 * here. Thrown when the recognition service refuses to start.
 */
package net.gotev.speech;

public class GoogleVoiceTypingDisabledException extends Exception {

    public GoogleVoiceTypingDisabledException() {
        super("Google voice typing must be enabled");
    }
}
