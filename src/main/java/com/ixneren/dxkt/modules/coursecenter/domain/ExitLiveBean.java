/*
 * Holds a title and a selected flag; the constructor sets both, and setSelect changes the flag in
 * place, so the same instance can be toggled without rebuilding it.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

public class ExitLiveBean {
    private boolean select;
    private String title;

    public ExitLiveBean(boolean select, String title) {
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
