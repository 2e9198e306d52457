/*
 * Wraps a flag, a message and one data object whose only field is a list of notes. Each note
 * carries its text, a screenshot reference, a creation time, the title and the two order values of
 * its video, a position in seconds, and a nested user with name and avatar. All leaf values are
 * Strings, including the orders and the seconds, so arithmetic or sorting on them needs parsing
 * first.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import java.util.List;

public class CourseNoteBean {
    private int flag;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An extra level between the response and the notes list; data and notes can each be null, so
     * reaching a note takes two null checks.
     */
    public static class DataBean {
        private List<NotesBean> notes;

        public List<NotesBean> getNotes() {
            return notes;
        }

        public void setNotes(List<NotesBean> notes) {
            this.notes = notes;
        }

        public static class NotesBean {
            private String id;
            private String note_description;
            private String screenshot;
            private String ctime;
            private String video_title;
            private String zhang_order;
            /**
             * Both order values are text; sorting them as Strings puts "10" before "2", so compare
             * them as numbers when ordering notes.
             */
            private String jie_order;
            /**
             * A time offset stored as text; a value such as "95" must be parsed to an int before
             * it can be shown as 1:35.
             */
            private String video_time_sec;
            private UserBean user;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNote_description() {
                return note_description;
            }

            public void setNote_description(String note_description) {
                this.note_description = note_description;
            }

            public String getScreenshot() {
                return screenshot;
            }

            public void setScreenshot(String screenshot) {
                this.screenshot = screenshot;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public String getZhang_order() {
                return zhang_order;
            }

            public void setZhang_order(String zhang_order) {
                this.zhang_order = zhang_order;
            }

            public String getJie_order() {
                return jie_order;
            }

            public void setJie_order(String jie_order) {
                this.jie_order = jie_order;
            }

            public String getVideo_time_sec() {
                return video_time_sec;
            }

            public void setVideo_time_sec(String video_time_sec) {
                this.video_time_sec = video_time_sec;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Author of the note, held by reference and null until set, so reading the name or
             * avatar needs a null check on user first.
             */
            public static class UserBean {
                private String uname;
                private String headimg;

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
            }
        }
    }
}
