/*
 * Entry for the sectioned calendar list: the first constructor makes a header row carrying a title
 * string, and the second makes an item row wrapping a PlanCalendarBean.
 */
package com.ixneren.dxkt.modules.studyplan.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.ixneren.dxkt.modules.studyplan.domain.PlanCalendarBean;

public class PlanCalendarSection extends SectionEntity<PlanCalendarBean> {
    public PlanCalendarSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public PlanCalendarSection(PlanCalendarBean planCalendarBean) {
        super(planCalendarBean);
    }
}
