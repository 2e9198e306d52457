/*
 * Wraps either a course-list item or a header title as one section entry for a sectioned list
 * adapter.
 */
package com.ixneren.dxkt.modules.studycenter.domain;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionStudyCenterBean extends SectionEntity<CourseClassifyBean.DataBean.ListBean> {

    public SectionStudyCenterBean(CourseClassifyBean.DataBean.ListBean listBean) {
        super(listBean);
    }

    public SectionStudyCenterBean(boolean isheader, String header) {
        super(isheader, header);
    }
}
