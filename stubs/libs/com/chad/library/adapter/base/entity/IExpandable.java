// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served by any registry here):
// an item whose sub items BaseQuickAdapter.expand/collapse show and hide.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
