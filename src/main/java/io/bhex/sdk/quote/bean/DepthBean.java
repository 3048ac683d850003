package io.bhex.sdk.quote.bean;

/**
 * An order book: each bid and ask is a price and a quantity.
 */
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
