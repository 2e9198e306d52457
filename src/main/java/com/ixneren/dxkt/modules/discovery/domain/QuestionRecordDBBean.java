/*
 * One stored record of a wrong-answer book: the paper it came from, the question data and image as
 * strings, the question's number, a type, a time value, time spent on the question and a count of
 * answer records. The full constructor sets every field in order; the no-argument one leaves them
 * at their defaults.
 */
package com.ixneren.dxkt.modules.discovery.domain;

/**
 * 错题本数据库表
 */
public class QuestionRecordDBBean {
    /**
     * A boxed Long, so it can be null, unlike the primitive fields; the no-argument constructor
     * leaves it null.
     */
    Long id;
    // 试卷
    private String paperID;
    private String paperTitle;
    // 题目列表
    private String recodeData;
    //试题的编号
    private int index;
    // 题目图片
    private String recodeImage;
    // 类型
    private int type;
    /**
     * Stored as long while usertime is int; no unit is fixed here.
     */
    private long time;
    //该question 在试卷中所用的时间
    private int usertime;
    //一共有多少试卷作答，有多少条记录
    private int answerCount;

    /**
     * Parameters follow field order; index, type, usertime and answerCount are all ints, so a
     * misordered call still compiles.
     */
    public QuestionRecordDBBean(Long id, String paperID, String paperTitle, String recodeData, int index, String recodeImage, int type, long time, int usertime, int answerCount) {
        this.id = id;
        this.paperID = paperID;
        this.paperTitle = paperTitle;
        this.recodeData = recodeData;
        this.index = index;
        this.recodeImage = recodeImage;
        this.type = type;
        this.time = time;
        this.usertime = usertime;
        this.answerCount = answerCount;
    }

    /**
     * Leaves id and the strings null and the numbers at 0, to be filled through the setters.
     */
    public QuestionRecordDBBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public String getRecodeData() {
        return recodeData;
    }

    public void setRecodeData(String recodeData) {
        this.recodeData = recodeData;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getRecodeImage() {
        return recodeImage;
    }

    public void setRecodeImage(String recodeImage) {
        this.recodeImage = recodeImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUsertime() {
        return usertime;
    }

    public void setUsertime(int usertime) {
        this.usertime = usertime;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }
}
