/*
 * Gson model mapping the JSON key "data" to a list of SuggestionLeaderBoardData; the field starts
 * null, so getData returns null when the key is missing or before setData runs.
 */
package com.velritro.bakbuckcaptain.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SuggestionDataMaster {

    @Expose
    @SerializedName("data")
    private ArrayList<SuggestionLeaderBoardData> data = null;

    public ArrayList<SuggestionLeaderBoardData> getData() {
        return data;
    }

    public void setData(ArrayList<SuggestionLeaderBoardData> data) {
        this.data = data;
    }


}
