/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.velritro.bakbuckcaptain.Models;

public class ContestHistoryModel {
}
