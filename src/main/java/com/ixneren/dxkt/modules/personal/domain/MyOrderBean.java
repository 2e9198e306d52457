/*
 * Mirrors an order list with an int state, where each order holds money, status and time as text
 * plus its bought videos. Orders and video entries are Serializable, and the video entries take
 * over their own writing and reading to turn the Gson album object into text and back, because
 * defaultWriteObject alone cannot write it.
 */
package com.ixneren.dxkt.modules.personal.domain;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class MyOrderBean {
    /**
     * state is an int while every order field is text; this class does not interpret it.
     */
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
     * Serialising an order works only if videodata's runtime List and each VideodataBean in it can
     * be serialised, which is why the nested class handles its album field itself.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * money is text, so any sum or comparison must parse it first, e.g. "19.90" gives 19.90.
         */
        private String money;
        private String status;
        private String ctime;
        private List<VideodataBean> videodata;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public List<VideodataBean> getVideodata() {
            return videodata;
        }

        public void setVideodata(List<VideodataBean> videodata) {
            this.videodata = videodata;
        }

        public static class VideodataBean implements Serializable {
            private String kid;
            private String video_id;
            private String video_title;
            private String picture_url;
            private String expire_type;
            private String expire_time;
            /**
             * Not transient, so the custom writer below must clear it before default
             * serialization.
             */
            private JsonObject album;

            // JsonObject is not Serializable: an order goes into an Intent, so album travels as its JSON text
            private void writeObject(ObjectOutputStream out) throws IOException {
                // album is set to null for defaultWriteObject so the non-serializable object is
                // skipped, and the finally block restores it even if writing throws, leaving this
                // object unchanged.
                JsonObject a = album;
                album = null;
                try {
                    out.defaultWriteObject();
                } finally {
                    album = a;
                }
                // Written after the default fields as a separate String; a null album is written
                // as null, so the reader's cast still works.
                out.writeObject(a == null ? null : a.toString());
            }

            private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
                // Reads in the same order as writeObject: default fields first, then the album
                // text, which is parsed back into an object; e.g. the text {} becomes an empty
                // JsonObject.
                in.defaultReadObject();
                String a = (String) in.readObject();
                album = a == null ? null : JsonParser.parseString(a).getAsJsonObject();
            }

            public String getKid() {
                return kid;
            }

            public void setKid(String kid) {
                this.kid = kid;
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

            public String getPicture_url() {
                return picture_url;
            }

            public void setPicture_url(String picture_url) {
                this.picture_url = picture_url;
            }

            public String getExpire_type() {
                return expire_type;
            }

            public void setExpire_type(String expire_type) {
                this.expire_type = expire_type;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public JsonObject getAlbum() {
                return album;
            }

            public void setAlbum(JsonObject album) {
                this.album = album;
            }
        }
    }
}
