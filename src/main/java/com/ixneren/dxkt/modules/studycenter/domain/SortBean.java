/*
 * Pairs a title with a selected flag, both set at construction and changeable later, with no other
 * logic.
 */
package com.ixneren.dxkt.modules.studycenter.domain;

public class SortBean {
    private boolean select;
    private String title;

    public SortBean(boolean select, String title) {
        this.select = select;
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
