/*
 * An empty class; Gson maps no keys into it.
 */
package com.velritro.bakbuckcaptain.Models.QuestionModels;

public class LinksData {
}
