/*
 * Holds one handout entry built in code through its constructor, not parsed. Unlike the detail
 * beans, it does not implement Serializable.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

public class CourseHandoutBean {
    private String jid;
    private int order;
    private int porder;
    private String title;

    /**
     * Sets all four fields at once. order and porder are ints, while LastInfoBean stores them as
     * Strings, so filling this from that class needs an int conversion.
     */
    public CourseHandoutBean(String jid, int order, int porder, String title) {
        this.jid = jid;
        this.order = order;
        this.porder = porder;
        this.title = title;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPorder() {
        return porder;
    }

    public void setPorder(int porder) {
        this.porder = porder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
