/*
 * Stand-in for gotev Speech's SpeechDelegate (net.gotev:speech 1.x): not served here.
 */
package net.gotev.speech;

import java.util.List;

public interface SpeechDelegate {

    void onStartOfSpeech();

    void onSpeechRmsChanged(float value);

    void onSpeechPartialResults(List<String> results);

    void onSpeechResult(String result);
}
