/*
 * Pairs a display name with a kctype id string for one course format; both come from the
 * constructor and can be replaced by setters.
 */
package com.renraro.version.bean;

public class CourseFormat {
    /**
     * Fields have package access, so classes in this package can read them directly besides the
     * getters.
     */
    String name;//格式名字
    String kctype; //格式id

    public CourseFormat(String name, String kctype) {
        this.name = name;
        this.kctype = kctype;
    }

    public String getName() {
        return name;
    }

    public String getKctype() {
        return kctype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKctype(String kctype) {
        this.kctype = kctype;
    }
}
