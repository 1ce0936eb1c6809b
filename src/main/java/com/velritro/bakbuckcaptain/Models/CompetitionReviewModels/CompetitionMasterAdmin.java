/*
 * Wraps a JSON body whose "data" key holds an array of competition review objects, unlike
 * CompetitionMaster's single object; getData is null if the key is missing.
 */
package com.velritro.bakbuckcaptain.Models.CompetitionReviewModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompetitionMasterAdmin {
    @SerializedName("data")
    @Expose
    private List<CompetitionReviewMaster> data;

    public List<CompetitionReviewMaster> getData() {
        return data;
    }

    public void setData(List<CompetitionReviewMaster> data) {
        this.data = data;
    }

}
