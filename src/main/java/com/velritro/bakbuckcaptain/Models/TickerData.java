/*
 * Holds one ticker text string, which is null until setTickerData is called.
 */
package com.velritro.bakbuckcaptain.Models;

public class TickerData {

    private String tickerData;

    public String getTickerData() {
        return tickerData;
    }

    public void setTickerData(String tickerData) {
        this.tickerData = tickerData;
    }
}
