/*
 * Holds a single recent study record response. flag and msg give the outcome, and data is one
 * object, not a list. That object describes a course by id, title, duration, section count,
 * learned count and the last opened section. The nested LastOpenedSectionBean carries only that
 * section's title.
 */
package com.ixneren.dxkt.modules.home.domain;

public class RencentRecordsData {
    private int flag;
    private String msg;
    /**
     * data is a single DataBean, so a response without a record leaves it null rather than an
     * empty list.
     */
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

    public static class DataBean {
        private String id;
        private String video_title;
        private String duration;
        /**
         * jieNum and learned_count are ints that read 0 until set. A ratio such as learned_count
         * over jieNum (3 of 12, for example) is defined only when jieNum is above 0, and in int
         * arithmetic 3 / 12 gives 0.
         */
        private int jieNum;
        private int learned_count;
        /**
         * Null until set, and calling getVideo_title on it then would throw.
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

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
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

        public LastOpenedSectionBean getLast_opened_section() {
            return last_opened_section;
        }

        public void setLast_opened_section(LastOpenedSectionBean last_opened_section) {
            this.last_opened_section = last_opened_section;
        }

        public static class LastOpenedSectionBean {
            /**
             * The only field of the last opened section; no id or position is kept for it.
             */
            private String video_title;

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }
        }
    }
}
