/*
 * An empty class; Gson fills nothing into an instance of it.
 */
package com.velritro.bakbuckcaptain.Models.ContestCategory;

public class CategoryMeta {
}
