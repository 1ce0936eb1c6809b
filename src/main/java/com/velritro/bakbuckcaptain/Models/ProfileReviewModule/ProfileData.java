/*
 * A profile as read from JSON: numeric id, name, bio, and the cover and profile strings.
 */
package com.velritro.bakbuckcaptain.Models.ProfileReviewModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileData {
    /**
     * Boxed, so an absent id is null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * bio may be absent, and then is null, not empty.
     */
    @SerializedName("bio")
    @Expose
    private String bio;
    /**
     * cover and profile hold whatever strings the server sends; nothing here checks them.
     */
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("profile")
    @Expose
    private String profile;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

}
