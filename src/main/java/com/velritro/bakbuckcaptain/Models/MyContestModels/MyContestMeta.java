/*
 * An empty class, so no JSON keys are mapped into it.
 */
package com.velritro.bakbuckcaptain.Models.MyContestModels;

public class MyContestMeta {
}
