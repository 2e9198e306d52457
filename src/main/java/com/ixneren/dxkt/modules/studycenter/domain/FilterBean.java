/*
 * Holds one filter group: a title, two int selection markers and its list of options, each option
 * being an ItemsBean with display text, an int type and a value string. Both classes only store
 * and return what they are given; the markers are plain ints and no range against the list size is
 * kept here.
 */
package com.ixneren.dxkt.modules.studycenter.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable so a FilterBean can be written out whole; that also serializes the items list, so
 * every element type in it must be Serializable too, which is why ItemsBean implements it as well.
 */
public class FilterBean implements Serializable {
    private String title;
    private int select;
    private ArrayList<ItemsBean> items;
    private int select_which;

    public FilterBean(String title, int select, ArrayList<ItemsBean> items, int select_which) {
        this.title = title;
        this.select = select;
        // The list is stored by reference, so later changes by the caller show up through
        // getItems.
        this.items = items;
        this.select_which = select_which;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    public int getSelect_which() {
        return select_which;
    }

    public void setSelect_which(int select_which) {
        this.select_which = select_which;
    }

    public static class ItemsBean implements Serializable {
        private String content;
        private int select_type;
        private String value;

        public ItemsBean(String content, int select_type, String value) {
            this.content = content;
            this.select_type = select_type;
            this.value = value;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSelect_type() {
            return select_type;
        }

        public void setSelect_type(int select_type) {
            this.select_type = select_type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
