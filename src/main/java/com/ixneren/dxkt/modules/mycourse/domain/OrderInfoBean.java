/*
 * Holds an order's details: a flag, plus a data block with the recharge id, the total fee as text
 * and the list of goods. Each item in the goods list carries only its video title.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

import java.util.List;

public class OrderInfoBean {
    private int flag;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String recharge_id;
        /**
         * The total fee is text; convert it before comparing or adding.
         */
        private String total_fee;
        private List<GoodsListBean> goods_list;

        public String getRecharge_id() {
            return recharge_id;
        }

        public void setRecharge_id(String recharge_id) {
            this.recharge_id = recharge_id;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Each goods entry exposes only the video title.
         */
        public static class GoodsListBean {
            private String video_title;

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }
        }
    }
}
