/*
 * Supplies the adapter's load-more footer: its layout, plus the ids of the loading, failed and
 * load-ended views inside it, which the load-more base class switches between.
 */
package com.ixneren.dxkt.modules.studycenter.ui;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.example.doxue.R;

public class RecycleviewCustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.recycleview_custom_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.ll_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.fl_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.fl_end;
    }
}
