/*
 * Tree of plain value holders for a question listing. QaListBean wraps one DataBean, which pairs a
 * single QstOneDetail with a list of QuestionListBean entries. QstOneDetail owns a list of
 * OwdAnswerInfosBean, each of those owns a list of OwdZhuiwensBean, and each of those owns a list
 * of OwdZAnswerBean. Every class has only private fields with matching getters and setters, so
 * nothing is computed, validated or copied. Unset object and list fields read as null and unset
 * int fields as 0, so readers must handle both at every level.
 */
package com.ixneren.dxkt.modules.qa.bean;

import java.util.List;

/**
 * Outermost wrapper; getData returns null until setData is called, so callers need a null check
 * before going deeper.
 */
public class QaListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds two independent parts: one detailed question tree and a flat list of question
     * summaries; no code here links the summaries to the detail.
     */
    public static class DataBean {
        /**
         * Exactly one detail object rather than a list; null when the detail part was never set.
         */
        private QstOneDetail qst_one_detail;
        /**
         * Stored by reference as given; the setter does not copy, so later changes to the caller's
         * list show through the getter.
         */
        private List<QuestionListBean> question_list;

        public QstOneDetail getQst_one_detail() {
            return qst_one_detail;
        }

        public void setQst_one_detail(QstOneDetail qst_one_detail) {
            this.qst_one_detail = qst_one_detail;
        }

        public List<QuestionListBean> getQuestion_list() {
            return question_list;
        }

        public void setQuestion_list(List<QuestionListBean> question_list) {
            this.question_list = question_list;
        }

        /**
         * One summary row; almost every value, including answer_count and the ids, is held as a
         * String, so callers that need numbers must parse them and handle null or non-numeric
         * text.
         */
        public static class QuestionListBean {
            private String id;
            private String title;
            private String content;
            /**
             * Time values throughout the tree, such as ctime here and answer_ctime below, are
             * Strings; this code fixes no format or unit, so parsing is left to the reader.
             */
            private String ctime;
            private String status;
            private String type;
            private String tag_type_name;
            /**
             * A count kept as text; nothing here ties it to any list, so it holds only what was
             * last set.
             */
            private String answer_count;
            /**
             * Ids are kept as strings; either of these two may be null when never set.
             */
            private String video_id;
            private String section_id;
            /**
             * An int here, while the matching owd_is_asked in QstOneDetail is a String; code
             * moving values between the two types must convert.
             */
            private int is_asked;
            /**
             * Null when no answer info was set; AnswerInfoBean carries only a single time string.
             */
            private AnswerInfoBean answer_info;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTag_type_name() {
                return tag_type_name;
            }

            public void setTag_type_name(String tag_type_name) {
                this.tag_type_name = tag_type_name;
            }

            public String getAnswer_count() {
                return answer_count;
            }

            public void setAnswer_count(String answer_count) {
                this.answer_count = answer_count;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getSection_id() {
                return section_id;
            }

            public void setSection_id(String section_id) {
                this.section_id = section_id;
            }

            public int getIs_asked() {
                return is_asked;
            }

            public void setIs_asked(int is_asked) {
                this.is_asked = is_asked;
            }

            public AnswerInfoBean getAnswer_info() {
                return answer_info;
            }

            public void setAnswer_info(AnswerInfoBean answer_info) {
                this.answer_info = answer_info;
            }

            public static class AnswerInfoBean {
                private String answer_ctime;

                public String getAnswer_ctime() {
                    return answer_ctime;
                }

                public void setAnswer_ctime(String answer_ctime) {
                    this.answer_ctime = answer_ctime;
                }
            }
        }

        /**
         * Full view of one question: its own text and tag strings plus a list of answer holders,
         * each of which nests further lists.
         */
        public static class QstOneDetail {
            /**
             * owd_id and the other owd_ strings of the detail are independent of the id in
             * QuestionListBean entries; matching them up is left to callers.
             */
            private String owd_id;
            private String owd_title;
            private String owd_content;
            private String owd_ctime;
            private String owd_tag_type;
            private String owd_tag_type_name;
            private String owd_tiwen_name;
            private String owd_tiwen_image;
            private String owd_is_asked;
            /**
             * Null until set; an empty list and null are distinct states here, and the getter
             * returns whichever was stored.
             */
            private List<OwdAnswerInfosBean> owd_answer_infos;

            public String getOwd_id() {
                return owd_id;
            }

            public void setOwd_id(String owd_id) {
                this.owd_id = owd_id;
            }

            public String getOwd_title() {
                return owd_title;
            }

            public void setOwd_title(String owd_title) {
                this.owd_title = owd_title;
            }

            public String getOwd_content() {
                return owd_content;
            }

            public void setOwd_content(String owd_content) {
                this.owd_content = owd_content;
            }

            public String getOwd_ctime() {
                return owd_ctime;
            }

            public void setOwd_ctime(String owd_ctime) {
                this.owd_ctime = owd_ctime;
            }

            public String getOwd_tag_type() {
                return owd_tag_type;
            }

            public void setOwd_tag_type(String owd_tag_type) {
                this.owd_tag_type = owd_tag_type;
            }

            public String getOwd_tag_type_name() {
                return owd_tag_type_name;
            }

            public void setOwd_tag_type_name(String owd_tag_type_name) {
                this.owd_tag_type_name = owd_tag_type_name;
            }

            public String getOwd_tiwen_name() {
                return owd_tiwen_name;
            }

            public void setOwd_tiwen_name(String owd_tiwen_name) {
                this.owd_tiwen_name = owd_tiwen_name;
            }

            public String getOwd_tiwen_image() {
                return owd_tiwen_image;
            }

            public void setOwd_tiwen_image(String owd_tiwen_image) {
                this.owd_tiwen_image = owd_tiwen_image;
            }

            public String getOwd_is_asked() {
                return owd_is_asked;
            }

            public void setOwd_is_asked(String owd_is_asked) {
                this.owd_is_asked = owd_is_asked;
            }

            public List<OwdAnswerInfosBean> getOwd_answer_infos() {
                return owd_answer_infos;
            }

            public void setOwd_answer_infos(List<OwdAnswerInfosBean> owd_answer_infos) {
                this.owd_answer_infos = owd_answer_infos;
            }

            /**
             * One answer entry; besides its text and time strings it holds three int counters and
             * the nested owd_zhuiwens list.
             */
            public static class OwdAnswerInfosBean {
                private String owd_answer_id;
                private String owd_answer_name;
                private String owd_answer_image;
                private String owd_answer_desc;
                private String owd_answer_ctime;
                /**
                 * owd_answer_zan_count and owd_answer_zan_state are independent ints; setting one
                 * never updates the other, so a toggle must change both.
                 */
                private int owd_answer_zan_count;
                private int owd_answer_zan_state;
                /**
                 * Not derived from owd_zhuiwens: no code here keeps this count equal to that
                 * list's size, so a caller that adds to the list must update it separately; a list
                 * of size 3 with the count left at 2 still reports 2.
                 */
                private int owd_zhuiwen_count;
                /**
                 * Stored reference, not a copy; null until setOwd_zhuiwens is called.
                 */
                private List<OwdZhuiwensBean> owd_zhuiwens;

                public String getOwd_answer_id() {
                    return owd_answer_id;
                }

                public void setOwd_answer_id(String owd_answer_id) {
                    this.owd_answer_id = owd_answer_id;
                }

                public String getOwd_answer_name() {
                    return owd_answer_name;
                }

                public void setOwd_answer_name(String owd_answer_name) {
                    this.owd_answer_name = owd_answer_name;
                }

                public String getOwd_answer_image() {
                    return owd_answer_image;
                }

                public void setOwd_answer_image(String owd_answer_image) {
                    this.owd_answer_image = owd_answer_image;
                }

                public String getOwd_answer_desc() {
                    return owd_answer_desc;
                }

                public void setOwd_answer_desc(String owd_answer_desc) {
                    this.owd_answer_desc = owd_answer_desc;
                }

                public String getOwd_answer_ctime() {
                    return owd_answer_ctime;
                }

                public void setOwd_answer_ctime(String owd_answer_ctime) {
                    this.owd_answer_ctime = owd_answer_ctime;
                }

                public int getOwd_answer_zan_count() {
                    return owd_answer_zan_count;
                }

                public void setOwd_answer_zan_count(int owd_answer_zan_count) {
                    this.owd_answer_zan_count = owd_answer_zan_count;
                }

                public int getOwd_answer_zan_state() {
                    return owd_answer_zan_state;
                }

                public void setOwd_answer_zan_state(int owd_answer_zan_state) {
                    this.owd_answer_zan_state = owd_answer_zan_state;
                }

                public int getOwd_zhuiwen_count() {
                    return owd_zhuiwen_count;
                }

                public void setOwd_zhuiwen_count(int owd_zhuiwen_count) {
                    this.owd_zhuiwen_count = owd_zhuiwen_count;
                }

                /**
                 * Returns the stored list itself, so callers that modify it change this object's
                 * contents.
                 */
                public List<OwdZhuiwensBean> getOwd_zhuiwens() {
                    return owd_zhuiwens;
                }

                public void setOwd_zhuiwens(List<OwdZhuiwensBean> owd_zhuiwens) {
                    this.owd_zhuiwens = owd_zhuiwens;
                }

                /**
                 * Third level: one entry in owd_zhuiwens, with id, parent id, text, time and
                 * status strings and its own list of OwdZAnswerBean.
                 */
                public static class OwdZhuiwensBean {
                    private String owd_z_id;
                    /**
                     * Only a stored string; nothing in this class checks it against owd_answer_id
                     * or owd_z_id of any other entry.
                     */
                    private String owd_z_parent_id;
                    private String owd_z_question_desc;
                    private String owd_z_ctime;
                    /**
                     * Free text; no allowed set of values is enforced.
                     */
                    private String owd_z_status;
                    /**
                     * Deepest list in the tree; like every list field it may be null or empty and
                     * is returned exactly as stored.
                     */
                    private List<OwdZAnswerBean> owd_z_answer;

                    public String getOwd_z_id() {
                        return owd_z_id;
                    }

                    public void setOwd_z_id(String owd_z_id) {
                        this.owd_z_id = owd_z_id;
                    }

                    public String getOwd_z_parent_id() {
                        return owd_z_parent_id;
                    }

                    public void setOwd_z_parent_id(String owd_z_parent_id) {
                        this.owd_z_parent_id = owd_z_parent_id;
                    }

                    public String getOwd_z_question_desc() {
                        return owd_z_question_desc;
                    }

                    public void setOwd_z_question_desc(String owd_z_question_desc) {
                        this.owd_z_question_desc = owd_z_question_desc;
                    }

                    public String getOwd_z_ctime() {
                        return owd_z_ctime;
                    }

                    public void setOwd_z_ctime(String owd_z_ctime) {
                        this.owd_z_ctime = owd_z_ctime;
                    }

                    public String getOwd_z_status() {
                        return owd_z_status;
                    }

                    public void setOwd_z_status(String owd_z_status) {
                        this.owd_z_status = owd_z_status;
                    }

                    public List<OwdZAnswerBean> getOwd_z_answer() {
                        return owd_z_answer;
                    }

                    public void setOwd_z_answer(List<OwdZAnswerBean> owd_z_answer) {
                        this.owd_z_answer = owd_z_answer;
                    }

                    /**
                     * Leaf of the tree: just a description and a time string, both null until set.
                     */
                    public static class OwdZAnswerBean {
                        private String owd_z_answer_desc;
                        private String owd_z_answer_ctime;

                        public String getOwd_z_answer_desc() {
                            return owd_z_answer_desc;
                        }

                        public void setOwd_z_answer_desc(String owd_z_answer_desc) {
                            this.owd_z_answer_desc = owd_z_answer_desc;
                        }

                        public String getOwd_z_answer_ctime() {
                            return owd_z_answer_ctime;
                        }

                        public void setOwd_z_answer_ctime(String owd_z_answer_ctime) {
                            this.owd_z_answer_ctime = owd_z_answer_ctime;
                        }
                    }
                }
            }
        }
    }
}
