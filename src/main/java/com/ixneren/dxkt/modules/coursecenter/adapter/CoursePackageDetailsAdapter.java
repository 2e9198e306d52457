/*
 * Lists the videos of a course package, each row showing a cover image and the video title. Only
 * non-empty cover URLs are loaded. They get rounded corners of radius 12, a default image while
 * loading or on failure, and RGB_565 decoding.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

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
import com.ixneren.dxkt.modules.coursecenter.domain.CoursePackageDetailsBean;
import com.example.doxue.R;

import java.util.List;

public class CoursePackageDetailsAdapter extends BaseQuickAdapter<CoursePackageDetailsBean.DataBean.VideosBean, BaseViewHolder> {
    public CoursePackageDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<CoursePackageDetailsBean.DataBean.VideosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageDetailsBean.DataBean.VideosBean item) {
        ImageView imageView = helper.getView(R.id.image);
        TextView textView = helper.getView(R.id.title);
        // With an empty URL no load is started. The ImageView keeps whatever drawable the layout
        // or a recycled row already gives it.
        if (!TextUtils.isEmpty(item.getImgurl())) {
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundTransform(12, 0));
            options.error(R.mipmap.image_default);
            options.placeholder(R.mipmap.image_default);
            options.format(DecodeFormat.PREFER_RGB_565);
            // mContext is the base adapter's context, and Glide ties the request's lifecycle to
            // it.
            Glide.with(mContext).load(item.getImgurl()).apply(options).into(imageView);
        }
        textView.setText(item.getVideo_title());
    }
}
