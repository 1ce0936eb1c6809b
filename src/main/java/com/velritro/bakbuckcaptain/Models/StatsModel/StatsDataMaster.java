/*
 * Wraps a JSON body whose "data" key holds the StatsModel tree; getData returns null when that key
 * is missing.
 */
package com.velritro.bakbuckcaptain.Models.StatsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatsDataMaster {
    @SerializedName("data")
    @Expose
    private StatsModel data;

    public StatsModel getData() {
        return data;
    }

    public void setData(StatsModel data) {
        this.data = data;
    }

}
