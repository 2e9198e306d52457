/*
 * Holds a tag as an int id plus two string ids, a category and a child category, all set in the
 * constructor and changeable through setters.
 */
package com.ixneren.dxkt.modules.home.domain;

public class HomeTagBean {
    private int id;
    private String categoryid;
    private String categoryChildrenid;

    /**
     * There is no no-argument constructor, so every instance is built with all three values
     * supplied.
     */
    public HomeTagBean(int id, String categoryid, String categoryChildrenid) {
        this.id = id;
        this.categoryid = categoryid;
        this.categoryChildrenid = categoryChildrenid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategoryChildrenid() {
        return categoryChildrenid;
    }

    public void setCategoryChildrenid(String categoryChildrenid) {
        this.categoryChildrenid = categoryChildrenid;
    }
}
