package com.ixneren.dxkt.modules.personal.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.modules.personal.domain.MessageBean;
import com.example.doxue.R;
import com.renraro.ixneren.localfileutils.TimeUtils;

import java.util.List;

public class PersonalMessageAdapter extends BaseQuickAdapter<MessageBean.DataBean,BaseViewHolder>{

private Context context;
    public PersonalMessageAdapter(@LayoutRes int layoutResId, @Nullable List<MessageBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean.DataBean bean ) {
        TextView msg_title = (TextView) holder.getView(R.id.msg_title);
        TextView msg_time = (TextView) holder.getView(R.id.msg_time);
        TextView msg_content = (TextView) holder.getView(R.id.msg_content);
        ImageView image = (ImageView)holder.getView(R.id.msg_pic);
        ImageView iv_redpot = (ImageView) holder.getView(R.id.iv_redpot);

        msg_title.setText(bean.getTitle());
        msg_time.setText(TimeUtils.getDateTime(Long.parseLong(bean.getCtime()) * 1000));
        msg_content.setText(bean.getContent());
        //有图片时加载图片
        if (!TextUtils.isEmpty(bean.getImg())) {
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundTransform(6,0));
            options.error(R.mipmap.image_default);
            options.placeholder(R.mipmap.image_default);
            Glide.with(context).load(bean.getImg().replaceAll("http:","https:")).apply(options).into(image);
        }
        if (bean.getIs_check().equals("0")) {
            iv_redpot.setVisibility(View.VISIBLE);
        } else {
            iv_redpot.setVisibility(View.GONE);
        }

    }

}
