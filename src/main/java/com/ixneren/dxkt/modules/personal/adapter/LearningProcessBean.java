/*
 * Mirrors a nested JSON answer: a flag, a total count, and recent study grouped by day, where each
 * day lists videos with a study time as text.
 */
package com.ixneren.dxkt.modules.personal.adapter;

import java.util.List;

public class LearningProcessBean {
    private int flag;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload: an int total_count beside the day-grouped list; nothing here derives total_count
     * from the list.
     */
    public static class DataBean {
        private int total_count;
        /**
         * The outer recent_study holds one entry per day, and the nested class reuses the same key
         * for that day's items, so the two lists differ only by element type.
         */
        private List<RecentStudyBeanX> recent_study;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public List<RecentStudyBeanX> getRecent_study() {
            return recent_study;
        }

        public void setRecent_study(List<RecentStudyBeanX> recent_study) {
            this.recent_study = recent_study;
        }

        /**
         * One day: the date as received text, plus that day's entries.
         */
        public static class RecentStudyBeanX {
            private String date;
            private List<RecentStudyBean> recent_study;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<RecentStudyBean> getRecent_study() {
                return recent_study;
            }

            public void setRecent_study(List<RecentStudyBean> recent_study) {
                this.recent_study = recent_study;
            }

            public static class RecentStudyBean {
                private String video_title;
                /**
                 * Held as text; nothing here parses it.
                 */
                private String human_studytime;

                public String getVideo_title() {
                    return video_title;
                }

                public void setVideo_title(String video_title) {
                    this.video_title = video_title;
                }

                public String getHuman_studytime() {
                    return human_studytime;
                }

                public void setHuman_studytime(String human_studytime) {
                    this.human_studytime = human_studytime;
                }
            }
        }
    }
}
