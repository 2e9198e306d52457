/*
 * Wraps a single int sort value, set at construction and replaceable through its setter.
 */
package com.ixneren.dxkt.modules.studyplan.domain;

public class PlanCalendarBean {
    private int sort;

    public PlanCalendarBean(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
