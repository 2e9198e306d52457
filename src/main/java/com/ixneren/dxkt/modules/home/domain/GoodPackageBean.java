/*
 * Holds a response listing albums: flag and msg give the outcome, and data holds entries with an
 * id, album title, image url, price and sold count. Fields are private and exposed only through
 * getters and setters, with no validation.
 */
package com.ixneren.dxkt.modules.home.domain;

import java.util.List;

public class GoodPackageBean {
    private int flag;
    private String msg;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String album_title;
        private String img_url;
        /**
         * price and sold_count are stored as the strings received. Any arithmetic or sorting on
         * them needs parsing first, and that step must cope with null or non-numeric text.
         */
        private String price;
        private String sold_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAlbum_title() {
            return album_title;
        }

        public void setAlbum_title(String album_title) {
            this.album_title = album_title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSold_count() {
            return sold_count;
        }

        public void setSold_count(String sold_count) {
            this.sold_count = sold_count;
        }
    }
}
