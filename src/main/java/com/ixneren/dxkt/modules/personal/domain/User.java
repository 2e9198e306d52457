/*
 * Holds a user's profile plus token and sess_id; uid and study_time are ints and the rest is text.
 * Every field is a String or a primitive, so default Java serialization covers the whole object.
 */
package com.ixneren.dxkt.modules.personal.domain;

import java.io.Serializable;

public class User implements Serializable {
    private int uid;
    private String uname;
    private String phone;
    private String email;
    private String headimg;
    private String password;
    private String rank;
    private String day_number;
    /**
     * study_time is an int here but a String in UserInfo's UserBean, so copying between the two
     * needs parsing.
     */
    private int study_time;
    /**
     * token is sent together with uid on the course-detail request in the player fragment.
     */
    private String token;
    private String sess_id;

    /**
     * Returns uid as decimal text for request parameters, e.g. 42 gives "42"; an unset uid gives
     * "0".
     */
    public String getUidString() {
        return String.valueOf(uid);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getDay_number() {
        return day_number;
    }

    public void setDay_number(String day_number) {
        this.day_number = day_number;
    }

    public int getStudy_time() {
        return study_time;
    }

    public void setStudy_time(int study_time) {
        this.study_time = study_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSess_id() {
        return sess_id;
    }

    public void setSess_id(String sess_id) {
        this.sess_id = sess_id;
    }
}
