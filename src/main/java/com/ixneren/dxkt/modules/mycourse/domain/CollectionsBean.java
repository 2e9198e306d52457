/*
 * Holds a list of collected videos in the nesting of the reply: each outer entry wraps a data
 * object that holds the small image, title and favourite count. A title is read as
 * getData().get(i).getData().getVideo_title().
 */
package com.ixneren.dxkt.modules.mycourse.domain;

import java.util.List;

public class CollectionsBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * The outer entry holds nothing but the inner data object.
     */
    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String small_img;
            private String video_title;
            /**
             * The favourite count is kept as text; parse it before doing arithmetic with it.
             */
            private String favorite_num;

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public String getFavorite_num() {
                return favorite_num;
            }

            public void setFavorite_num(String favorite_num) {
                this.favorite_num = favorite_num;
            }
        }
    }
}
