/*
 * Binds each article entry to a list row: the title and tag text, a cover image loaded through
 * ImageLoader when a middle image URL is present, and up to two tag chips built at bind time
 * inside a FlowLayout. Rows are recycled, so every bind first resets what the previous item left
 * behind: the image request is cleared and the flow layout is emptied before new chips are added.
 */
package com.ixneren.dxkt.modules.home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.view.FlowLayout;
import com.ixneren.dxkt.modules.home.domain.ArticleListBean;
import com.example.doxue.R;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleListBean.DataBean, BaseViewHolder> {

    private Context context;
    private LayoutInflater mInflater;

    public ArticleListAdapter(@LayoutRes int layoutResId, @Nullable List<ArticleListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean.DataBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        ImageView image = helper.getView(R.id.image);
        FlowLayout tagflowlayout = helper.getView(R.id.tagflowlayout);
        tv_title.setText(item.getArticle_title());
        tv_tag.setText(item.getTag());
        // An empty or null URL goes to the else branch, which cancels any pending Glide load for
        // this view and blanks it, so a recycled row never shows another article's cover.
        if (!TextUtils.isEmpty(item.getMiddle_img())) {

            ImageLoader.load(context, item.getMiddle_img(), image);

        } else {
            Glide.with(context).clear(image);
            image.setImageDrawable(null);
        }
        // Chips are rebuilt on every bind; without clearing, a reused row would keep the previous
        // article's tags and append the new ones after them.
        tagflowlayout.removeAllViews();
        tagflowlayout.setGravity(Gravity.CENTER);
        // show at most two tags
        for(int i = 0; i < (item.getTags().size()< 2 ? item.getTags().size(): 2); i++) {
            TextView tv = new TextView(context);
            tv.setText(item.getTags().get(i));
            tv.setTextSize(12);
            tv.setBackgroundResource(R.drawable.article_flowlayout_tag_bg);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_167));
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            // Only a right margin is set, which leaves a base6dp gap after each chip, including
            // the last one.
            params.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.base6dp), 0);
            tagflowlayout.addView(tv, params);
        }

    }

}
