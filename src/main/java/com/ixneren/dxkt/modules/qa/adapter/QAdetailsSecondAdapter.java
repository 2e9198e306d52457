/*
 * Binds one question-comment entry to a row built from the layout id given to the constructor,
 * showing the poster's name, a title, an avatar loaded with Glide, and a date. The base adapter
 * calls convert for each item as its row is bound.
 */
package com.ixneren.dxkt.modules.qa.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.modules.qa.bean.CourseQAListBean;
import com.example.doxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QAdetailsSecondAdapter extends BaseQuickAdapter<CourseQAListBean.DataBean.QstCommentsBeanX, BaseViewHolder> {
    private Context context;

    public QAdetailsSecondAdapter(int layoutResId, @Nullable List<CourseQAListBean.DataBean.QstCommentsBeanX> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseQAListBean.DataBean.QstCommentsBeanX item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        helper.setText(R.id.tv_nickname, item.getUser_name());
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_answer = helper.getView(R.id.tv_answer);
        // When the title is empty, the description is shown instead with each "<img src ... />"
        // tag stripped; the lazy match stops at the first "/>", so "a<img src=\"x\"/>b" becomes
        // "ab".
        tv_title.setText(TextUtils.isEmpty(item.getQst_title()) ? item.getQst_description().replaceAll("<img src(.*?)/>","") : item.getQst_title());
        CircleImageView img_header = helper.getView(R.id.img_header);
        // An empty avatar URL falls back to the bundled head image, so a recycled row does not
        // keep the previous item's picture.
        if (!TextUtils.isEmpty(item.getUser_headimg())) {
            Glide.with(context).load(item.getUser_headimg()).into(img_header);
        } else {
            Glide.with(context).load(R.mipmap.head).into(img_header);
        }
        // The creation time is parsed as a numeric timestamp and formatted as year, month and day
        // with Chinese unit characters.
        tv_time.setText(MyTimeUtils.TimeStamp2date("yyyy年MM月dd日", Long.parseLong(item.getCtime())));
    }
}
