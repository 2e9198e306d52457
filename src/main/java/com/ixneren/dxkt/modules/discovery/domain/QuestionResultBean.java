/*
 * Pairs an int sort with a record string, both set by the only constructor, so the class has no
 * no-arg constructor; the setters allow later changes.
 */
package com.ixneren.dxkt.modules.discovery.domain;

public class QuestionResultBean {
    private int sort;
    private String record;

    public QuestionResultBean(int sort, String record) {
        this.sort = sort;
        this.record = record;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
