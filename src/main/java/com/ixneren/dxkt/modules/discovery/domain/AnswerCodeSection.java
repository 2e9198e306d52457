/*
 * Wraps answer-card entries for a sectioned list, each instance being either a titled header row
 * or a row holding one QuestionResultBean.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * description: 答题卡 展开的分组类
 */
public class AnswerCodeSection extends SectionEntity<QuestionResultBean> {
    public AnswerCodeSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AnswerCodeSection(QuestionResultBean qstion_result) {
        super(qstion_result);
    }
}
