/*
 * Serializable leaderboard row holding a user's id, name, phone, study time, avatar link and
 * integer rank.
 */
package com.renraro.version.bean;

import java.io.Serializable;

public class RankBean implements Serializable {
    private String uid;
    private String uname;
    private String phone;
    /**
     * Study time is a string, so ordering by it needs parsing, while rank is already an int.
     */
    private String study_time;
    private String headimg;
    /**
     * Rank defaults to 0 until setRank is called.
     */
    private int rank;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getPhone() {
        return phone;
    }

    public String getStudy_time() {
        return study_time;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getRank() {
        return rank;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStudy_time(String study_time) {
        this.study_time = study_time;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
