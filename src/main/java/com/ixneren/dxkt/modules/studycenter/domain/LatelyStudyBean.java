/*
 * Carries a single-record response: an int flag, a message and one DataBean describing a course
 * with its title, image address, counts and the section last opened. The classes are plain holders
 * with no logic; unset int fields read as 0 and unset references as null, so callers must check
 * getData and getLast_opened_section before using them.
 */
package com.ixneren.dxkt.modules.studycenter.domain;

/**
 * Unlike FilterBean it is not Serializable, so it cannot be put into an Intent extra as a
 * Serializable.
 */
public class LatelyStudyBean {
    private int flag;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance can be built without an enclosing LatelyStudyBean.
     */
    public static class DataBean {
        private String id;
        private String video_title;
        private String imgurl;
        private int jieNum;
        /**
         * learned_count and total_count are separate ints; no relation between them is enforced,
         * so a caller deriving a progress ratio must handle a total_count of 0 itself.
         */
        private int learned_count;
        private int total_count;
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

        public int getJieNum() {
            return jieNum;
        }

        public void setJieNum(int jieNum) {
            this.jieNum = jieNum;
        }

        public int getLearned_count() {
            return learned_count;
        }

        public void setLearned_count(int learned_count) {
            this.learned_count = learned_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public LastOpenedSectionBean getLast_opened_section() {
            return last_opened_section;
        }

        public void setLast_opened_section(LastOpenedSectionBean last_opened_section) {
            this.last_opened_section = last_opened_section;
        }

        public static class LastOpenedSectionBean {
            /**
             * The position fields chapter_order and order are Strings, not ints; any numeric use
             * needs parsing by the caller.
             */
            private String chapter_order;
            private String order;
            private String video_title;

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
