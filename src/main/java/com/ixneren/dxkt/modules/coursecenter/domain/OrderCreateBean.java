/*
 * Wraps a flag, a message and a data record holding a rechargeid string and a price.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

public class OrderCreateBean {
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

    public static class DataBean {
        private String rechargeid;
        /**
         * A double, unlike the String amounts in CoursePriceBean; in double arithmetic 0.1 plus
         * 0.2 gives 0.30000000000000004, so sums of prices need rounding or BigDecimal before
         * display.
         */
        private double price;

        public String getRechargeid() {
            return rechargeid;
        }

        public void setRechargeid(String rechargeid) {
            this.rechargeid = rechargeid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
