/*
 * Holds the course search response that SearchCenterActivity.search reads. It has a flag and
 * message, then a data object that wraps a videos list. Each video entry has an id, a kctype and a
 * title.
 */
package com.ixneren.dxkt.modules.home.domain;

import java.util.List;

public class SearchResultBean {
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

    public static class DataBean {
        /**
         * Null until set; search adds this list straight into its result list.
         */
        private List<VideosBean> videos;

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        /**
         * Only video_title has a setter here. id and kctype have neither a setter nor a
         * constructor, so they can be filled only by code that writes the fields directly.
         */
        public static class VideosBean {
            private String id;
            private String kctype;
            private String video_title;

            public String getId() {
                return id;
            }

            public String getKctype() {
                return kctype;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }
        }
    }
}
