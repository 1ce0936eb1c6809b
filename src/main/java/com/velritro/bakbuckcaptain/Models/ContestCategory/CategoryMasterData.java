/*
 * Maps a paged JSON list response: a "data" array of category entries plus "links" and "meta"
 * objects. Each is kept as parsed and exposed through getters and setters with no checks.
 */
package com.velritro.bakbuckcaptain.Models.ContestCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryMasterData {

    /**
     * Starts null and stays null if the response has no "data" key, so callers must check before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<CategoryData> data = null;
    @SerializedName("links")
    @Expose
    private CategoryLinks links;
    @SerializedName("meta")
    @Expose
    private CategoryMeta meta;

    public List<CategoryData> getData() {
        return data;
    }

    public void setData(List<CategoryData> data) {
        this.data = data;
    }

    public CategoryLinks getLinks() {
        return links;
    }

    public void setLinks(CategoryLinks links) {
        this.links = links;
    }

    public CategoryMeta getMeta() {
        return meta;
    }

    public void setMeta(CategoryMeta meta) {
        this.meta = meta;
    }

}
