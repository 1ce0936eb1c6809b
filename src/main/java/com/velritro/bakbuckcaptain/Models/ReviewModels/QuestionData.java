package com.velritro.bakbuckcaptain.Models.ReviewModels;

/**
 * The same JSON object as QuestionModels' QuestionData, under the name the review screens import.
 */
public class QuestionData extends com.velritro.bakbuckcaptain.Models.QuestionModels.QuestionData {
}
