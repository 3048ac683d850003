/*
 * One home-screen ad entry, filled by Gson from the home_ads list; fields keep their defaults
 * (null, 0, false) when the JSON leaves them out.
 */
package io.bhex.app.main.bean;

public class HomeAdsBean {
    private String name;
    private String icon;
    private String jumpUrl;
    private int accessType;
    private boolean needLogin;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getAccessType() {
        return accessType;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
