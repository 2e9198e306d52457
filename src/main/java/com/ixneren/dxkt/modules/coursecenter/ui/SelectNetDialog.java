/*
 * Shows a dialog listing choices as strings, with one highlighted as selected, and reports the
 * chosen index when confirmed. The starting index comes from the constructor. Tapping a row only
 * moves the highlight; the confirm button closes the dialog and passes the current index to the
 * OnSureListener, while cancel closes it without a callback.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.modules.coursecenter.adapter.SelectNetAdapter;
import com.example.doxue.R;

import java.util.List;

public class SelectNetDialog extends Dialog {

    /**
     * Holds the selected row index. Confirming without tapping any row returns the value given to
     * the constructor unchanged.
     */
    private int itemindex;
    private OnSureListener onSureListener;
    private Context context;
    private List<String> list;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    public SelectNetDialog(@NonNull Context context, int itemindex, List<String> list) {
        super(context, R.style.ExitLive);
        this.context = context;
        this.list = list;
        this.itemindex = itemindex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_net);
        // The views are bound here, after setContentView, because before that the layout has no
        // recyclerView for ButterKnife to find.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        final SelectNetAdapter selectNetAdapter = new SelectNetAdapter(R.layout.item_select_net, list, itemindex);
        recyclerView.setAdapter(selectNetAdapter);
        selectNetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemindex = position;
                selectNetAdapter.setItemindex(position);
                selectNetAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // The dialog is dismissed before the callback runs. setOnSureListener must have been
            // called first, since the listener is used with no null check.
            case R.id.tv_sure:
//确定切换按钮
                dismiss();
                onSureListener.sure(itemindex);
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    interface OnSureListener {
        //确定
        void sure(int position);
    }
}
