/*
 * Holds a list of district entries with area_id and title strings; DistrictAdapter shows the title
 * of each.
 */
package com.renraro.version.bean;

import java.util.List;

public class DistrictBean {
    /**
     * Null until set, which DistrictAdapter's getCount treats as an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String area_id;
        private String title;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
