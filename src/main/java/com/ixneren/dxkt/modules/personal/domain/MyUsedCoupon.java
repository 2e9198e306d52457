/*
 * Mirrors a list of coupons with the same fields as the unused-coupon bean plus is_use, all kept
 * as strings.
 */
package com.ixneren.dxkt.modules.personal.domain;

import java.util.List;

public class MyUsedCoupon {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon. If filled by name-based mapping such as Gson's, renaming a field leaves it null.
     */
    public static class DataBean {
        private String type;
        /**
         * discount and min_expense stay text, so arithmetic on them requires parsing first.
         */
        private String discount;
        private String min_expense;
        private String application_type;
        private String expire_time;
        /**
         * is_use is a string, so checks must compare text with equals rather than treat it as a
         * boolean.
         */
        private String is_use;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getMin_expense() {
            return min_expense;
        }

        public void setMin_expense(String min_expense) {
            this.min_expense = min_expense;
        }

        public String getApplication_type() {
            return application_type;
        }

        public void setApplication_type(String application_type) {
            this.application_type = application_type;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getIs_use() {
            return is_use;
        }

        public void setIs_use(String is_use) {
            this.is_use = is_use;
        }
    }
}
