/*
 * Holds a three-level tree of plain values: a top-level state and msg, a list of titled groups,
 * and in each group a list of items that carry a paper string and a nested id holder. Every class
 * in the tree implements Serializable, but a whole instance serializes only if the lists placed in
 * it are serializable implementations too. No accessor copies or checks anything; ints start at 0
 * and references stay null until set.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.io.Serializable;
import java.util.List;

public class ExamPaperListBean implements Serializable {
    private int state;
    private String msg;
    /**
     * getData returns this same list reference, so changes made through it change the bean.
     */
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * ItemsBean is the superclass of QuestionPaperListBean.DataBean, which inherits these
         * fields and accessors, so renaming them changes that class as well.
         */
        public static class ItemsBean implements Serializable {
            private IdBean _id;
            private String paper;

            public IdBean get_id() {
                return _id;
            }

            public void set_id(IdBean _id) {
                this._id = _id;
            }

            public String getPaper() {
                return paper;
            }

            public void setPaper(String paper) {
                this.paper = paper;
            }

            public static class IdBean implements Serializable {
                private String $id;

                public String get$id() {
                    return $id;
                }

                public void set$id(String $id) {
                    this.$id = $id;
                }
            }
        }
    }
}
