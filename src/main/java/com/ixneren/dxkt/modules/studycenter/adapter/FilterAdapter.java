/*
 * Renders filter groups, each a title above a three-column grid of options, and keeps at most one
 * chosen option per group. Every bind builds a new inner adapter for the group's options. That
 * adapter styles each option from the group's select flag and the option's select_type, and its
 * click handler rewrites those values in the data list. Clicks in the first group can switch the
 * later groups on or off, and a full refresh then redraws every grid from the updated flags.
 */
package com.ixneren.dxkt.modules.studycenter.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.home.ui.RecycleviewItemLiveDecoration;
import com.ixneren.dxkt.modules.studycenter.domain.FilterBean;
import com.example.doxue.R;

import java.util.ArrayList;

public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    private Context context;
    /**
     * The list that the inner bind and click code index with the outer holder's adapter position;
     * it starts as the same list passed to the base class.
     */
    private ArrayList<FilterBean> data;

    /**
     * Replaces only this field, which the option styling and click handling read; no notify method
     * is called, so nothing redraws here.
     */
    public void setData(ArrayList<FilterBean> data) {
        this.data = data;
    }

    public FilterAdapter(int layoutResId, @Nullable ArrayList<FilterBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder itemHolder, final FilterBean item) {
        itemHolder.setIsRecyclable(false);//不复用

        itemHolder.setText(R.id.tv_title, item.getTitle());

        RecyclerView itemRecyclerView = itemHolder.getView(R.id.recycleview);
        itemRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        // getDimension returns a float pixel size, which the int cast truncates.
        int spacingInPixels = (int) context.getResources().getDimension(R.dimen.base10dp);
        itemRecyclerView.addItemDecoration(new RecycleviewItemLiveDecoration(0, 0, spacingInPixels));

        BaseQuickAdapter itemsAdapter = new BaseQuickAdapter<FilterBean.ItemsBean, BaseViewHolder>(R.layout.item_test, item.getItems()) {
            @Override
            protected void convert(BaseViewHolder helpers, final FilterBean.ItemsBean item) {
                TextView titleTextView = helpers.getView(R.id.title);
                titleTextView.setText(item.getContent());
                //颜色 背景必须在这里面设置

                int textColor = 0;

                // A group whose select flag is 0 draws every option as unselectable, whatever its
                // own select_type; the flag comes from data at the holder's current adapter
                // position, not from the captured item.
                if (data.get(itemHolder.getAdapterPosition()).getSelect() == 0) {
                    titleTextView.setBackgroundResource(R.drawable.filter_cannot_selected_bg);
                    textColor = ContextCompat.getColor(FilterAdapter.this.context, R.color.color_de);
                } else {
                    // In an enabled group, select_type 0 gets the disabled look, 1 the unselected
                    // look and 2 the selected look with white text.
                    switch (item.getSelect_type()) {
                        case 0://不可选
                            titleTextView.setBackgroundResource(R.drawable.filter_cannot_selected_bg);
                            textColor = ContextCompat.getColor(FilterAdapter.this.context, R.color.color_de);
                            break;
                        case 1://可选非钟选
                            titleTextView.setBackgroundResource(R.drawable.filter_noselected_bg);
                            textColor = ContextCompat.getColor(FilterAdapter.this.context, R.color.color_99);
                            break;
                        case 2://点击后变成选中后
                            titleTextView.setBackgroundResource(R.drawable.filter_selected_bg);
                            textColor = ContextCompat.getColor(FilterAdapter.this.context, R.color.white);
                            break;
                        default:
                            // An unknown select_type returns before setTextColor, so the view
                            // keeps its earlier background and text colour.
                            return;
                    }
                }
                titleTextView.setTextColor(textColor);

            }
        };
        itemRecyclerView.setAdapter(itemsAdapter);
        itemsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                // A click in a disabled group changes nothing, and the cross-group rule below is
                // skipped too.
                if (data.get(itemHolder.getAdapterPosition()).getSelect() == 0) return;
                switch (item.getItems().get(position).getSelect_type()) {
                    case 0://不可选
                        break;
                    case 1://可选非钟选
                        // Makes the clicked option the only selection. Every option that is not
                        // disabled is reset to 1, then the clicked one becomes 2 and its index
                        // goes into select_which. For example, types [1,2,0,1] with a click on
                        // index 3 become [1,1,0,2] with select_which 3.
                        for (int i = 0; i < item.getItems().size(); i++) {
                            if (data.get(itemHolder.getAdapterPosition()).getItems().get(i).getSelect_type() != 0) {
                                data.get(itemHolder.getAdapterPosition()).getItems().get(i).setSelect_type(1);
                            }
                        }
                        data.get(itemHolder.getAdapterPosition()).getItems().get(position).setSelect_type(2);
                        data.get(itemHolder.getAdapterPosition()).setSelect_which(position);
                        break;
                    case 2://点击后变成选中后
                        break;
                    default:
                        break;
                }
                // This runs after the switch whatever the clicked option's type was. In the first
                // group, option 2 sets select to 0 on groups 1 through size minus 2, so with four
                // groups it disables groups 1 and 2 and leaves group 3 alone. Options 0 and 1 set
                // select to 1 on every later group.
                if (itemHolder.getAdapterPosition() == 0 && position == 2) {
                    for (int i = 1; i < data.size() - 1; i++) {//前提 不可选时都是选第一个
                        data.get(i).setSelect(0);
                    }
                } else if (itemHolder.getAdapterPosition() == 0 && (position == 0 || position == 1)) {
                    for (int i = 1; i < data.size(); i++) {
                        data.get(i).setSelect(1);
                    }
                }
                // The outer adapter's refresh rebinds all groups, so each new inner grid is built
                // from the changed flags.
                notifyDataSetChanged();
            }
        });
    }
}
