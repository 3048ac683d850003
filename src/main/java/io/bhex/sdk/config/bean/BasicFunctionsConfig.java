/*
 * Filled by Gson from the config endpoint. Each flag is false unless the JSON sets it, so the
 * default instance MainActivity uses after a failed request has every flag off.
 */
package io.bhex.sdk.config.bean;

/**
 * A true flag hides that function.
 */
public class BasicFunctionsConfig {
    private boolean exchange;
    private boolean option;
    private boolean otc;
    private boolean hasHomeHeaderLogo;

    public boolean isExchange() {
        return exchange;
    }

    public boolean isOption() {
        return option;
    }

    public boolean isOtc() {
        return otc;
    }

    public boolean isHasHomeHeaderLogo() {
        return hasHomeHeaderLogo;
    }
}
