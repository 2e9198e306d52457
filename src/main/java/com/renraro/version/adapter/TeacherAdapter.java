/*
 * Binds teacher records into BaseQuickAdapter rows. Each row gets its name, title and intro text,
 * and the head image is loaded through ImageLoader from head_img4. When that field is empty, the
 * bundled default head image is shown instead.
 */
package com.renraro.version.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.ImageLoader;
import com.example.doxue.R;
import com.renraro.version.bean.TeacherBean;

import java.util.List;

/**
 * 讲师列表适配器
 */

public class TeacherAdapter extends BaseQuickAdapter<TeacherBean.DataBean, BaseViewHolder> {

    /**
     * Context handed to ImageLoader for both image paths.
     */
    private Context context;

    /**
     * layoutResId is the row layout whose views convert looks up by id. data is marked Nullable.
     */
    public TeacherAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean.DataBean item) {
        ImageView mImageLogo = (ImageView) helper.getView(R.id.iv_teacher_logo);
        TextView mTeacherName = (TextView) helper.getView(R.id.tv_teacher_name);
        TextView mTeacherTitle = (TextView) helper.getView(R.id.tv_teacher_title);
        TextView mTeacherIntro = (TextView) helper.getView(R.id.tv_teacher_intro);

        mTeacherName.setText(item.getName());
        mTeacherTitle.setText(item.getTitle());
        mTeacherIntro.setText(item.getInro());

        // TextUtils.isEmpty treats null and "" alike, so both show R.mipmap.head instead of
        // loading a URL.
        if(!TextUtils.isEmpty(item.getHead_img4())){
            ImageLoader.loadHead(context,item.getHead_img4(),mImageLogo);
        }else{
            ImageLoader.load(context, R.mipmap.head, mImageLogo);
        }

    }
}
