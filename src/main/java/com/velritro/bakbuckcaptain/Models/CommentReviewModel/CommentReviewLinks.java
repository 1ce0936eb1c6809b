package com.velritro.bakbuckcaptain.Models.CommentReviewModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "next" is the URL of the next page, or null on the last one.
 */
public class CommentReviewLinks {
    @SerializedName("next")
    @Expose
    private String next;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

}
