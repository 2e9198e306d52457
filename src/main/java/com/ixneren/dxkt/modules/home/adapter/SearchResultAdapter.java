/*
 * Shows search hits as a list in which each row holds only the video title, written into the
 * layout's tv_result view.
 */
package com.ixneren.dxkt.modules.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.home.domain.SearchResultBean;
import com.example.doxue.R;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultBean.DataBean.VideosBean, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId, @Nullable List<SearchResultBean.DataBean.VideosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.DataBean.VideosBean item) {
        // Every other field of the result is ignored by this row.
        helper.setText(R.id.tv_result,item.getVideo_title());
    }
}
