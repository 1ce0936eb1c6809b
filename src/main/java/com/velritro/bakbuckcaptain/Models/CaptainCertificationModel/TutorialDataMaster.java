/*
 * Holds a JSON body with a completion flag and a list of tutorial video entries, read and written
 * through plain getters and setters with no checks.
 */
package com.velritro.bakbuckcaptain.Models.CaptainCertificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TutorialDataMaster {
    /**
     * If the key is missing this reads as false, because the primitive has no null state.
     */
    @SerializedName("completed")
    @Expose
    private boolean completed;
    @SerializedName("data")
    @Expose
    private ArrayList<TutorialVideoModel> data = null;

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public ArrayList<TutorialVideoModel> getData() {
        return data;
    }

    public void setData(ArrayList<TutorialVideoModel> data) {
        this.data = data;
    }

}
