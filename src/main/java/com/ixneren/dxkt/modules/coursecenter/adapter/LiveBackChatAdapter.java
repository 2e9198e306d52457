/*
 * Binds replayed chat messages into rows that show the sender's name and text, and gives each row
 * a text colour and badge based on the sender's role.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doxue.R;
import com.gensee.entity.ChatMsg;

import java.util.List;

public class LiveBackChatAdapter extends BaseQuickAdapter<ChatMsg, BaseViewHolder> {
    private Context context;
    public LiveBackChatAdapter(int layoutResId, @Nullable List<ChatMsg> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsg item) {
        ImageView imageView = helper.getView(R.id.img_role);
        TextView tvChatContent = helper.getView(R.id.tv_content);
        // The text is the sender, a colon, a space, then the content: sender A and content hi give
        // "A: hi".
        tvChatContent.setText(item.getSender() +": "+ item.getContent());
        // Role 7 gets the teacher colour and icon and role 4 gets the assistant colour and icon;
        // every other role uses the plain colour with the icon hidden. Each branch sets the
        // colour, the visibility and the image, so recycled rows carry nothing over.
        if (item.getSenderRole() == 7) {//老师
            tvChatContent.setTextColor(ContextCompat.getColor(context,R.color.color_ff8));
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.liveplay_chatarea_icon_teacher);
        } else if (item.getSenderRole() == 4) {//助教
            tvChatContent.setTextColor(ContextCompat.getColor(context,R.color.theme));
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.liveplay_chatarea_icon_assistant);
        } else {
            tvChatContent.setTextColor(ContextCompat.getColor(context,R.color.color_33));
            imageView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.nocheck_the_number);
        }
    }
}
