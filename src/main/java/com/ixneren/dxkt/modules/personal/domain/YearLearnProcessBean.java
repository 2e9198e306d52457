/*
 * Mirrors yearly study figures: a defeat_percent, the user's study time, and a list of dated
 * points for a graph, all as text.
 */
package com.ixneren.dxkt.modules.personal.domain;

import java.util.List;

public class YearLearnProcessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Text, not a number, so a graph or label must parse it, e.g. "85" gives 85.
         */
        private String defeat_percent;
        private String my_study_time;
        /**
         * Null unless set; the points keep whatever order they were given in.
         */
        private List<GraphDataBean> graph_data;

        public String getDefeat_percent() {
            return defeat_percent;
        }

        public void setDefeat_percent(String defeat_percent) {
            this.defeat_percent = defeat_percent;
        }

        public String getMy_study_time() {
            return my_study_time;
        }

        public void setMy_study_time(String my_study_time) {
            this.my_study_time = my_study_time;
        }

        public List<GraphDataBean> getGraph_data() {
            return graph_data;
        }

        public void setGraph_data(List<GraphDataBean> graph_data) {
            this.graph_data = graph_data;
        }

        /**
         * One graph point; date and total_study are strings, so ordering by date compares text
         * unless they are parsed.
         */
        public static class GraphDataBean {
            private String date;
            private String total_study;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTotal_study() {
                return total_study;
            }

            public void setTotal_study(String total_study) {
                this.total_study = total_study;
            }
        }
    }
}
