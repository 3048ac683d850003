/*
 * Gson shape of the announcements answer: a data list of titles with their target urls. data is
 * null when the JSON has no data key, as with {}.
 */
package io.bhex.sdk.utils.bean;

import java.util.List;

public class AnnouncementsResponse {
    private List<AnnounceBean> data;

    public List<AnnounceBean> getData() {
        return data;
    }

    public static class AnnounceBean {
        private String title;
        private String directUrl;

        public String getTitle() {
            return title;
        }

        public String getDirectUrl() {
            return directUrl;
        }
    }
}
