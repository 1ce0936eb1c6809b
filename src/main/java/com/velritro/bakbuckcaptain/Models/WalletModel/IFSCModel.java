/*
 * Bank and branch names returned for a code lookup.
 */
package com.velritro.bakbuckcaptain.Models.WalletModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A null branch means the code was not found.
 */
public class IFSCModel {
    /**
     * Both fields stay null when their keys are absent, so check them before calling methods on
     * them.
     */
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("branch")
    @Expose
    private String branch;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

}
