package com.velritro.bakbuckcaptain.Models.CompetitionReviewModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A String so TextView.setText shows it; Gson also fills it from a JSON number.
 */
public class Score {
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
