/*
 * Holds a server reply made of an int flag, a message and a data object. The data object carries
 * three strings named after social platforms and a nested user record with a name and a head image
 * value. The class has only getters and setters, and nothing checks or fills the values, so a
 * field missing from a parsed reply stays null, or 0 for flag.
 */
package com.ixneren.dxkt.modules.login.domain;

public class BindInfoBean {
    /**
     * Status number of the reply; the other screens here treat flag 1 as success, but this bean
     * only stores it.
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
        private String QQ;
        private String SinaWeibo;
        private String Wechat;
        /**
         * Nested user summary; null when the reply's data has none.
         */
        private UserinfoBean userinfo;

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getSinaWeibo() {
            return SinaWeibo;
        }

        public void setSinaWeibo(String SinaWeibo) {
            this.SinaWeibo = SinaWeibo;
        }

        public String getWechat() {
            return Wechat;
        }

        public void setWechat(String Wechat) {
            this.Wechat = Wechat;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * Holds only a display name and a head image string; neither is checked.
         */
        public static class UserinfoBean {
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
