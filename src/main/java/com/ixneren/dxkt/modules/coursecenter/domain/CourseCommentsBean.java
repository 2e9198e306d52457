/*
 * Wraps a list of comment entries with an int flag and a message string; CourseEvaluateFragment
 * reads the data list and treats a null list as empty.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import java.util.List;

public class CourseCommentsBean {
    private int flag;
    private String msg;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One comment: author name, avatar reference, body text, score and time, all Strings that stay
     * null until set.
     */
    public static class DataBean {
        private String uname;
        private String headimg;
        private String content;
        /**
         * Score and time are both kept as text, so any numeric comparison or star display has to
         * parse them first.
         */
        private String score;
        private String ctime;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
