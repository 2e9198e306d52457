/*
 * Mirrors one location answer that holds province, city and area as strings, with no lookup or
 * validation.
 */
package com.ixneren.dxkt.modules.personal.domain;

public class UserAreaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data is null unless set, so callers must check it before reading the three names.
     */
    public static class DataBean {
        private String province;
        private String city;
        private String area;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
