/*
 * Wraps a JSON body whose single "data" key holds one competition review object; getData returns
 * null when that key is absent or null.
 */
package com.velritro.bakbuckcaptain.Models.CompetitionReviewModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompetitionMaster {
    @SerializedName("data")
    @Expose
    private CompetitionReviewMaster data;

    public CompetitionReviewMaster getData() {
        return data;
    }

    public void setData(CompetitionReviewMaster data) {
        this.data = data;
    }

}
