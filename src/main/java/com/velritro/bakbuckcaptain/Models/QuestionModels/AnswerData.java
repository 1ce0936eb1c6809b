/*
 * The answer part of a question, type, value and description as JSON strings; a same-named
 * subclass in ReviewModels adds nothing to it.
 */
package com.velritro.bakbuckcaptain.Models.QuestionModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "value" is "a".."d" for mcq-text and mcq-image, the answer itself otherwise.
 */
public class AnswerData {
    /**
     * No check ties type to value here; any value string is stored as given.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * Null when the reply has no description.
     */
    @SerializedName("description")
    @Expose
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
