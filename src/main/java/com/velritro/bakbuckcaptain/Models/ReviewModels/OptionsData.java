package com.velritro.bakbuckcaptain.Models.ReviewModels;

/**
 * The same JSON object as QuestionModels' OptionsData, under the name the review screens import.
 */
public class OptionsData extends com.velritro.bakbuckcaptain.Models.QuestionModels.OptionsData {
}
