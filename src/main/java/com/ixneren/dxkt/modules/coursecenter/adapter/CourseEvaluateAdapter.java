/*
 * Binds one course review per list row: nickname, content with a fallback text, star rating,
 * avatar and formatted time. BaseQuickAdapter calls convert for each visible row with the DataBean
 * at that position.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCommentsBean;
import com.example.doxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseEvaluateAdapter extends BaseQuickAdapter<CourseCommentsBean.DataBean, BaseViewHolder> {
    private Context context;

    public CourseEvaluateAdapter(@LayoutRes int layoutResId, @Nullable List<CourseCommentsBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCommentsBean.DataBean item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        helper.setText(R.id.tv_nickname, item.getUname());

        // Null or empty content shows the fixed placeholder text instead of a blank line.
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getContent()) ? "该用户没有填写评论内容" : item.getContent());
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // score must be a numeric string such as "4.5". Float.parseFloat throws on null or
        // non-numeric text.
        ratingBar.setRating(Float.parseFloat(item.getScore()));
        CircleImageView imageView = helper.getView(R.id.img_header);
        // Without an avatar URL, the bundled head image is still loaded through Glide. That
        // replaces any earlier image request on a recycled row.
        if (!TextUtils.isEmpty(item.getHeadimg())) {
            Glide.with(context).load(item.getHeadimg()).into(imageView);
        } else {
            Glide.with(context).load(R.mipmap.head).into(imageView);
        }
        // ctime must be an integer string. It is passed to MyTimeUtils with pattern yyyy.MM.dd
        // HH:mm, and Long.parseLong throws on anything else.
        tv_time.setText(MyTimeUtils.TimeStamp2date("yyyy.MM.dd HH:mm", Long.parseLong(item.getCtime())));

    }
}
