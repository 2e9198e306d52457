/*
 * Wraps one answer record as a top-level row in an expandable list from the com.chad adapter
 * library, whose base class holds the QaDetailsLevelTwo rows nested under it.
 */
package com.ixneren.dxkt.modules.qa.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QaDetailsLevelOne extends AbstractExpandableItem<QaDetailsLevelTwo> implements MultiItemEntity {
    private QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean data;

    public QaDetailsLevelOne(QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean data) {
        this.data = data;
    }

    public QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean getData() {
        return data;
    }

    public void setData(QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        // Type 0 lets the adapter give this row a different layout from child rows, which return
        // 1.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 marks this row as the top of the expandable tree.
        return 0;
    }

}
