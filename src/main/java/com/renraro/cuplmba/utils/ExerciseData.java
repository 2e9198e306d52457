/*
 * Holds an exercise response: an int flag and a list of entries, each with title, type, jieda and
 * daan strings and a xuanxiang object. The SerializedName annotations let Gson map a JSON object
 * whose keys are the digits 1 to 5 onto value1 to value5.
 */
package com.renraro.cuplmba.utils;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ExerciseData {
    /**
     * Stays 0 if it is never set or is absent from the parsed JSON.
     */
    private int flag;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String type;
        private String jieda;
        private String daan;
        /**
         * Null when absent; each option is then read through getValue1 to getValue5 on it.
         */
        private XuanxiangBean xuanxiang;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getJieda() {
            return jieda;
        }

        public void setJieda(String jieda) {
            this.jieda = jieda;
        }

        public String getDaan() {
            return daan;
        }

        public void setDaan(String daan) {
            this.daan = daan;
        }

        public XuanxiangBean getXuanxiang() {
            return xuanxiang;
        }

        public void setXuanxiang(XuanxiangBean xuanxiang) {
            this.xuanxiang = xuanxiang;
        }

        /**
         * Five fixed slots. Gson drops a key such as 6 because no field matches it, and a missing
         * key leaves its slot null, so a question with three options has value4 and value5 null.
         */
        public static class XuanxiangBean {
            // the options come as {"1": "...", "2": "...", ...}
            @SerializedName("1")
            private String value1;
            @SerializedName("2")
            private String value2;
            @SerializedName("3")
            private String value3;
            @SerializedName("4")
            private String value4;
            @SerializedName("5")
            private String value5;

            /**
             * The getters return each slot as stored, with no fallback for a missing option.
             */
            public String getValue1() {
                return value1;
            }

            public void setValue1(String value1) {
                this.value1 = value1;
            }

            public String getValue2() {
                return value2;
            }

            public void setValue2(String value2) {
                this.value2 = value2;
            }

            public String getValue3() {
                return value3;
            }

            public void setValue3(String value3) {
                this.value3 = value3;
            }

            public String getValue4() {
                return value4;
            }

            public void setValue4(String value4) {
                this.value4 = value4;
            }

            public String getValue5() {
                return value5;
            }

            public void setValue5(String value5) {
                this.value5 = value5;
            }
        }
    }
}
