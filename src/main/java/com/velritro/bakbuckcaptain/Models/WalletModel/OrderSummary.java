/*
 * An empty class with no fields, so it carries no data.
 */
package com.velritro.bakbuckcaptain.Models.WalletModel;

public class OrderSummary {
}
