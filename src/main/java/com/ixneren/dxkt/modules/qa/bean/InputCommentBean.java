/*
 * Mutable holder that keeps a list position, a parent_id string and a level together as one
 * object; the constructor sets all three, and each has a plain getter and setter with no checks.
 */
package com.ixneren.dxkt.modules.qa.bean;

public class InputCommentBean {
    private int position;
    private String parent_id;
    private int level;

    public InputCommentBean(int position, String parent_id, int level) {
        this.position = position;
        this.parent_id = parent_id;
        this.level = level;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
