/*
 * Fills a row of icon entries, each with an image and a name. Every cell's width depends on the
 * item count given through setItemNum, so that count must be set before the items are bound.
 */
package com.ixneren.dxkt.modules.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.ScreenUtils;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.home.domain.IconBean;
import com.example.doxue.R;

import java.util.List;

public class IconAdapter extends BaseQuickAdapter<IconBean.DataBean, BaseViewHolder> {

    private int num;
    private Context context;

    /**
     * convert reads this on every bind to size each cell, so a change only shows up in cells bound
     * afterwards.
     */
    public void setItemNum(int num) {
        this.num = num;
    }

    public IconAdapter(@LayoutRes int layoutResId, @Nullable List<IconBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IconBean.DataBean item) {

        LinearLayout ll = helper.getView(R.id.ll_root);
        ViewGroup.LayoutParams params = ll.getLayoutParams();

        // With more than five icons, each cell is the screen width divided by 5.5, so a 1080 px
        // screen gives 196 px cells and half a cell hints that there are more. Zero or less gives
        // full width instead of dividing by zero. Otherwise the screen splits evenly; for example,
        // 4 icons give 270 px. The context must be an Activity, or the cast throws
        // ClassCastException.
        if (num > 5) {
            params.width = (int) (ScreenUtils.getScreenW((Activity) context) / 5.5);
        } else if (num <= 0) {
            params.width = ScreenUtils.getScreenW((Activity) context);
        } else {
            params.width = ScreenUtils.getScreenW((Activity) context) / num;
        }
        ll.setLayoutParams(params);

        ImageView imageView = helper.getView(R.id.imageview);
        TextView title = helper.getView(R.id.title);

        if (!TextUtils.isEmpty(item.getIcon()))
            ImageLoader.load(context, item.getIcon2(), imageView);
        title.setText(item.getName());
    }
}
