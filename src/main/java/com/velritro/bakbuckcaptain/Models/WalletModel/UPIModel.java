/*
 * A status code and a name, parsed from a UPI lookup reply.
 */
package com.velritro.bakbuckcaptain.Models.WalletModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of a UPI lookup: the verified account holder's name.
 */
public class UPIModel {
    /**
     * Boxed: null when absent, and comparing it with == to an int unboxes it, which throws on
     * null.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
