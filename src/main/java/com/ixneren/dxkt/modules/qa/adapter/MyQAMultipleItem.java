package com.ixneren.dxkt.modules.qa.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the Q&A list. Adapters of MultiItemEntity choose a layout by getItemType, and getData
 * must be cast by the caller.
 */
public class MyQAMultipleItem implements MultiItemEntity {
    // 0: a question on a course section, 1: a question to a teacher (see MyQAAdapter)
    private final int itemType;
    private final Object data;

    public MyQAMultipleItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }
}
