/*
 * Wraps a profile reply; @SerializedName maps the JSON key "data" onto the field named
 * profileData.
 */
package com.velritro.bakbuckcaptain.Models.ProfileReviewModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileMaster {
    @SerializedName("data")
    @Expose
    private ProfileData profileData;

    /**
     * Null when "data" is missing.
     */
    public ProfileData getProfileData() {
        return profileData;
    }

    public void setProfileData(ProfileData profileData) {
        this.profileData = profileData;
    }

}
