/*
 * Sections the test report list: each instance is either a header row with a title string or a row
 * carrying one AnswerCordBean.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * description: bean 复杂数据类型 粘性布局 分组
 */
public class TestReportSection extends SectionEntity<AnswerCordBean> {

    public TestReportSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TestReportSection(AnswerCordBean answerCordBean) {
        super(answerCordBean);
    }

}
