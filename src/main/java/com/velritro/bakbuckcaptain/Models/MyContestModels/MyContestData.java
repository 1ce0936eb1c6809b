/*
 * One contest the user has made, as listed back by the server: question text, review status,
 * creation time and the reason given on rejection. All four are strings held as sent.
 */
package com.velritro.bakbuckcaptain.Models.MyContestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An instance made with the no-arg constructor has a null question, which marks the loading
 * footer in PaginatedRecyclerAdapter.
 */
public class MyContestData {
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * created_at stays a raw string; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    /**
     * Null whenever the reply leaves reject_reason out.
     */
    @SerializedName("reject_reason")
    @Expose
    private String reject_reason;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

}
