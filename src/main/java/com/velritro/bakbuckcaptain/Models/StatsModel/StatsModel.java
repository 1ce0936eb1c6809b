/*
 * Top of the stats tree: splits the "data" object into question-review, question-creation,
 * comment-review and competition-review blocks. The last two share the CompetationReview type, so
 * only their "created" values are kept.
 */
package com.velritro.bakbuckcaptain.Models.StatsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatsModel {
    /**
     * Any block whose key is absent stays null, so callers check each block before reading deeper
     * into it.
     */
    @SerializedName("question_review")
    @Expose
    private QuestionReview questionReview;
    @SerializedName("question_create")
    @Expose
    private QuestionCreate questionCreate;
    /**
     * The "comment_review" key is parsed as a CompetationReview and reached through
     * getCommentReview; the "competition_review" key below uses the same type.
     */
    @SerializedName("comment_review")
    @Expose
    private CompetationReview commentReview;
    @SerializedName("competition_review")
    @Expose
    private CompetationReview competationReview;

    public CompetationReview getCommentReview() {
        return commentReview;
    }

    public void setCommentReview(CompetationReview commentReview) {
        this.commentReview = commentReview;
    }

    public CompetationReview getCompetationReview() {
        return competationReview;
    }

    public void setCompetationReview(CompetationReview competationReview) {
        this.competationReview = competationReview;
    }

    public QuestionReview getQuestionReview() {
        return questionReview;
    }

    public void setQuestionReview(QuestionReview questionReview) {
        this.questionReview = questionReview;
    }

    public QuestionCreate getQuestionCreate() {
        return questionCreate;
    }

    public void setQuestionCreate(QuestionCreate questionCreate) {
        this.questionCreate = questionCreate;
    }

}
