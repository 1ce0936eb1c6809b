/*
 * A competition entry as Gson reads it: id, title and icon, plus three lists for its rules, media
 * items and scores. The lists are held as given, and the getters return the same List objects, so
 * changes made through them change this entry.
 */
package com.velritro.bakbuckcaptain.Models.CompetitionReviewModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One competition entry. rules and media must be present (the adapters call size() on
 * them), and the captain screen reads scores 0 to 4.
 */
public class CompetitionReviewMaster {
    /**
     * Boxed: null when the reply leaves out "id".
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Each rule is a plain string; a missing "rules" key leaves the field null, not an empty list.
     */
    @SerializedName("rules")
    @Expose
    private List<String> rules;
    @SerializedName("media")
    @Expose
    private List<CompetitionMedia> media;
    /**
     * One Score per element of the "scores" array, each holding its value as a string.
     */
    @SerializedName("scores")
    @Expose
    private List<Score> scores;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public List<CompetitionMedia> getMedia() {
        return media;
    }

    public void setMedia(List<CompetitionMedia> media) {
        this.media = media;
    }

    public List<Score> getScores() {
        return scores;
    }

    public void setScores(List<Score> scores) {
        this.scores = scores;
    }

}
