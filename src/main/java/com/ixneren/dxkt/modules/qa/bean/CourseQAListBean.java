/*
 * Holds a list of course questions, each with display fields and replies; the classes have no
 * logic beyond getters and setters.
 */
package com.ixneren.dxkt.modules.qa.bean;

import java.util.List;

public class CourseQAListBean {
    /**
     * Null when nothing was set; callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One question: poster name and avatar, title, description, creation time, counts and two int
     * flags, plus its list of replies.
     */
    public static class DataBean {
        private String id;
        private String user_name;
        private String user_headimg;
        private String qst_title;
        private String qst_description;
        private String ctime;
        /**
         * Counts are kept as strings and are not parsed here.
         */
        private String qst_comment_count;
        private String qst_help_count;
        /**
         * Unlike the counts, is_help and is_collect are ints.
         */
        private int is_help;
        private int is_collect;
        /**
         * The replies to this question, each a QstCommentsBeanX.
         */
        private List<QstCommentsBeanX> qst_comments;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        public String getQst_title() {
            return qst_title;
        }

        public void setQst_title(String qst_title) {
            this.qst_title = qst_title;
        }

        public String getQst_description() {
            return qst_description;
        }

        public void setQst_description(String qst_description) {
            this.qst_description = qst_description;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getQst_comment_count() {
            return qst_comment_count;
        }

        public void setQst_comment_count(String qst_comment_count) {
            this.qst_comment_count = qst_comment_count;
        }

        public String getQst_help_count() {
            return qst_help_count;
        }

        public void setQst_help_count(String qst_help_count) {
            this.qst_help_count = qst_help_count;
        }

        public int getIs_help() {
            return is_help;
        }

        public void setIs_help(int is_help) {
            this.is_help = is_help;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public List<QstCommentsBeanX> getQst_comments() {
            return qst_comments;
        }

        public void setQst_comments(List<QstCommentsBeanX> qst_comments) {
            this.qst_comments = qst_comments;
        }

        /**
         * One reply. It repeats the question's fields except is_collect, and holds a single nested
         * QstCommentsBean instead of a list.
         */
        public static class QstCommentsBeanX {
            private String id;
            private String user_name;
            private String user_headimg;
            private String qst_title;
            private String qst_description;
            private String ctime;
            private String qst_comment_count;
            private String qst_help_count;
            private int is_help;
            /**
             * A single object, not a list, unlike DataBean's field of the same name.
             */
            private QstCommentsBean qst_comments;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_headimg() {
                return user_headimg;
            }

            public void setUser_headimg(String user_headimg) {
                this.user_headimg = user_headimg;
            }

            public String getQst_title() {
                return qst_title;
            }

            public void setQst_title(String qst_title) {
                this.qst_title = qst_title;
            }

            public String getQst_description() {
                return qst_description;
            }

            public void setQst_description(String qst_description) {
                this.qst_description = qst_description;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getQst_comment_count() {
                return qst_comment_count;
            }

            public void setQst_comment_count(String qst_comment_count) {
                this.qst_comment_count = qst_comment_count;
            }

            public String getQst_help_count() {
                return qst_help_count;
            }

            public void setQst_help_count(String qst_help_count) {
                this.qst_help_count = qst_help_count;
            }

            public int getIs_help() {
                return is_help;
            }

            public void setIs_help(int is_help) {
                this.is_help = is_help;
            }

            public QstCommentsBean getQst_comments() {
                return qst_comments;
            }

            public void setQst_comments(QstCommentsBean qst_comments) {
                this.qst_comments = qst_comments;
            }

            /**
             * The innermost entry, holding only a user name and a description.
             */
            public static class QstCommentsBean {
                private String user_name;
                private String qst_description;

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getQst_description() {
                    return qst_description;
                }

                public void setQst_description(String qst_description) {
                    this.qst_description = qst_description;
                }
            }
        }
    }
}
