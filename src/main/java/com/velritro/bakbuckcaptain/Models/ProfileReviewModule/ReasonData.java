/*
 * One reason choice from the server, an id and its text, plus a selection flag.
 */
package com.velritro.bakbuckcaptain.Models.ProfileReviewModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "selected" is client-side state only.
 */
public class ReasonData {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * Has no annotations; only a Gson built with excludeFieldsWithoutExposeAnnotation skips it,
     * otherwise Gson maps it to a "selected" key. It starts false.
     */
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
