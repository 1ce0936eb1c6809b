/*
 * Carries dashboard figures parsed from JSON: an admin flag, a language-switch flag, counts for
 * several review queues, submitted and accepted totals, a ratio, a coin amount and a banner
 * object. Gson fills each field from the key named in its annotation. Every accessor returns or
 * replaces the stored value without conversion or checks.
 */
package com.velritro.bakbuckcaptain.Models.DashboardModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardData {
    /**
     * This primitive boolean and lang_switch read as false when their key is missing, so a missing
     * key and an explicit false look the same.
     */
    @SerializedName("isAdmin")
    @Expose
    private boolean isAdmin;
    /**
     * Boxed counts stay null when their key is missing, and unboxing one into an int, as in
     * arithmetic or comparisons, then throws NullPointerException.
     */
    @SerializedName("questions_review_count")
    @Expose
    private Integer questions_review_count;
    @SerializedName("competition_review_count")
    @Expose
    private Integer competition_review_count;
    @SerializedName("comment_review_count")
    @Expose
    private Integer comment_review_count;
    /**
     * This is the only count with an initializer. Because the class has a no-argument constructor,
     * Gson leaves it at 0 when the key is absent, but an explicit JSON null or a setter call can
     * still make it null.
     */
    @SerializedName("profile_review_count")
    @Expose
    private Integer profile_review_count=0;
    @SerializedName("submitted")
    @Expose
    private Integer submitted;
    @SerializedName("lang_switch")
    @Expose
    private boolean lang_switch;
    @SerializedName("accepted")
    @Expose
    private Integer accepted;
    @SerializedName("ratio")
    @Expose
    private Integer ratio;
    /**
     * Kept as text rather than a number; Gson also accepts a JSON number here, so any parsing is
     * left to callers.
     */
    @SerializedName("coins")
    @Expose
    private String coins;
    @SerializedName("banner")
    @Expose
    private BannerData bannerData;

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public Integer getProfile_review_count() {
        return profile_review_count;
    }

    public void setProfile_review_count(Integer profile_review_count) {
        this.profile_review_count = profile_review_count;
    }

    public BannerData getBannerData() {
        return bannerData;
    }

    public void setBannerData(BannerData bannerData) {
        this.bannerData = bannerData;
    }

    public boolean isLang_switch() {
        return lang_switch;
    }

    public void setLang_switch(boolean lang_switch) {
        this.lang_switch = lang_switch;
    }

    public Integer getQuestions_review_count() {
        return questions_review_count;
    }

    public void setQuestions_review_count(Integer questions_review_count) {
        this.questions_review_count = questions_review_count;
    }

    public Integer getCompetition_review_count() {
        return competition_review_count;
    }

    public void setCompetition_review_count(Integer competition_review_count) {
        this.competition_review_count = competition_review_count;
    }

    public Integer getComment_review_count() {
        return comment_review_count;
    }

    public void setComment_review_count(Integer comment_review_count) {
        this.comment_review_count = comment_review_count;
    }

    public Integer getSubmitted() {
        return submitted;
    }

    public void setSubmitted(Integer submitted) {
        this.submitted = submitted;
    }

    public Integer getAccepted() {
        return accepted;
    }

    public void setAccepted(Integer accepted) {
        this.accepted = accepted;
    }

    public Integer getRatio() {
        return ratio;
    }

    public void setRatio(Integer ratio) {
        this.ratio = ratio;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

}
