package com.ixneren.dxkt.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的 ViewHolder 基类, 子类在 bind 中把数据显示到 itemView 上
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called on each bind, including when a recycled holder receives new data.
     */
    protected abstract void bind(T data);
}
