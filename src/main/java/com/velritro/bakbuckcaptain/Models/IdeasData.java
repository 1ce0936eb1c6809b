/*
 * One idea type from the server, an id and a type name, plus a selection flag.
 */
package com.velritro.bakbuckcaptain.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "selected" is client-side state only.
 */
public class IdeasData {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("typename")
    @Expose
    private String typename;
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
