package com.velritro.bakbuckcaptain.Models.ReviewModels;

/**
 * The same JSON object as QuestionModels' AnswerData, under the name the review screens import.
 */
public class AnswerData extends com.velritro.bakbuckcaptain.Models.QuestionModels.AnswerData {
}
