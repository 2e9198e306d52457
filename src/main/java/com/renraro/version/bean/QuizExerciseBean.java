/*
 * Holds one quiz question as eleven Strings: question_id, answer_content, answer_data, the title,
 * five options select_a to select_e, type and user_answer. The only constructor takes all eleven
 * at once, and every field also has a setter, so any value can be replaced later.
 */
package com.renraro.version.bean;

public class QuizExerciseBean {
    private String question_id;
    private String answer_content;
    private String answer_data;
    private String title;
    private String select_a;
    private String select_b;
    private String select_c;
    private String select_d;
    /**
     * select_e is a fifth slot that a question can leave null or empty; nothing here checks which
     * options are set.
     */
    private String select_e;
    /**
     * type is free text; no value is checked or interpreted here.
     */
    private String type;
    private String user_answer;

    /**
     * All parameters are Strings in the same order as the fields, so swapping two arguments
     * compiles without error and silently stores values in the wrong fields.
     */
    public QuizExerciseBean(String question_id, String answer_content, String answer_data, String title,
                            String select_a, String select_b, String select_c, String select_d, String select_e,
                            String type, String user_answer) {
        this.question_id = question_id;
        this.answer_content = answer_content;
        this.answer_data = answer_data;
        this.title = title;
        this.select_a = select_a;
        this.select_b = select_b;
        this.select_c = select_c;
        this.select_d = select_d;
        this.select_e = select_e;
        this.type = type;
        this.user_answer = user_answer;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }

    public String getAnswer_data() {
        return answer_data;
    }

    public void setAnswer_data(String answer_data) {
        this.answer_data = answer_data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelect_a() {
        return select_a;
    }

    public void setSelect_a(String select_a) {
        this.select_a = select_a;
    }

    public String getSelect_b() {
        return select_b;
    }

    public void setSelect_b(String select_b) {
        this.select_b = select_b;
    }

    public String getSelect_c() {
        return select_c;
    }

    public void setSelect_c(String select_c) {
        this.select_c = select_c;
    }

    public String getSelect_d() {
        return select_d;
    }

    public void setSelect_d(String select_d) {
        this.select_d = select_d;
    }

    public String getSelect_e() {
        return select_e;
    }

    public void setSelect_e(String select_e) {
        this.select_e = select_e;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }
}
