/*
 * Wraps a flag, a message and a price record holding an int can_buy_section value and three price
 * amounts. The amounts are Strings, so any sum or comparison must parse them, while
 * OrderCreateBean keeps its price as a double.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

public class CoursePriceBean {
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
        /**
         * Same name and int type as PriceDetailBean.can_buy_section in LiveSectionBean; it is 0
         * until set.
         */
        private int can_buy_section;
        private String t_price;
        private String p_price;
        /**
         * Text like the other two amounts; nothing here checks it against them.
         */
        private String remain_price;

        public int getCan_buy_section() {
            return can_buy_section;
        }

        public void setCan_buy_section(int can_buy_section) {
            this.can_buy_section = can_buy_section;
        }

        public String getT_price() {
            return t_price;
        }

        public void setT_price(String t_price) {
            this.t_price = t_price;
        }

        public String getP_price() {
            return p_price;
        }

        public void setP_price(String p_price) {
            this.p_price = p_price;
        }

        public String getRemain_price() {
            return remain_price;
        }

        public void setRemain_price(String remain_price) {
            this.remain_price = remain_price;
        }
    }
}
