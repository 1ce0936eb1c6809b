/*
 * One leaderboard row: a name, an image and an action name, all strings from JSON.
 */
package com.velritro.bakbuckcaptain.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestionLeaderBoardData {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The JSON key action_name fills the camel-case field actionName, so renaming the field keeps
     * parsing intact, while changing the annotation breaks it.
     */
    @SerializedName("action_name")
    @Expose
    private String actionName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

}
