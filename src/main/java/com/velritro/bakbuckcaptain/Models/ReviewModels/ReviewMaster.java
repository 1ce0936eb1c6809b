/*
 * Wraps a JSON body whose "data" key holds one ReviewData item; getData returns null when the key
 * is missing or null.
 */
package com.velritro.bakbuckcaptain.Models.ReviewModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewMaster {
    @SerializedName("data")
    @Expose
    private ReviewData data = null;

    public ReviewData getData() {
        return data;
    }

    public void setData(ReviewData data) {
        this.data = data;
    }

}
