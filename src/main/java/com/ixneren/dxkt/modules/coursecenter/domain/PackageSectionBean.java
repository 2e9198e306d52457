/*
 * A child row under PackageChapterBean. It reports item type 2 and carries its dir and section
 * orders as ints, a kctype, a title and an image. It also holds references to a PlayVideoBean and
 * to one LiveSectionBean jielist entry.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PackageSectionBean implements MultiItemEntity {
    /**
     * Unlike the String order fields in LiveSectionBean, these are ints and stay 0 until set, so a
     * row built without them reads as position 0.
     */
    private int dirOrder;
    private int sectionOrder;
    private String kctype;
    private String video_title;
    private String video_image;
    private PlayVideoBean playVideoBean;
    /**
     * Stored by reference, so the row sees any later edits to the same jielist entry; it may be
     * null until set.
     */
    private LiveSectionBean.DataBean.DirBean.JielistBean jielistBean;

    @Override
    public int getItemType() {
        return 2;
    }

    public int getDirOrder() {
        return dirOrder;
    }

    public void setDirOrder(int dirOrder) {
        this.dirOrder = dirOrder;
    }

    public int getSectionOrder() {
        return sectionOrder;
    }

    public void setSectionOrder(int sectionOrder) {
        this.sectionOrder = sectionOrder;
    }

    public String getKctype() {
        return kctype;
    }

    public void setKctype(String kctype) {
        this.kctype = kctype;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public PlayVideoBean getPlayVideoBean() {
        return playVideoBean;
    }

    public void setPlayVideoBean(PlayVideoBean playVideoBean) {
        this.playVideoBean = playVideoBean;
    }

    public LiveSectionBean.DataBean.DirBean.JielistBean getJielistBean() {
        return jielistBean;
    }

    public void setJielistBean(LiveSectionBean.DataBean.DirBean.JielistBean jielistBean) {
        this.jielistBean = jielistBean;
    }
}
