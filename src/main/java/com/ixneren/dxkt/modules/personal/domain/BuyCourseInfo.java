/*
 * Mirrors a list of bought courses, each with id, title, image URL, counts held as text and the
 * last opened section. It only stores and returns values, with no parsing or checking.
 */
package com.ixneren.dxkt.modules.personal.domain;

import java.util.List;

public class BuyCourseInfo {
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One bought course; its id and the nested section's id are separate values.
     */
    public static class DataBean {
        private String id;
        private String video_title;
        private String imgurl;
        /**
         * learned_count, total_count and bought_jie_count are strings, so a progress ratio needs
         * parsing first, e.g. "3" of "12" gives 3/12 = 25%.
         */
        private String learned_count;
        private String total_count;
        private String bought_jie_count;
        /**
         * Stays null unless set; nothing here supplies a default section.
         */
        private LastOpenedSectionBean last_opened_section;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getLearned_count() {
            return learned_count;
        }

        public void setLearned_count(String learned_count) {
            this.learned_count = learned_count;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getBought_jie_count() {
            return bought_jie_count;
        }

        public void setBought_jie_count(String bought_jie_count) {
            this.bought_jie_count = bought_jie_count;
        }

        public LastOpenedSectionBean getLast_opened_section() {
            return last_opened_section;
        }

        public void setLast_opened_section(LastOpenedSectionBean last_opened_section) {
            this.last_opened_section = last_opened_section;
        }

        /**
         * Locates a section by chapter_order and order, both text, alongside its id and title.
         * Compared as strings, "10" sorts before "9", so parse them before ordering.
         */
        public static class LastOpenedSectionBean {
            private String id;
            private String chapter_order;
            private String order;
            private String video_title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getChapter_order() {
                return chapter_order;
            }

            public void setChapter_order(String chapter_order) {
                this.chapter_order = chapter_order;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }
        }
    }
}
