/*
 * Carries one message record for a user: source, numeric message_id, user_id, title, content,
 * time, jump_url, the is_check and is_del flags, type and img. The constructor fills all eleven
 * fields in one call, in that order, and each field then has a plain getter and setter with no
 * check. Every field except message_id is a String, so the flags and the time stay as text rather
 * than parsed values.
 */
package com.renraro.version.bean;

public class UserJpushBean {
    /**
     * No no-argument constructor exists, so every instance is built through the eleven-argument
     * constructor and changed afterwards only by setters.
     */
    private String source;
    private int message_id;
    private String user_id;
    private String title;
    private String content;
    private String time;
    private String jump_url;
    private String is_check;
    private String is_del;
    private String type;
    private String img;

    /**
     * Parameters follow the field order, and ten of them are Strings, so passing two in the wrong
     * order, such as title and content, still compiles and goes unnoticed.
     */
    public UserJpushBean(String source, int message_id, String user_id, String title, String content, String time,
                         String jump_url, String is_check, String is_del, String type, String img) {
        this.source = source;
        this.message_id = message_id;
        this.user_id = user_id;
        this.title = title;
        this.content = content;
        this.time = time;
        this.jump_url = jump_url;
        this.is_check = is_check;
        this.is_del = is_del;
        this.type = type;
        this.img = img;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
