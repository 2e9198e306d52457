/*
 * A chapter row in an expandable multi-type list: it extends the adapter library's expandable item
 * so it can hold PackageSectionBean children, and it reports item type 1 and level 1 as constants.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PackageChapterBean extends AbstractExpandableItem<PackageSectionBean> implements MultiItemEntity {
    private String chapter_title;

    public PackageChapterBean(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    @Override
    public int getItemType() {
        // Must differ from PackageSectionBean's type 2, because the multi-type adapter picks a row
        // layout from this value.
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }
}
