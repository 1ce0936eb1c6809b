/*
 * One passbook line: title, date, amount, kind and reason, all kept as the strings the server
 * sends.
 */
package com.velritro.bakbuckcaptain.Models.PassBookModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * amount carries its sign ("+10", "-50"); type is review, create, redeem or Adjustments.
 */
public class RecentTransactionModel {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A string, so the sign and any decimals pass through unchanged; parse it before doing
     * arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Held as text; this class does not check type against any set of values.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Null when the reply leaves out "reason".
     */
    @SerializedName("reason")
    @Expose
    private String reason;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
