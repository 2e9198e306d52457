/*
 * Holds a list of banner entries, each with banner, bannertitle and bannerurl strings behind plain
 * accessors. The list is null until set.
 */
package com.renraro.version.bean;

import java.util.List;

public class Advertisement {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three fields are plain Strings with no format check, so a bad or empty bannerurl is
         * stored as given.
         */
        private String banner;
        private String bannertitle;
        private String bannerurl;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBannertitle() {
            return bannertitle;
        }

        public void setBannertitle(String bannertitle) {
            this.bannertitle = bannertitle;
        }

        public String getBannerurl() {
            return bannerurl;
        }

        public void setBannerurl(String bannerurl) {
            this.bannerurl = bannerurl;
        }
    }
}
