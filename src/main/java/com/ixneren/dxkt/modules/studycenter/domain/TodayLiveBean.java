/*
 * Models a response with an int flag, a message and a DataBean that holds a count num and a list
 * of CourseBean entries, each with ids, titles, image address, an on_air int, broadcast time, room
 * id, client token, playback address and a list of teacher strings. The classes only store and
 * return values; num is a separate field and nothing here keeps it equal to the size of the course
 * list.
 */
package com.ixneren.dxkt.modules.studycenter.domain;

import java.util.List;

public class TodayLiveBean {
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
     * Static nested holder for the count and the entry list.
     */
    public static class DataBean {
        /**
         * When unset, num reads as 0 while course stays null, so a caller cannot infer an empty
         * list from num alone.
         */
        private int num;
        private List<CourseBean> course;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        /**
         * Static nested so course entries can be built on their own.
         */
        public static class CourseBean {
            private String id;
            private String video_title;
            private String section_title;
            private String imgurl;
            /**
             * An int rather than a boolean; which values appear is set by whoever fills the bean,
             * not here.
             */
            private int on_air;
            /**
             * Kept as text; any time comparison requires parsing by the caller.
             */
            private String broadcast_time;
            private String live_room_id;
            private String live_student_client_token;
            private String live_playback_url;
            /**
             * Teachers are a list of Strings stored by reference; the getter returns that same
             * list, so edits through it change this bean.
             */
            private List<String> teacher;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public String getSection_title() {
                return section_title;
            }

            public void setSection_title(String section_title) {
                this.section_title = section_title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getOn_air() {
                return on_air;
            }

            public void setOn_air(int on_air) {
                this.on_air = on_air;
            }

            public String getBroadcast_time() {
                return broadcast_time;
            }

            public void setBroadcast_time(String broadcast_time) {
                this.broadcast_time = broadcast_time;
            }

            public String getLive_room_id() {
                return live_room_id;
            }

            public void setLive_room_id(String live_room_id) {
                this.live_room_id = live_room_id;
            }

            public String getLive_student_client_token() {
                return live_student_client_token;
            }

            public void setLive_student_client_token(String live_student_client_token) {
                this.live_student_client_token = live_student_client_token;
            }

            public String getLive_playback_url() {
                return live_playback_url;
            }

            public void setLive_playback_url(String live_playback_url) {
                this.live_playback_url = live_playback_url;
            }

            public List<String> getTeacher() {
                return teacher;
            }

            public void setTeacher(List<String> teacher) {
                this.teacher = teacher;
            }
        }
    }
}
