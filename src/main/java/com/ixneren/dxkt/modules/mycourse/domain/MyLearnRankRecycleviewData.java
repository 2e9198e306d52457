/*
 * Holds the learning ranking reply. Its data block carries user_top_ten, a list of entries that
 * each hold a name, a phone, a rank, an avatar address, a total study time and an average study
 * time.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

import java.util.List;

public class MyLearnRankRecycleviewData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, for example when the reply leaves it out; check it before iterating.
         */
        private List<UserTopTenBean> user_top_ten;

        public List<UserTopTenBean> getUser_top_ten() {
            return user_top_ten;
        }

        public void setUser_top_ten(List<UserTopTenBean> user_top_ten) {
            this.user_top_ten = user_top_ten;
        }

        public static class UserTopTenBean {
            private String uname;
            private String phone;
            /**
             * rank is the only numeric field; both study times are kept as strings.
             */
            private int rank;
            private String headimg;
            private String study_time;
            private String study_time_avg;

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getStudy_time() {
                return study_time;
            }

            public void setStudy_time(String study_time) {
                this.study_time = study_time;
            }

            public String getStudy_time_avg() {
                return study_time_avg;
            }

            public void setStudy_time_avg(String study_time_avg) {
                this.study_time_avg = study_time_avg;
            }
        }
    }
}
