/*
 * Reads only the "created" key of a stats block into a QuestionCreateData, so Gson skips any other
 * keys in that block. The getter returns null if "created" is absent.
 */
package com.velritro.bakbuckcaptain.Models.StatsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompetationReview {
    @SerializedName("created")
    @Expose
    private QuestionCreateData competationReviewData;

    public QuestionCreateData getCompetationReviewData() {
        return competationReviewData;
    }

    public void setCompetationReviewData(QuestionCreateData competationReviewData) {
        this.competationReviewData = competationReviewData;
    }

}
