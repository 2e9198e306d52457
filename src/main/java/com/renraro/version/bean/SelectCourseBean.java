/*
 * Describes one lesson in a grouped lesson list: the lesson's name, id and duration, the lesson
 * ids of its group, the order numbers of the lesson and of its group, and an int purchase flag.
 */
package com.renraro.version.bean;

public class SelectCourseBean {

    private String group_child;//组下的节id
    private String childName;// 子节名称
    private String childId;// 子节id
    /**
     * Purchase state is an int that reads 0 until set; which values mean bought is up to the
     * caller.
     */
    private int isBuy;
    /**
     * Both order numbers default to 0 when unset, so an unset order cannot be told apart from a
     * real 0.
     */
    private int child_order;//节的序号
    private int group_order;//所在组的序号
    /**
     * Duration is text, not a number.
     */
    private String childDuration;

    public int getChild_order() {
        return child_order;
    }

    public void setChild_order(int child_order) {
        this.child_order = child_order;
    }

    public int getGroup_order() {
        return group_order;
    }

    public void setGroup_order(int group_order) {
        this.group_order = group_order;
    }

    public String getGroup_child() {
        return group_child;
    }

    public void setGroup_child(String group_child) {
        this.group_child = group_child;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getChildDuration() {
        return childDuration;
    }

    public void setChildDuration(String childDuration) {
        this.childDuration = childDuration;
    }
}
