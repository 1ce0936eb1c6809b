/*
 * Plain holder for one audio entry: a file path as text, an image location as a Uri and a name,
 * each with a getter and setter and no checks, so any field may be null until set.
 */
package com.velritro.bakbuckcaptain.Models;

import android.net.Uri;

public class AudioData {

    private String audioFilePath;
    private Uri audioImagePath;
    private String audioName;

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    public Uri getAudioImagePath() {
        return audioImagePath;
    }

    public void setAudioImagePath(Uri audioImagePath) {
        this.audioImagePath = audioImagePath;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }
}
