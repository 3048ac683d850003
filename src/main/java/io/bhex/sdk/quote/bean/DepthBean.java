/*
 * Order book sides as rows of strings; a side left out of the JSON stays null.
 */
package io.bhex.sdk.quote.bean;

public class DepthBean {
    private String[][] bids;
    private String[][] asks;

    public String[][] getBids() {
        return bids;
    }

    public String[][] getAsks() {
        return asks;
    }
}
