/*
 * Top level of a comment page: the entries under "data" and the paging links under "links".
 */
package com.velritro.bakbuckcaptain.Models.CommentReviewModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentReviewMaster {
    /**
     * Null, not an empty list, when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<CommentReviewData> data;
    @SerializedName("links")
    @Expose
    private CommentReviewLinks links;

    public ArrayList<CommentReviewData> getData() {
        return data;
    }

    public void setData(ArrayList<CommentReviewData> data) {
        this.data = data;
    }

    public CommentReviewLinks getLinks() {
        return links;
    }

    public void setLinks(CommentReviewLinks links) {
        this.links = links;
    }

}
