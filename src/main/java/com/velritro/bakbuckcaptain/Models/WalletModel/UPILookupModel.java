/*
 * Plain Gson data holder: the JSON keys lookup_code and status fill the two private fields, which
 * callers read or replace through the matching getters and setters.
 */
package com.velritro.bakbuckcaptain.Models.WalletModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UPILookupModel {

    @SerializedName("lookup_code")
    @Expose
    private String lookupCode;
    /**
     * Boxed Integer, so a response without status leaves it null rather than 0.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getLookupCode() {
        return lookupCode;
    }

    public void setLookupCode(String lookupCode) {
        this.lookupCode = lookupCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
