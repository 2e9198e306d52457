/*
 * Binds first- and second-level question bank categories in a horizontal list, with each cell
 * showing an image and a title.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.ScreenUtils;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.discovery.domain.QuestionToolBean;
import com.example.doxue.R;

import java.util.List;

/**
 * 题库分类一二级（横向）
 */
public class QuestionClassifyHorAdapter extends BaseQuickAdapter<QuestionToolBean.DataBean, BaseViewHolder> {
    private Context context;

    public QuestionClassifyHorAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionToolBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionToolBean.DataBean item) {
        LinearLayout rootView = helper.getView(R.id.ll_root);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Fixes each cell at a quarter of the screen width so four fit across; a 1080px screen
        // gives 270px cells. The context must be an Activity, or this cast throws
        // ClassCastException.
        params.width = ScreenUtils.getScreenW((Activity) context)/4 ;
        rootView.setLayoutParams(params);
        ImageView imageview = helper.getView(R.id.imageview);
        ImageLoader.load(context, item.getImage(), imageview);
        TextView title = helper.getView(R.id.title);
        title.setText(item.getTitle());
    }
}
