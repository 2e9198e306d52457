/*
 * Binds course rows from PlanCourseBean.DataBean. Each row shows the album title. When an image
 * URL is present, it also shows a cover loaded through Glide, with rounded corners and a default
 * image shown while loading or on failure.
 */
package com.ixneren.dxkt.modules.studyplan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.modules.studyplan.domain.PlanCourseBean;
import com.example.doxue.R;

import java.util.List;

public class PlanCourseAdapter extends BaseQuickAdapter<PlanCourseBean.DataBean, BaseViewHolder> {

    private Context context;

    public PlanCourseAdapter(@LayoutRes int layoutResId, @Nullable List<PlanCourseBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanCourseBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.image_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);


        // Glide is only called for a non-empty URL.
        if (!TextUtils.isEmpty(item.getImg_url())) {
            // GlideRoundTransform is built with 10 and CornerType.ALL so all corners are rounded;
            // RGB_565 decoding uses 2 bytes per pixel instead of 4, halving the cover's memory.
            RequestOptions override = new RequestOptions()
                    .optionalTransform(new GlideRoundTransform(10, 0, GlideRoundTransform.CornerType.ALL))
                    .error(R.mipmap.image_default)
                    .placeholder(R.mipmap.image_default)
                    .format(DecodeFormat.PREFER_RGB_565);
            // Glide.with(context) ties the request to that context's lifecycle.
            Glide.with(context).load(item.getImg_url())
                    .apply(override)
                    .into(imageView);
        }
        tvTitle.setText(item.getAlbum_title());

    }
}
