/*
 * Wraps the dashboard reply, whose content sits under one "data" key; getData returns null when
 * that key is absent.
 */
package com.velritro.bakbuckcaptain.Models.DashboardModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardMaster {
    @SerializedName("data")
    @Expose
    private DashboardData data;

    public DashboardData getData() {
        return data;
    }

    public void setData(DashboardData data) {
        this.data = data;
    }

}
