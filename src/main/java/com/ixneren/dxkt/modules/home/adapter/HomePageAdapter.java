/*
 * A RecyclerView adapter built on AnimRecyclerViewAdapter. Its create, bind and count calls all
 * pass straight to the superclass, so the item views, binding and count all come from there.
 */
package com.ixneren.dxkt.modules.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixneren.dxkt.base.BaseViewHolder;
import com.ixneren.dxkt.component.AnimRecyclerViewAdapter;
import com.ixneren.dxkt.modules.home.domain.ToolInfo;

import java.util.ArrayList;

public class HomePageAdapter extends AnimRecyclerViewAdapter<RecyclerView.ViewHolder> {
    private static String TAG = HomePageAdapter.class.getSimpleName();
    private ArrayList<ToolInfo> toolInfos;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * A holder typed to ToolInfo through BaseViewHolder; its bind hook receives one ToolInfo per
     * item.
     */
    class EntranceButtonsViewHolder extends BaseViewHolder<ToolInfo> {

        public EntranceButtonsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(ToolInfo data) {

        }
    }
}
