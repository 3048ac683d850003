/*
 * One trading pair with its quote. It is Serializable so it can travel as an intent extra, and
 * MainActivity opens the option tab for a pair whose baseTokenOption is non-null.
 */
package io.bhex.sdk.quote.bean;

import java.io.Serializable;

public class CoinPairBean implements Serializable {
    private String id;
    private String name;
    public String baseTokenOption;
    private QuoteBean quote;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public QuoteBean getQuote() {
        return quote;
    }
}
