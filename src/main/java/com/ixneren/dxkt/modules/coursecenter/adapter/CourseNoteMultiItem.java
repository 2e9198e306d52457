/*
 * Wraps one NotesBean with a row type, IMAGE or NOIMAGE, that CourseNoteAdapter uses to pick the
 * layout. getContent returns the wrapped note, and setContent replaces it without changing the
 * type.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseNoteBean.DataBean.NotesBean;

public class CourseNoteMultiItem implements MultiItemEntity {
    public static final int IMAGE = 1;
    public static final int NOIMAGE = 2;

    private int itemType;
    private NotesBean dataBean;

    public CourseNoteMultiItem(int itemType, NotesBean dataBean) {
        this.itemType = itemType;
        this.dataBean = dataBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public NotesBean getContent() {
        return dataBean;
    }

    public void setContent(NotesBean dataBean) {
        this.dataBean = dataBean;
    }
}
