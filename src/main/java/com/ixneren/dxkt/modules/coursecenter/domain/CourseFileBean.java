/*
 * Describes one attachment by id, name and an int purchase marker; unlike the other beans here it
 * can only be built through its three-argument constructor, which sets all three fields at once.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

public class CourseFileBean {
    private String attach_id;
    private String attach_name;
    /**
     * An int, not a boolean; the constructor stores it as given.
     */
    private int isBuy;

    public CourseFileBean(String attach_id, String attach_name, int isBuy) {
        this.attach_id = attach_id;
        this.attach_name = attach_name;
        this.isBuy = isBuy;
    }

    public String getAttach_id() {
        return attach_id;
    }

    public void setAttach_id(String attach_id) {
        this.attach_id = attach_id;
    }

    public String getAttach_name() {
        return attach_name;
    }

    public void setAttach_name(String attach_name) {
        this.attach_name = attach_name;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }
}
