/*
 * Wraps a live-class entry for the sectioned catalog list. Each instance is either a header with a
 * title or a content row holding one class.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveSectionBean;

public class LiveCatalogSectionBean extends SectionEntity<LiveSectionBean.DataBean.DirBean.JielistBean> {
    public LiveCatalogSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public LiveCatalogSectionBean( LiveSectionBean.DataBean.DirBean.JielistBean jielistBean) {
        super(jielistBean);
    }
}
