/*
 * Wraps the reply listing reasons under "data"; getData returns the list itself, or null if the
 * key is missing.
 */
package com.velritro.bakbuckcaptain.Models.ProfileReviewModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReasonMaster {
    @SerializedName("data")
    @Expose
    private List<ReasonData> data;

    public List<ReasonData> getData() {
        return data;
    }

    public void setData(List<ReasonData> data) {
        this.data = data;
    }

}
