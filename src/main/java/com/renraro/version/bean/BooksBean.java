/*
 * Holds a list of entries, each with ctime and delivery_number strings and a videodata list of
 * items carrying video_title, img, price and book_number. Every class here is plain fields with
 * getters and setters that store and return references as given.
 */
package com.renraro.version.bean;

import java.util.List;

public class BooksBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * ctime is kept as text; nothing here parses it into a time.
         */
        private String ctime;
        private String delivery_number;
        /**
         * Null until set, so callers walking the entries must check it before iterating.
         */
        private List<VideodataBean> videodata;

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getDelivery_number() {
            return delivery_number;
        }

        public void setDelivery_number(String delivery_number) {
            this.delivery_number = delivery_number;
        }

        public List<VideodataBean> getVideodata() {
            return videodata;
        }

        public void setVideodata(List<VideodataBean> videodata) {
            this.videodata = videodata;
        }

        public static class VideodataBean {
            private String video_title;
            private String img;
            /**
             * price is a String, so totals need parsing first: "12.50" and "3" add up to 15.5 only
             * after Double.parseDouble.
             */
            private String price;
            private String book_number;

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getBook_number() {
                return book_number;
            }

            public void setBook_number(String book_number) {
                this.book_number = book_number;
            }
        }
    }
}
