/*
 * Holds the question-creation stats block, with one QuestionCreateData for each of the keys
 * in_review, accepted, awc, rejected and created. Field and accessor names differ from these keys,
 * so the annotations, not the names, decide which JSON value each getter returns.
 */
package com.velritro.bakbuckcaptain.Models.StatsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionCreate {
    /**
     * The "in_review" key is stored here and read through getQuestionInReview.
     */
    @SerializedName("in_review")
    @Expose
    private QuestionCreateData questionInReview;
    @SerializedName("accepted")
    @Expose
    private QuestionCreateData questionAcceptedData;
    /**
     * The "awc" key is stored here and read through getAcceptWithChange.
     */
    @SerializedName("awc")
    @Expose
    private QuestionCreateData acceptWithChange;
    @SerializedName("rejected")
    @Expose
    private QuestionCreateData questionRejected;
    /**
     * The "created" key is stored here and read through getQuestionCreateData; like every field in
     * this class, it is null when its key is absent.
     */
    @SerializedName("created")
    @Expose
    private QuestionCreateData questionCreateData;

    public QuestionCreateData getAcceptWithChange() {
        return acceptWithChange;
    }

    public void setAcceptWithChange(QuestionCreateData acceptWithChange) {
        this.acceptWithChange = acceptWithChange;
    }

    public QuestionCreateData getQuestionRejected() {
        return questionRejected;
    }

    public void setQuestionRejected(QuestionCreateData questionRejected) {
        this.questionRejected = questionRejected;
    }

    public QuestionCreateData getQuestionInReview() {
        return questionInReview;
    }

    public void setQuestionInReview(QuestionCreateData questionInReview) {
        this.questionInReview = questionInReview;
    }

    public QuestionCreateData getQuestionAcceptedData() {
        return questionAcceptedData;
    }

    public void setQuestionAcceptedData(QuestionCreateData questionAcceptedData) {
        this.questionAcceptedData = questionAcceptedData;
    }

    public QuestionCreateData getQuestionCreateData() {
        return questionCreateData;
    }

    public void setQuestionCreateData(QuestionCreateData questionCreateData) {
        this.questionCreateData = questionCreateData;
    }

}
