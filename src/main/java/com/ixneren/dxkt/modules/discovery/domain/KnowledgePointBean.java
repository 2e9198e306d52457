/*
 * Carries one knowledge point for the practice tree: its id and name, counts of children,
 * questions and records, and a correct rate, plus the list position, depth and last-level fields.
 * It only stores values; nothing here checks or derives them.
 */
package com.ixneren.dxkt.modules.discovery.domain;

/**
 * description: 专项练习 数据模型类
 */
public class KnowledgePointBean {
    private String point_id;
    private String point;
    private int child;
    private int question_count;
    private int record_count;
    private int correct_rate;
    /**
     * The initializer is always overwritten by the constructor's treeDepth argument.
     */
    private int treeDepth=0;//树的深度

    /**
     * Not set by the constructor, so it remains 0 until setIndex is called.
     */
    private int index=0;//list索引

    /**
     * Also left out of the constructor; it defaults to false, so a new node reads as not last
     * until setIs_last(true) is called.
     */
    private boolean is_last;//是否是最后一级，如果是最后一级没有下一级的展开项


    /**
     * Arguments run id, name, child count, question count, record count, correct rate, depth; the
     * two Strings or any of the five ints can be swapped without a compile error.
     */
    public KnowledgePointBean(String point_id, String point, int child, int question_count, int record_count, int correct_rate,int treeDepth) {
        this.point_id = point_id;
        this.point = point;
        this.child = child;
        this.question_count = question_count;
        this.record_count = record_count;
        this.correct_rate = correct_rate;
        this.treeDepth=treeDepth;
    }

    public boolean isIs_last() {
        return is_last;
    }

    public void setIs_last(boolean is_last) {
        this.is_last = is_last;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTreeDepth() {
        return treeDepth;
    }

    public void setTreeDepth(int treeDepth) {
        this.treeDepth = treeDepth;
    }

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public int getRecord_count() {
        return record_count;
    }

    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }

    public int getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(int correct_rate) {
        this.correct_rate = correct_rate;
    }

}
