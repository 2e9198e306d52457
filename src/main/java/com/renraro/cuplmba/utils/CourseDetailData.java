/*
 * Holds a course detail response as nested plain objects: an int flag and a String msg at the top,
 * then a data object with one video, its teacher, and a dir list whose entries each carry a
 * jielist. Every class here is private fields with matching getters and setters that do no
 * checking or copying. A getter hands back the very list or object last set, and anything never
 * set stays null, 0 or false.
 */
package com.renraro.cuplmba.utils;

import java.util.List;

public class CourseDetailData {
    /**
     * Reads 0 until set, and nothing here ties its value to whether data is present.
     */
    private int flag;
    private String msg;
    /**
     * Null until set; the video and dir parts below are reached only through it.
     */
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
     * Groups the single video with the dir list; either stays null if never set.
     */
    public static class DataBean {
        private VideoBean video;
        /**
         * Stored as given, so a caller that changes the list after setDir also changes what getDir
         * returns.
         */
        private List<DirBean> dir;

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public List<DirBean> getDir() {
            return dir;
        }

        public void setDir(List<DirBean> dir) {
            this.dir = dir;
        }

        /**
         * One video record. Every field except teacher is a String, including duration and
         * expire_time, so callers that need numbers or times must parse them themselves.
         */
        public static class VideoBean {
            private String id;
            private String video_title;
            private String imgurl;
            private String duration;
            private String expire_time;
            private String video_txt;
            /**
             * Kept as text rather than a boolean, so a test on it compares strings.
             */
            private String allow_download;
            /**
             * Nested teacher record, null until setTeacher is called.
             */
            private TeacherBean teacher;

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

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public String getVideo_txt() {
                return video_txt;
            }

            public void setVideo_txt(String video_txt) {
                this.video_txt = video_txt;
            }

            public String getAllow_download() {
                return allow_download;
            }

            public void setAllow_download(String allow_download) {
                this.allow_download = allow_download;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            /**
             * Three String fields with plain accessors; none is validated.
             */
            public static class TeacherBean {
                private String name;
                private String head_img;
                /**
                 * The field and its accessors keep the spelling inro, so getInro and setInro must
                 * be used as named.
                 */
                private String inro;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }

                public String getInro() {
                    return inro;
                }

                public void setInro(String inro) {
                    this.inro = inro;
                }
            }
        }

        /**
         * One entry of the dir list, with its own id, order and video_title plus a nested jielist.
         */
        public static class DirBean {
            private String id;
            /**
             * A String, so ordering entries by it compares text: 10 sorts before 9 unless it is
             * parsed first.
             */
            private String order;
            private String video_title;
            /**
             * Null until set; getJielist returns the stored list itself.
             */
            private List<JielistBean> jielist;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public List<JielistBean> getJielist() {
                return jielist;
            }

            public void setJielist(List<JielistBean> jielist) {
                this.jielist = jielist;
            }

            /**
             * One jielist entry with mixed field types: id, order, video_id, video_title,
             * duration, isfree and allow_download are Strings, isStudy and watched_count are ints,
             * and the last two are booleans.
             */
            public static class JielistBean {
                private String id;
                private String order;
                private String video_id;
                private String video_title;
                private String duration;
                /**
                 * Text like allow_download in the video record, so it needs a string comparison,
                 * unlike the int isStudy.
                 */
                private String isfree;
                private String allow_download;
                /**
                 * An int that reads 0 until set, so 0 cannot be told apart from a value never
                 * provided.
                 */
                private int isStudy;
                /**
                 * Plain int with no bounds check; negative values are stored as given.
                 */
                private int watched_count;
                /**
                 * Both booleans default to false, and their getters use the is-prefix form
                 * isHas_inclass_exercises and isHas_topics.
                 */
                private boolean has_inclass_exercises;
                private boolean has_topics;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getOrder() {
                    return order;
                }

                public void setOrder(String order) {
                    this.order = order;
                }

                public String getVideo_id() {
                    return video_id;
                }

                public void setVideo_id(String video_id) {
                    this.video_id = video_id;
                }

                public String getVideo_title() {
                    return video_title;
                }

                public void setVideo_title(String video_title) {
                    this.video_title = video_title;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public String getIsfree() {
                    return isfree;
                }

                public void setIsfree(String isfree) {
                    this.isfree = isfree;
                }

                public String getAllow_download() {
                    return allow_download;
                }

                public void setAllow_download(String allow_download) {
                    this.allow_download = allow_download;
                }

                public int getIsStudy() {
                    return isStudy;
                }

                public void setIsStudy(int isStudy) {
                    this.isStudy = isStudy;
                }

                public int getWatched_count() {
                    return watched_count;
                }

                public void setWatched_count(int watched_count) {
                    this.watched_count = watched_count;
                }

                public boolean isHas_inclass_exercises() {
                    return has_inclass_exercises;
                }

                public void setHas_inclass_exercises(boolean has_inclass_exercises) {
                    this.has_inclass_exercises = has_inclass_exercises;
                }

                public boolean isHas_topics() {
                    return has_topics;
                }

                public void setHas_topics(boolean has_topics) {
                    this.has_topics = has_topics;
                }
            }
        }
    }
}
