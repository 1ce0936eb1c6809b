/*
 * Holds one tutorial video entry as Gson reads it from JSON, each field filled from the key named
 * in its @SerializedName, with a getter and setter per field.
 */
package com.velritro.bakbuckcaptain.Models.CaptainCertificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "url" is a YouTube video id; "status" is true once the tutorial was watched.
 */
public class TutorialVideoModel {
    /**
     * Boxed, so a missing or null "id" stays null rather than 0; unboxing it into an int would
     * throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Primitive: a missing key or a JSON null leaves it false, as Gson skips null for primitive
     * fields.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Read from the "offline_status" key; like status, an absent key means false.
     */
    @SerializedName("offline_status")
    @Expose
    private boolean offlineStatus;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(boolean offlineStatus) {
        this.offlineStatus = offlineStatus;
    }

}
