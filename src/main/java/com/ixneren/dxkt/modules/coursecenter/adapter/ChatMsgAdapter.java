/*
 * Binds chat messages to list rows. Each row shows the sender name, the message's rich text and a
 * role tag that is visible only for host or panelist senders.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doxue.R;
import com.gensee.common.RoleType;
import com.gensee.entity.ChatMsg;
import com.gensee.view.MyTextViewEx;

import java.util.List;

public class ChatMsgAdapter extends BaseQuickAdapter<ChatMsg,BaseViewHolder>{

    private Context context;

    public ChatMsgAdapter(int layoutResId, @Nullable List<ChatMsg> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Each row is bound again when reused, so every view is set on every call.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatMsg item) {
        TextView img_role = (TextView) helper.getView(R.id.img_role);
        MyTextViewEx tv_content = (MyTextViewEx) helper.getView(R.id.tv_content);
        TextView tv_nickname = (TextView) helper.getView(R.id.tv_nickname);
        tv_nickname.setText(item.getSender());
        // 设置富文本的聊天消息
        tv_content.setRichText(item.getRichText());
        // 设置角色标签
        String role = "";
        // The host check runs first, so a role that passes both checks gets the 教师 tag.
        if(RoleType.isHost(item.getSenderRole())){
            role = "教师";
            img_role.setVisibility(View.VISIBLE);
        }else if(RoleType.isPanelist(item.getSenderRole())){
            role = "助教";
            img_role.setVisibility(View.VISIBLE);
        }else{
            img_role.setVisibility(View.GONE);
        }
        // role stays empty for other senders, so a reused row cannot keep an earlier tag even
        // though the tag is also hidden.
        img_role.setText(role);
    }
}
