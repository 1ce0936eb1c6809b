package com.velritro.bakbuckcaptain.Models.ReviewModels;

/**
 * The same JSON object as QuestionModels' ChannelData, under the name the review screens import.
 */
public class ChannelData extends com.velritro.bakbuckcaptain.Models.QuestionModels.ChannelData {
}
