/*
 * Gson shape of the banners answer: a banners list whose entries each hold an image url, a direct
 * flag and a target url. banners is null for an answer without that key, such as {}.
 */
package io.bhex.sdk.utils.bean;

import java.util.List;

public class BannerResponse {
    private List<BannerBean> banners;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public static class BannerBean {
        private String imgUrl;
        private boolean isDirect;
        private String directUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean isIsDirect() {
            return isDirect;
        }

        public String getDirectUrl() {
            return directUrl;
        }
    }
}
