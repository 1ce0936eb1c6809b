/*
 * Maps a paged JSON response of questions: the "data" array of QuestionListData entries plus
 * "links" and "meta" objects, stored as parsed with no validation.
 */
package com.velritro.bakbuckcaptain.Models.QuestionModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionMaster {
    /**
     * This is null, not an empty list, when the key is missing; an empty JSON array gives an empty
     * list.
     */
    @SerializedName("data")
    @Expose
    private List<QuestionListData> data;
    @SerializedName("links")
    @Expose
    private LinksData links;
    @SerializedName("meta")
    @Expose
    private MetaData meta;

    public List<QuestionListData> getData() {
        return data;
    }

    public void setData(List<QuestionListData> data) {
        this.data = data;
    }

    public LinksData getLinks() {
        return links;
    }

    public void setLinks(LinksData links) {
        this.links = links;
    }

    public MetaData getMeta() {
        return meta;
    }

    public void setMeta(MetaData meta) {
        this.meta = meta;
    }

}
