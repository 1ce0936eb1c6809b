/*
 * A dashboard banner from JSON: a flag, an image and a link to follow.
 */
package com.velritro.bakbuckcaptain.Models.DashboardModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A missing "status" key reads as false, so no banner is shown.
 */
public class BannerData {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The field keeps the snake_case key name, so its accessors are getRedirect_url and
     * setRedirect_url.
     */
    @SerializedName("redirect_url")
    @Expose
    private String redirect_url;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

}
