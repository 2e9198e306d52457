/*
 * Holds a teacher list answer: an int state beside a list of teacher entries, each with an id,
 * name, title, inro text and head_img4 image, all kept as strings. Each field has a plain getter
 * and setter with no check, so any field is null, or 0 for state, until it is set.
 */
package com.renraro.version.bean;

import java.util.List;

public class TeacherBean {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created and filled without an enclosing TeacherBean
     * instance.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String title;
        private String inro;
        private String head_img4;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInro() {
            return inro;
        }

        public void setInro(String inro) {
            this.inro = inro;
        }

        public String getHead_img4() {
            return head_img4;
        }

        public void setHead_img4(String head_img4) {
            this.head_img4 = head_img4;
        }
    }
}
