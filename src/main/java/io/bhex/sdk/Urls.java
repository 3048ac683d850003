/*
 * Builds every endpoint as BASE plus a path. All of them are fixed when the class loads, so
 * exchange.url must be set before Urls is first used; later changes to it are not seen.
 */
package io.bhex.sdk;

/**
 * The server's base url is the system property "exchange.url", by default this machine.
 */
public class Urls {
    /**
     * Paths are appended with no separator, so the property value must end in a slash.
     */
    public static final String BASE = System.getProperty("exchange.url", "http://localhost:8080/");
    public static final String CONFIG = BASE + "api/config";
    public static final String BANNERS = BASE + "api/banners";
    public static final String ANNOUNCEMENTS = BASE + "api/announcements";
    public static final String HOME_ADS = BASE + "api/home_ads";
    public static final String SYMBOLS = BASE + "api/quote/symbols";
    public static final String OPTION_SYMBOLS = BASE + "api/quote/option_symbols";
    public static final String TICKER = BASE + "api/quote/ticker";
    public static final String DEPTH = BASE + "api/quote/depth";
    public static final String H5_URL_ACCOUNT = BASE + "h5/account";
    public static final String H5_URL_INVITE = BASE + "h5/invite";
    public static final String H5_URL_FINANCE = BASE + "h5/finance";
    public static final String H5_URL_OTC = BASE + "h5/otc";
    public static final String H5_URL_GUILD = BASE + "h5/guild";
}
