/*
 * Stand-in for gotev Speech's SpeechRecognitionNotAvailable (net.gotev:speech 1.x): not served here.
 * Thrown when the device has no speech recognition service.
 */
package net.gotev.speech;

public class SpeechRecognitionNotAvailable extends Exception {

    public SpeechRecognitionNotAvailable() {
        super("Speech recognition not available");
    }
}
