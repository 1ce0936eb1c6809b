/*
 * One comment entry of a paged comment list, filled by Gson from the "id", "comment" and "image"
 * keys.
 */
package com.velritro.bakbuckcaptain.Models.CommentReviewModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentReviewData {
    /**
     * Boxed Integer: null when the key is absent, so check for null before unboxing or compare
     * with equals.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
