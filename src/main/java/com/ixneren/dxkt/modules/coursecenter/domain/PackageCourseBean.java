/*
 * Holds one course entry's title, id, cover image and kctype string as a parent row in the adapter
 * library's expandable list, whose child rows are PackageChapterBean items kept by the
 * AbstractExpandableItem base. Both the item type and the level are fixed at 0, so every instance
 * is treated as the same outermost row kind.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PackageCourseBean extends AbstractExpandableItem<PackageChapterBean> implements MultiItemEntity {


    private String video_title;
    private String vid;
    private String video_image;
    private String kctype;

    public PackageCourseBean(String video_title, String vid, String video_image, String kctype) {
        this.video_title = video_title;
        this.vid = vid;
        this.video_image = video_image;
        this.kctype = kctype;
    }

    public String getKctype() {
        return kctype;
    }

    public void setKctype(String kctype) {
        this.kctype = kctype;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }


    /**
     * Every instance reports item type 0, so an adapter that maps item types to layouts must
     * register type 0 for these rows.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    /**
     * Level 0 places this row at the top of the expand tree, above its PackageChapterBean
     * children.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
