/*
 * Holds a passbook response from JSON: a list of recent transactions, the current amount as text,
 * a redeem flag and a list of notes. All of them are stored as parsed.
 */
package com.velritro.bakbuckcaptain.Models.PassBookModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PassBookMaster {
    /**
     * Because this is a raw ArrayList, Gson fills it with generic values such as String, Double or
     * map objects, so callers must cast each element.
     */
    @SerializedName("note")
    @Expose
    private ArrayList note;
    @SerializedName("redeem_status")
    @Expose
    private boolean redeem_status;
    @SerializedName("data")
    @Expose
    private ArrayList<RecentTransactionModel> data = null;
    /**
     * Kept as a string; Gson also accepts a JSON number here, and any parsing is left to callers.
     */
    @SerializedName("current_amount")
    @Expose
    private String current_amount;

    public ArrayList getNote() {
        return note;
    }

    public void setNote(ArrayList note) {
        this.note = note;
    }

    public boolean isRedeem_status() {
        return redeem_status;
    }

    public void setRedeem_status(boolean redeem_status) {
        this.redeem_status = redeem_status;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public ArrayList<RecentTransactionModel> getData() {
        return data;
    }

    public void setData(ArrayList<RecentTransactionModel> data) {
        this.data = data;
    }

}
