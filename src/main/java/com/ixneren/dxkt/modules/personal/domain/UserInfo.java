/*
 * Mirrors a user-info answer: an int flag, a msg, and a payload with a discount count, an unread
 * message count and a user record whose fields are all strings. It only stores and returns values;
 * checking flag and converting the record's text are left to callers.
 */
package com.ixneren.dxkt.modules.personal.domain;

public class UserInfo {
    /**
     * Elsewhere in this code an answer counts as successful only when flag equals 1, and msg is
     * shown otherwise; nothing here enforces that.
     */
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
         * discount_num is text while unread_message_count is an int, so only the latter can be
         * used in arithmetic without parsing.
         */
        private String discount_num;
        /**
         * Defaults to 0 when never set.
         */
        private int unread_message_count;
        /**
         * Null unless set, so getUser() must be checked before its fields are read.
         */
        private UserBean user;

        public String getDiscount_num() {
            return discount_num;
        }

        public void setDiscount_num(String discount_num) {
            this.discount_num = discount_num;
        }

        public int getUnread_message_count() {
            return unread_message_count;
        }

        public void setUnread_message_count(int unread_message_count) {
            this.unread_message_count = unread_message_count;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Uses the same field names as User but holds all of them as strings, including uid and
         * study_time. Building a User needs Integer.parseInt, e.g. "42" gives 42, which throws on
         * null or non-numeric text.
         */
        public static class UserBean {
            private String uid;
            private String uname;
            private String phone;
            private String email;
            private String headimg;
            private String password;
            private String rank;
            private String day_number;
            private String study_time;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getDay_number() {
                return day_number;
            }

            public void setDay_number(String day_number) {
                this.day_number = day_number;
            }

            public String getStudy_time() {
                return study_time;
            }

            public void setStudy_time(String study_time) {
                this.study_time = study_time;
            }
        }
    }
}
