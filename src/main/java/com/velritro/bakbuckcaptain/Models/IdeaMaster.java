/*
 * Gson model whose one list field is read from the JSON key "data"; the field stays null if that
 * key is absent.
 */
package com.velritro.bakbuckcaptain.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdeaMaster {
    @Expose
    @SerializedName("data")
    List<IdeasData> data;

    public List<IdeasData> getData() {
        return data;
    }

    public void setData(List<IdeasData> data) {
        this.data = data;
    }
}
