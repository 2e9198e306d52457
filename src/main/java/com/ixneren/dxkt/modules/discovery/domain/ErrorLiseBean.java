/*
 * Response holder with state, msg and a DataBean that pairs an int count with a list of FaultBean
 * entries, each carrying fault_id, question_id and question_type as strings.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.util.List;

public class ErrorLiseBean {
    private int state;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * count and the fault list are separate fields; nothing here keeps count equal to
     * fault.size(), and count reads 0 when never set while fault reads null.
     */
    public static class DataBean {
        private int count;
        private List<FaultBean> fault;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<FaultBean> getFault() {
            return fault;
        }

        public void setFault(List<FaultBean> fault) {
            this.fault = fault;
        }

        /**
         * FaultBean names one entry by fault_id and points at a question through question_id and
         * question_type, all kept as text, so callers needing numbers must parse them.
         */
        public static class FaultBean {
            private String fault_id;
            private String question_id;
            private String question_type;

            public String getFault_id() {
                return fault_id;
            }

            public void setFault_id(String fault_id) {
                this.fault_id = fault_id;
            }

            public String getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public String getQuestion_type() {
                return question_type;
            }

            public void setQuestion_type(String question_type) {
                this.question_type = question_type;
            }
        }
    }
}
