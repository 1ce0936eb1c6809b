/*
 * One question entry from a JSON list: a numeric id plus channel, question, answer and options
 * objects. Each is parsed from its own key and exposed unchanged through getters and setters.
 */
package com.velritro.bakbuckcaptain.Models.QuestionModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionListData {
    /**
     * Boxed, so a missing or null id reads as null, and unboxing it to int would throw
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The channel, question, answer and options fields each stay null if their key is absent, so
     * each needs its own null check before use.
     */
    @SerializedName("channel")
    @Expose
    private ChannelData channel;
    @SerializedName("question")
    @Expose
    private QuestionData question;
    @SerializedName("answer")
    @Expose
    private AnswerData answer;
    @SerializedName("options")
    @Expose
    private OptionsData options;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ChannelData getChannel() {
        return channel;
    }

    public void setChannel(ChannelData channel) {
        this.channel = channel;
    }

    public QuestionData getQuestion() {
        return question;
    }

    public void setQuestion(QuestionData question) {
        this.question = question;
    }

    public AnswerData getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerData answer) {
        this.answer = answer;
    }

    public OptionsData getOptions() {
        return options;
    }

    public void setOptions(OptionsData options) {
        this.options = options;
    }

}
