/*
 * Shows each reply to a follow-up as a single text line of the form "name: reply", using the name
 * given when the adapter was built.
 */
package com.ixneren.dxkt.modules.qa.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.qa.bean.QaListBean;
import com.example.doxue.R;

import java.util.List;

public class QaDetailsLevelAdapter extends BaseQuickAdapter<QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean.OwdZAnswerBean,BaseViewHolder> {
    private Context context;
    /**
     * One nickname is shared by every row, so all replies in this list are labelled with the same
     * author.
     */
    private String nickname;
    private String header_url;

    public QaDetailsLevelAdapter(int layoutResId, @Nullable List<QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean.OwdZAnswerBean> data, Context context , String header_url,String nickname) {
        super(layoutResId, data);
        this.context = context;
        this.nickname=nickname;
        this.header_url=header_url;
    }

    @Override
    protected void convert(BaseViewHolder helper, QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean.OwdZAnswerBean item) {
        TextView tv_title= (TextView) helper.getView(R.id.tv_title);
        // With nickname "A" and reply "ok", the row reads "A: ok".
        tv_title.setText(nickname+": "+item.getOwd_z_answer_desc());

    }
}
