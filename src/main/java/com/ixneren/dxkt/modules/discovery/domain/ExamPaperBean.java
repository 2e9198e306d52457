/*
 * Serializable holder for an exam paper response: state and msg, then data carrying the paper and
 * the last submission. The paper nests a section template and a list of lists of questions, each
 * of which may hold child questions of type QuestionsBeanX, points and statistics. IdBean and
 * QuestionTypeBean are shared by several nested classes. Every class in the tree implements
 * Serializable, so the graph can be written with Java serialization as long as the objects held in
 * Object-typed and List-typed fields are serializable at that moment. Getters return the stored
 * references, not copies, so changing a returned list changes the bean.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamPaperBean implements Serializable {
    /**
     * state, question_count, record_count and the StatisticsBean.RecordBean counters are
     * primitives and read 0 when never set; every object field reads null until set.
     */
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
     * DataBean pairs the paper with last_submit; neither is required by this class, and nothing
     * here links a submission to the paper it belongs to.
     */
    public static class DataBean implements Serializable {
        private PaperBean paper;
        private LastSubmitBean last_submit;

        public PaperBean getPaper() {
            return paper;
        }

        public void setPaper(PaperBean paper) {
            this.paper = paper;
        }

        public LastSubmitBean getLast_submit() {
            return last_submit;
        }

        public void setLast_submit(LastSubmitBean last_submit) {
            this.last_submit = last_submit;
        }

        /**
         * LastSubmitBean holds an _id, a countdown and an index kept as strings, so numeric use
         * needs parsing, plus record as a list of lists of untyped entries.
         */
        public static class LastSubmitBean implements Serializable {
            private IdBean _id;
            private String countdown;
            private String index;
            /**
             * Elements are typed Object, so callers must check or cast each entry; the nested
             * RecordBean is a separate typed shape with answer, time and pic, and this field is
             * not declared with it.
             */
            private List<List<Object>> record;

            public IdBean get_id() {
                return _id;
            }

            public void set_id(IdBean _id) {
                this._id = _id;
            }

            public String getCountdown() {
                return countdown;
            }

            public void setCountdown(String countdown) {
                this.countdown = countdown;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public List<List<Object>> getRecord() {
                return record;
            }

            public void setRecord(List<List<Object>> record) {
                this.record = record;
            }

            /**
             * RecordBean bundles an answer, a time and an optional list of picture strings.
             */
            public static class RecordBean implements Serializable {
                private String answer;
                private String time;
                private ArrayList<String> pic;

                /**
                 * Declared explicitly because adding the other two constructors removes Java's
                 * default one, and an empty instance is still needed for setter-based filling.
                 */
                public RecordBean() {
                }

                public RecordBean(String answer, String time) {
                    this.answer = answer;
                    this.time = time;
                }

                /**
                 * pic is typed ArrayList rather than List, so whatever list is stored here is
                 * serializable by its declared type.
                 */
                public RecordBean(String answer, String time, ArrayList<String> pic) {
                    this.answer = answer;
                    this.time = time;
                    this.pic = pic;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public ArrayList<String> getPic() {
                    return pic;
                }

                public void setPic(ArrayList<String> pic) {
                    this.pic = pic;
                }
            }
        }

        /**
         * IdBean wraps a single $id string; being nested in DataBean, it is the type used by both
         * LastSubmitBean._id and QuestionsBean._id.
         */
        public static class IdBean implements Serializable {
            private String $id;

            public String get$id() {
                return $id;
            }

            public void set$id(String $id) {
                this.$id = $id;
            }
        }

        /**
         * PaperBean holds the paper text, its duration as a string, two question counts, the
         * section template and the grid of questions.
         */
        public static class PaperBean implements Serializable {
            private String paper;
            private String duration;
            /**
             * question_count is an int but child_question_count is a String, so comparing or
             * adding them requires parsing the second first.
             */
            private int question_count;
            private String child_question_count;
            private PaperTemplateBean paper_template;
            /**
             * A list of lists of QuestionsBean; getQuestions returns the outer list itself, so
             * adding or removing groups through it changes this bean.
             */
            private List<List<QuestionsBean>> questions;

            public String getPaper() {
                return paper;
            }

            public void setPaper(String paper) {
                this.paper = paper;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public void setQuestion_count(int question_count) {
                this.question_count = question_count;
            }

            public String getChild_question_count() {
                return child_question_count;
            }

            public void setChild_question_count(String child_question_count) {
                this.child_question_count = child_question_count;
            }

            public PaperTemplateBean getPaper_template() {
                return paper_template;
            }

            public void setPaper_template(PaperTemplateBean paper_template) {
                this.paper_template = paper_template;
            }

            public List<List<QuestionsBean>> getQuestions() {
                return questions;
            }

            public void setQuestions(List<List<QuestionsBean>> questions) {
                this.questions = questions;
            }

            /**
             * PaperTemplateBean only wraps the list of sections.
             */
            public static class PaperTemplateBean implements Serializable {
                private List<SectionsBean> sections;

                public List<SectionsBean> getSections() {
                    return sections;
                }

                public void setSections(List<SectionsBean> sections) {
                    this.sections = sections;
                }

                /**
                 * Each section carries a title, a description, total_score as text and its
                 * question type.
                 */
                public static class SectionsBean implements Serializable {
                    private String title;
                    private String description;
                    private String total_score;
                    /**
                     * This name resolves to the QuestionTypeBean declared in PaperBean, the same
                     * class QuestionsBean uses, so a section's type and a question's type can be
                     * compared by their question_type strings.
                     */
                    private QuestionTypeBean question_type;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public String getTotal_score() {
                        return total_score;
                    }

                    public void setTotal_score(String total_score) {
                        this.total_score = total_score;
                    }

                    public QuestionTypeBean getQuestion_type() {
                        return question_type;
                    }

                    public void setQuestion_type(QuestionTypeBean question_type) {
                        this.question_type = question_type;
                    }
                }
            }

            /**
             * QuestionTypeBean holds one question_type string and is shared by SectionsBean and
             * QuestionsBean.
             */
            public static class QuestionTypeBean implements Serializable {
                private String question_type;

                public String getQuestion_type() {
                    return question_type;
                }

                public void setQuestion_type(String question_type) {
                    this.question_type = question_type;
                }
            }

            /**
             * QuestionsBean is a top-level question entry; its answers are a list of Integer while
             * each child in questions has a single String answer, so code handling both levels
             * must treat the two forms differently.
             */
            public static class QuestionsBean implements Serializable {
                private IdBean _id;
                private QuestionTypeBean question_type;
                private String question;
                private String analyze;
                private List<String> options;
                /**
                 * Elements are Integer objects, so unboxing a null element to int throws a
                 * NullPointerException.
                 */
                private List<Integer> answers;
                private List<pointsBean> points;
                /**
                 * Children are QuestionsBeanX, which has no _id, question_type or statistics
                 * fields of its own.
                 */
                private List<QuestionsBeanX> questions;
                /**
                 * Typed as the nested StatisticsBean; null when no statistics were set.
                 */
                private StatisticsBean statistics;

                public IdBean get_id() {
                    return _id;
                }

                public void set_id(IdBean _id) {
                    this._id = _id;
                }

                public QuestionTypeBean getQuestion_type() {
                    return question_type;
                }

                public void setQuestion_type(QuestionTypeBean question_type) {
                    this.question_type = question_type;
                }

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public String getAnalyze() {
                    return analyze;
                }

                public void setAnalyze(String analyze) {
                    this.analyze = analyze;
                }

                public List<String> getOptions() {
                    return options;
                }

                public void setOptions(List<String> options) {
                    this.options = options;
                }

                public List<Integer> getAnswers() {
                    return answers;
                }

                public void setAnswers(List<Integer> answers) {
                    this.answers = answers;
                }

                public List<pointsBean> getPoints() {
                    return points;
                }

                public void setPoints(List<pointsBean> points) {
                    this.points = points;
                }

                public List<QuestionsBeanX> getQuestions() {
                    return questions;
                }

                public void setQuestions(List<QuestionsBeanX> questions) {
                    this.questions = questions;
                }

                public StatisticsBean getStatistics() {
                    return statistics;
                }

                public void setStatistics(StatisticsBean statistics) {
                    this.statistics = statistics;
                }

                /**
                 * pointsBean pairs a point_id with a point string and is reused by
                 * QuestionsBeanX.points, so both question levels share this type.
                 */
                public static class pointsBean implements Serializable {
                    private String point_id;
                    private String point;

                    public String getPoint_id() {
                        return point_id;
                    }

                    public void setPoint_id(String point_id) {
                        this.point_id = point_id;
                    }

                    public String getPoint() {
                        return point;
                    }

                    public void setPoint(String point) {
                        this.point = point;
                    }
                }

                /**
                 * StatisticsBean types paper and record as Object, so their runtime class depends
                 * on whatever assigns them, and serialization succeeds only if those objects are
                 * themselves serializable.
                 */
                public static class StatisticsBean implements Serializable {
                    private Object paper;
                    private int record_count;
                    private Object record;

                    public Object getPaper() {
                        return paper;
                    }

                    public void setPaper(Object paper) {
                        this.paper = paper;
                    }

                    public int getRecord_count() {
                        return record_count;
                    }

                    public void setRecord_count(int record_count) {
                        this.record_count = record_count;
                    }

                    public Object getRecord() {
                        return record;
                    }

                    public void setRecord(Object record) {
                        this.record = record;
                    }

                    /**
                     * This RecordBean is distinct from LastSubmitBean.RecordBean despite the
                     * shared simple name; code outside must import or qualify the one it means.
                     */
                    public static class RecordBean implements Serializable {
                        private List<Integer> answer;
                        private int correct_answer;
                        private int correct_count;
                        /**
                         * correct_answer, correct_count and unanswered are plain ints, so an
                         * absent value cannot be told apart from a real 0.
                         */
                        private int unanswered;

                        public List<Integer> getAnswer() {
                            return answer;
                        }

                        public void setAnswer(List<Integer> answer) {
                            this.answer = answer;
                        }

                        public int getCorrect_answer() {
                            return correct_answer;
                        }

                        public void setCorrect_answer(int correct_answer) {
                            this.correct_answer = correct_answer;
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

            /**
             * QuestionsBeanX is the child-question shape; it is a sibling of QuestionsBean inside
             * PaperBean, not nested in it, and has only the implicit no-arg constructor.
             */
            public static class QuestionsBeanX implements Serializable {
                private String question;
                private String analyze;
                private List<String> options;
                /**
                 * A single String, unlike the Integer list in QuestionsBean.answers.
                 */
                private String answer;
                /**
                 * Declared with QuestionsBean.pointsBean, so points read from a child can be
                 * handled by the same code as points read from its parent.
                 */
                private List<QuestionsBean.pointsBean> points;

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public String getAnalyze() {
                    return analyze;
                }

                public void setAnalyze(String analyze) {
                    this.analyze = analyze;
                }

                public List<String> getOptions() {
                    return options;
                }

                public void setOptions(List<String> options) {
                    this.options = options;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public List<QuestionsBean.pointsBean> getPoints() {
                    return points;
                }

                public void setPoints(List<QuestionsBean.pointsBean> points) {
                    this.points = points;
                }
            }
        }
    }
}
