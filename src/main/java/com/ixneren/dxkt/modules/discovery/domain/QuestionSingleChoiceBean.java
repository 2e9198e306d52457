/*
 * Holds one single-choice question: state and msg wrap a DataBean with content, a flat option
 * list, one int correct_answer, one analyse string, a list of knowledge titles, a fault holder and
 * a statistics holder. The fault and statistics holders each wrap one record object rather than a
 * list, which is where this shape differs from QuestionClozeReadBean. None of these classes
 * implement Serializable, nothing is validated, and ints start at 0 while references stay null
 * until set.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.util.List;

public class QuestionSingleChoiceBean {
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

    public static class DataBean {
        private String question_type;
        private String content;
        private List<String> option;
        /**
         * correct_answer is a primitive int, so when unset it reads as 0 rather than null, and a
         * stored 0 cannot be told apart from a missing value.
         */
        private int correct_answer;
        private String analyse;
        /**
         * knowledges is a single list of KnowledgesBean, each holding only a title, whereas the
         * cloze bean nests it in a list of lists.
         */
        private List<KnowledgesBean> knowledges;
        private FaultBean fault;
        private StatisticsBean statistics;

        public String getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(String question_type) {
            this.question_type = question_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }

        public int getCorrect_answer() {
            return correct_answer;
        }

        public void setCorrect_answer(int correct_answer) {
            this.correct_answer = correct_answer;
        }

        public String getAnalyse() {
            return analyse;
        }

        public void setAnalyse(String analyse) {
            this.analyse = analyse;
        }

        public List<KnowledgesBean> getKnowledges() {
            return knowledges;
        }

        public void setKnowledges(List<KnowledgesBean> knowledges) {
            this.knowledges = knowledges;
        }

        public FaultBean getFault() {
            return fault;
        }

        public void setFault(FaultBean fault) {
            this.fault = fault;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public static class KnowledgesBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class FaultBean {
            /**
             * record is a single RecordBean that stays null until set, so getFault().getRecord()
             * must be checked before calling getAnswer().
             */
            private RecordBean record;

            public RecordBean getRecord() {
                return record;
            }

            public void setRecord(RecordBean record) {
                this.record = record;
            }

            public static class RecordBean {
                /**
                 * answer here is a String, while the statistics RecordBeanX keeps answer as
                 * List<Integer>.
                 */
                private String answer;

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }
            }
        }

        public static class StatisticsBean {
            /**
             * record_count is stored on its own; nothing links it to paper.size() or to the counts
             * in RecordBeanX.
             */
            private int record_count;
            private List<PaperBean> paper;
            private RecordBeanX record;

            public int getRecord_count() {
                return record_count;
            }

            public void setRecord_count(int record_count) {
                this.record_count = record_count;
            }

            public List<PaperBean> getPaper() {
                return paper;
            }

            public void setPaper(List<PaperBean> paper) {
                this.paper = paper;
            }

            public RecordBeanX getRecord() {
                return record;
            }

            public void setRecord(RecordBeanX record) {
                this.record = record;
            }

            public static class PaperBean {
                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * correct_count and unanswered are separate ints with no method deriving them from the
             * answer list, so a caller that changes answer must update them itself to keep them
             * consistent.
             */
            public static class RecordBeanX {
                private List<Integer> answer;
                private int correct_count;
                private int unanswered;

                /**
                 * Returns the stored list itself; its elements are Integer, so unboxing a null
                 * element to int throws NullPointerException.
                 */
                public List<Integer> getAnswer() {
                    return answer;
                }

                public void setAnswer(List<Integer> answer) {
                    this.answer = answer;
                }

                public int getCorrect_count() {
                    return correct_count;
                }

                public void setCorrect_count(int correct_count) {
                    this.correct_count = correct_count;
                }

                public int getUnanswered() {
                    return unanswered;
                }

                public void setUnanswered(int unanswered) {
                    this.unanswered = unanswered;
                }
            }
        }
    }
}
