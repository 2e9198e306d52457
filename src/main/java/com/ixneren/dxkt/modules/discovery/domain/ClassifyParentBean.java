/*
 * Expandable tree node holding one KnowledgePointBean; its level serves as both expansion depth
 * and adapter view type.
 */
package com.ixneren.dxkt.modules.discovery.domain;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * description: 分类参数
 */
public class ClassifyParentBean extends AbstractExpandableItem<ClassifyParentBean> implements MultiItemEntity {
    /**
     * Not set by the constructor, so it stays 0 until a caller assigns it.
     */
    public int level;

    public KnowledgePointBean knowledgePointBean;

    public ClassifyParentBean(KnowledgePointBean bean) {
        this.knowledgePointBean=bean;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getItemType() {
        return level;
    }
}
