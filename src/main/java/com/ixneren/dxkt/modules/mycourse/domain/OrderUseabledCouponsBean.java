/*
 * Maps a coupon-query response: an int status flag, a message, and a list of coupon entries. Each
 * DataBean holds one coupon's ids, code, name, type, coverage text, discount, minimum spend,
 * expiry and validity text. Only is_do and old_discount are numeric. The rest, discount and
 * min_expense included, are strings that callers must parse before any arithmetic.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

import java.util.List;

public class OrderUseabledCouponsBean {

    /**
     * flag : 0
     * msg : 查询成功
     * data : [{"application_type":"0","bat_id":36,"code":"02RC11D4","coverage":"满100元可用","discount":"10","expire_time":"2017.11.07","id":70,"info_id":"0","is_do":0,"limit_goods_id":"","name":"优惠券","type":"10","using_the_deadline":"当前有效期：0.XX月XX日-X.XX月XX日","batid":27,"min_expense":"4","old_discount":64}]
     */

    private int flag;
    private String msg;
    /**
     * Null until set, so code that walks the coupons must check for null first.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so an instance can be created without an enclosing response object.
     */
    public static class DataBean {
        /**
         * application_type : 0
         * bat_id : 36
         * code : 02RC11D4
         * coverage : 满100元可用
         * discount : 10
         * expire_time : 2017.11.07
         * id : 70
         * info_id : 0
         * is_do : 0
         * limit_goods_id :
         * name : 优惠券
         * type : 10
         * using_the_deadline : 当前有效期：0.XX月XX日-X.XX月XX日
         * batid : 27
         * min_expense : 4
         * old_discount : 64
         */

        private String application_type;
        /**
         * bat_id and batid are two separate fields. The sample gives them different values (36 and
         * 27), so one cannot stand in for the other.
         */
        private String bat_id;
        private String code;
        private String coverage;
        /**
         * Stored as a string. Comparing or subtracting discounts needs it parsed first.
         */
        private String discount;
        /**
         * Dotted year.month.day text, not a timestamp, so comparing expiry dates needs parsing.
         */
        private String expire_time;
        private String id;
        private String info_id;
        /**
         * A primitive int, so it is 0 when never set rather than null.
         */
        private int is_do;
        /**
         * Empty in the sample, so callers should test for an empty string as well as null.
         */
        private String limit_goods_id;
        private String name;
        private String type;
        /**
         * Ready-made validity text for display, separate from expire_time.
         */
        private String using_the_deadline;
        private String batid;
        /**
         * Minimum spend as a string. The readable rule shown to users is held in coverage.
         */
        private String min_expense;
        /**
         * A double, so it is 0.0 when never set. The sample gives 64.
         */
        private double old_discount;

        public double getOld_discount() {
            return old_discount;
        }

        public void setOld_discount(double old_discount) {
            this.old_discount = old_discount;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBat_id() {
            return bat_id;
        }

        public void setBat_id(String bat_id) {
            this.bat_id = bat_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getApplication_type() {
            return application_type;
        }

        public void setApplication_type(String application_type) {
            this.application_type = application_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLimit_goods_id() {
            return limit_goods_id;
        }

        public void setLimit_goods_id(String limit_goods_id) {
            this.limit_goods_id = limit_goods_id;
        }

        public String getUsing_the_deadline() {
            return using_the_deadline;
        }

        public void setUsing_the_deadline(String using_the_deadline) {
            this.using_the_deadline = using_the_deadline;
        }

        public String getMin_expense() {
            return min_expense;
        }

        public void setMin_expense(String min_expense) {
            this.min_expense = min_expense;
        }

        public String getCoverage() {
            return coverage;
        }

        public void setCoverage(String coverage) {
            this.coverage = coverage;
        }

        public String getInfo_id() {
            return info_id;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        public String getBatid() {
            return batid;
        }

        public void setBatid(String batid) {
            this.batid = batid;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public int getIs_do() {
            return is_do;
        }

        public void setIs_do(int is_do) {
            this.is_do = is_do;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
