/*
 * Holds one plan course for display: title, content, image address, a section_count, a time
 * string, an open flag and a list of SectionBean entries, each with title, time, last_time and an
 * int state. No method derives anything; section_count is a separate field and is not kept equal
 * to the size of the section list.
 */
package com.ixneren.dxkt.modules.studyplan.domain;

import java.util.ArrayList;

public class StudyPlanCourseBean {
    private String title;
    private String content;
    private String imageurl;
    private int section_count;
    private String time;
    /**
     * Primitive boolean, so a new instance starts with open false until setOpen is called.
     */
    private boolean open;
    /**
     * Null on a new instance, as there is no constructor that fills it; set it before calling
     * getSectionBeans and iterating.
     */
    private ArrayList<SectionBean> sectionBeans;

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

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public int getSection_count() {
        return section_count;
    }

    public void setSection_count(int section_count) {
        this.section_count = section_count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public ArrayList<SectionBean> getSectionBeans() {
        return sectionBeans;
    }

    public void setSectionBeans(ArrayList<SectionBean> sectionBeans) {
        this.sectionBeans = sectionBeans;
    }

    public static class SectionBean {
        private String title;
        private String time;
        private String last_time;
        /**
         * Int code with no meaning fixed here; it defaults to 0.
         */
        private int state;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
