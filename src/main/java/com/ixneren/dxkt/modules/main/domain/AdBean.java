/*
 * Holds the home-page advert reply: a state code, a message, and a data block with an active flag,
 * the banner image address and the address the banner links to. ActivityMainAdDialog reads the
 * last two.
 */
package com.ixneren.dxkt.modules.main.domain;

public class AdBean {
    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * banner and bannerurl have getters and no setters, so only code that writes the fields
     * directly can fill them.
     */
    public static class DataBean {
        private String is_active;
        private String banner;
        private String bannerurl;

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public String getBanner() {
            return banner;
        }

        public String getBannerurl() {
            return bannerurl;
        }
    }
}
