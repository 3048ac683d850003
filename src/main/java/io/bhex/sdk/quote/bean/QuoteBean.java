/*
 * Price figures kept as the strings received; NumberUtils turns them into numbers where arithmetic
 * is needed.
 */
package io.bhex.sdk.quote.bean;

import java.io.Serializable;

public class QuoteBean implements Serializable {
    private String open;
    private String close;
    private String volume;

    public String getOpen() {
        return open;
    }

    public String getClose() {
        return close;
    }

    public String getVolume() {
        return volume;
    }
}
