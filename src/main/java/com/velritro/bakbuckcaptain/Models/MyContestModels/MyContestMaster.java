/*
 * Maps a paged JSON response of contest entries: the "data" array with "links" and "meta" objects
 * beside it. Each is stored as parsed and reached through getters and setters.
 */
package com.velritro.bakbuckcaptain.Models.MyContestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyContestMaster {

    /**
     * Stays null when the key is absent, so callers check for null before iterating or calling
     * size.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<MyContestData> data = null;
    @SerializedName("links")
    @Expose
    private MyContestLinks links;
    @SerializedName("meta")
    @Expose
    private MyContestMeta meta;

    public ArrayList<MyContestData> getData() {
        return data;
    }

    public void setData(ArrayList<MyContestData> data) {
        this.data = data;
    }

    public MyContestLinks getLinks() {
        return links;
    }

    public void setLinks(MyContestLinks links) {
        this.links = links;
    }

    public MyContestMeta getMeta() {
        return meta;
    }

    public void setMeta(MyContestMeta meta) {
        this.meta = meta;
    }

}
