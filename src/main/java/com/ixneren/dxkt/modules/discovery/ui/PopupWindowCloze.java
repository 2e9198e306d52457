/*
 * Shows a small fixed-size popup that lists cloze options in a vertical RecyclerView and reports
 * the tapped option through RxBus. The context constructor stores which cloze and option slot the
 * popup belongs to. initView then builds the view and adapter once. Callers fill the rows with
 * setData and pick a corner-shaped background with setbg. A tap posts a ClozeOptionsUserBean
 * holding the row position, the two stored indices and the pos last passed to setData, then closes
 * the popup.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.discovery.adapter.ClozeOptionPopupAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ClozeOptionsBean;
import com.ixneren.dxkt.modules.discovery.domain.ClozeOptionsUserBean;
import com.example.doxue.R;

import java.util.ArrayList;

public class PopupWindowCloze extends PopupWindow {

    private View conentView;
    /**
     * The adapter is given this list object when initView runs, and setData refills this same
     * object instead of reassigning the field.
     */
    private ArrayList<ClozeOptionsBean> list = new ArrayList<>();
    private RecyclerView recycleview;
    private ClozeOptionPopupAdapter clozeOptionPopupAdapter;
    private RelativeLayout rlRoot;
    private int clozeIndex;
    private int optionIndex;
    /**
     * Set by setData and copied into each click event, so a tap reports the pos from the most
     * recent setData call.
     */
    private int pos;


    /**
     * Builds no content view or adapter, so setData and setbg need one of the constructors that
     * call initView.
     */
    public PopupWindowCloze(int width, int height) {
        super(width, height);
    }

    public PopupWindowCloze(Context context, int clozeIndex, int optionIndex) {
        super(context);
        this.clozeIndex = clozeIndex;
        this.optionIndex = optionIndex;
        initView(context);
    }

    /**
     * Leaves clozeIndex and optionIndex at 0, so events from a popup built this way carry zero for
     * both.
     */
    public PopupWindowCloze(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public PopupWindowCloze(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popupwindow_cloze, null);
        setContentView(conentView);
        setWidth(((int) context.getResources().getDimension(R.dimen.base150dp)));
        setHeight((int) context.getResources().getDimension(R.dimen.base160dp));
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        update();
        // Fully transparent, so the only visible background is the rl_root drawable that setbg
        // picks.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        recycleview = (RecyclerView) conentView.findViewById(R.id.recycleview);
        rlRoot = (RelativeLayout) conentView.findViewById(R.id.rl_root);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycleview.setLayoutManager(mLayoutManager);

        //创建并设置Adapter
        clozeOptionPopupAdapter = new ClozeOptionPopupAdapter(R.layout.item_cloze_options_popup, list, context);
        recycleview.setAdapter(clozeOptionPopupAdapter);

        clozeOptionPopupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda reads this.pos when the tap happens, not when it is created, so it
            // reflects the latest setData.
            RxBus.getDefault().post(new ClozeOptionsUserBean(position, clozeIndex, optionIndex, this.pos));
            dismiss();
        });

    }


    //设置显示的数据
    public void setData(ArrayList<ClozeOptionsBean> list, int pos) {
        this.pos = pos;
        this.list.clear();
        this.list.addAll(list);
        clozeOptionPopupAdapter.notifyDataSetChanged();
    }

    //判断上下左右显示不同背景
    public void setbg(int horizontal, int vertical) {
        if (horizontal == 0) {
            if (vertical == 0) {
                rlRoot.setBackgroundResource(R.drawable.cloze_left_top);
            } else {
                rlRoot.setBackgroundResource(R.drawable.cloze_left_bottom);
            }
        } else {
            if (vertical == 0) {
                rlRoot.setBackgroundResource(R.drawable.cloze_right_top);
            } else {
                rlRoot.setBackgroundResource(R.drawable.cloze_right_bottom);
            }
        }

        clozeOptionPopupAdapter.setNewData(list);
    }
}
