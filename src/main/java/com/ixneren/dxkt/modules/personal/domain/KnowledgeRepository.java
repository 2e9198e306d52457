/*
 * Mirrors a list of entries, each pairing a time_tran text with one article's title, middle image
 * and hit count, all stored without conversion.
 */
package com.ixneren.dxkt.modules.personal.domain;

import java.util.List;

public class KnowledgeRepository {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Held as text exactly as received; nothing here parses it into a date or time.
         */
        private String time_tran;
        private ArticleBean article;

        public String getTime_tran() {
            return time_tran;
        }

        public void setTime_tran(String time_tran) {
            this.time_tran = time_tran;
        }

        /**
         * Null unless set, so a DataBean can exist without an article.
         */
        public ArticleBean getArticle() {
            return article;
        }

        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        public static class ArticleBean {
            private String article_title;
            private String middle_img;
            /**
             * hits is a string, so numeric sorting or arithmetic needs parsing first, e.g. "120"
             * gives 120.
             */
            private String hits;

            public String getArticle_title() {
                return article_title;
            }

            public void setArticle_title(String article_title) {
                this.article_title = article_title;
            }

            public String getMiddle_img() {
                return middle_img;
            }

            public void setMiddle_img(String middle_img) {
                this.middle_img = middle_img;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }
        }
    }
}
