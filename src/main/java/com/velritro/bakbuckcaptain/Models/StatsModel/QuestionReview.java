/*
 * Holds the question-review stats block, which uses the same five keys as QuestionCreate:
 * in_review, awc, accepted, rejected and created. Each is parsed into a QuestionCreateData. The
 * accessors only read or replace the stored objects, and any of them is null when its key is
 * absent.
 */
package com.velritro.bakbuckcaptain.Models.StatsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionReview {
    /**
     * The "in_review" key is read through getReviewInreview.
     */
    @SerializedName("in_review")
    @Expose
    private QuestionCreateData reviewInreview;
    /**
     * The "awc" key is read through getAcceptWithChange.
     */
    @SerializedName("awc")
    @Expose
    private QuestionCreateData acceptWithChange;
    @SerializedName("accepted")
    @Expose
    private QuestionCreateData questionAcceptedData;
    @SerializedName("rejected")
    @Expose
    private QuestionCreateData questionRejected;
    /**
     * The "created" key is stored here and read through getQuestionReviewData, not through an
     * accessor whose name mentions "created".
     */
    @SerializedName("created")
    @Expose
    private QuestionCreateData questionReviewData;

    public QuestionCreateData getReviewInreview() {
        return reviewInreview;
    }

    public void setReviewInreview(QuestionCreateData reviewInreview) {
        this.reviewInreview = reviewInreview;
    }

    public QuestionCreateData getQuestionAcceptedData() {
        return questionAcceptedData;
    }

    public void setQuestionAcceptedData(QuestionCreateData questionAcceptedData) {
        this.questionAcceptedData = questionAcceptedData;
    }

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

    public QuestionCreateData getQuestionReviewData() {
        return questionReviewData;
    }

    public void setQuestionReviewData(QuestionCreateData questionReviewData) {
        this.questionReviewData = questionReviewData;
    }

}
