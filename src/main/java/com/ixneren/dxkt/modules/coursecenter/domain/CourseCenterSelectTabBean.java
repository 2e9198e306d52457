/*
 * Holds the filter choices for the course center as two separate lists: categories, each with its
 * own list of child entries, and a flat list of majors. Every node carries an int code and a
 * String name. The setters keep whatever list reference they are given, so later changes to that
 * list show through the getters.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import java.util.List;

public class CourseCenterSelectTabBean {
    /**
     * Null until set, and each category's children list may also be null, so code that walks both
     * levels must check both.
     */
    private List<CategoryBean> category;
    private List<MajorsBean> majors;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<MajorsBean> getMajors() {
        return majors;
    }

    public void setMajors(List<MajorsBean> majors) {
        this.majors = majors;
    }

    /**
     * A top-level category whose children form a second level; the nesting stops at ChildrenBean,
     * which has no list of its own.
     */
    public static class CategoryBean {
        private int code;
        private String name;
        private List<ChildrenBean> children;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            private int code;
            private String name;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class MajorsBean {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
