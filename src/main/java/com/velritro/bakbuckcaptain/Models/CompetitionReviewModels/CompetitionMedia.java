/*
 * One media item of a competition entry: its kind, its link and its thumbnail, read by Gson.
 */
package com.velritro.bakbuckcaptain.Models.CompetitionReviewModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "type" is "video" for a playable entry; the callers compare it without a null check.
 */
public class CompetitionMedia {
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * href is kept exactly as sent; nothing here checks that it is a URL.
     */
    @SerializedName("href")
    @Expose
    private String href;
    /**
     * getThumb returns null, not an empty string, when the "thumb" key is absent.
     */
    @SerializedName("thumb")
    @Expose
    private String thumb;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
