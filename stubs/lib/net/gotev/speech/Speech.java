/*
 * Stand-in for gotev Speech's Speech (net.gotev:speech 1.x): not served here.
 * Hands on to android.speech.SpeechRecognizer and forwards its callbacks to the SpeechDelegate.
 */
package net.gotev.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import net.gotev.speech.ui.SpeechProgressView;

import java.util.List;

public class Speech {

    private static Speech instance;

    private Context context;
    private String callingPackage;
    private SpeechRecognizer recognizer;
    private SpeechDelegate delegate;
    private boolean listening;
    private String partialResult = "";

    public static Speech init(Context context, String callingPackage) {
        if (instance == null) {
            instance = new Speech();
        }
        instance.context = context.getApplicationContext();
        instance.callingPackage = callingPackage;
        return instance;
    }

    public static Speech getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Speech recognition has not been initialized! call init method first!");
        }
        return instance;
    }

    public boolean isListening() {
        return listening;
    }

    /**
     * The progressView argument is ignored in this stub, unlike gotev Speech, which animates the
     * given SpeechProgressView while listening and as the voice level changes.
     */
    public void startListening(SpeechProgressView progressView, SpeechDelegate delegate)
            throws SpeechRecognitionNotAvailable, GoogleVoiceTypingDisabledException {
        if (listening) {
            return;
        }
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            throw new SpeechRecognitionNotAvailable();
        }
        if (recognizer != null) {
            recognizer.destroy();
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new Listener());
        this.delegate = delegate;
        partialResult = "";
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, callingPackage);
        try {
            recognizer.startListening(intent);
        } catch (SecurityException e) {
            throw new GoogleVoiceTypingDisabledException();
        }
        listening = true;
        delegate.onStartOfSpeech();
    }

    private void finish(String result) {
        listening = false;
        delegate.onSpeechResult(result);
    }

    private class Listener implements RecognitionListener {

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            delegate.onSpeechRmsChanged(rmsdB);
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            finish(partialResult);
        }

        @Override
        public void onResults(Bundle results) {
            List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            finish(texts != null && !texts.isEmpty() ? texts.get(0) : partialResult);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            List<String> texts = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (texts != null && !texts.isEmpty()) {
                partialResult = texts.get(0);
                delegate.onSpeechPartialResults(texts);
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
