/*
 * Shows and sends public chat for a live-session Player. initView registers this fragment as the
 * player's chat listener. Incoming public messages get a timestamp and are posted as CHATMSG to a
 * Handler, and handleMessage appends them to the adapter and scrolls to the newest one. The send
 * button builds a ChatMsg from the player's own user info and the edit box, then calls
 * chatToPublic. The callback posts CHATMSGSENDSUCCESS, which handleMessage does not act on. The
 * adapter and the list view are touched only inside handleMessage.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.modules.coursecenter.adapter.ChatMsgAdapter;
import com.example.doxue.R;
import com.gensee.entity.ChatMsg;
import com.gensee.holder.chat.ExpressionResource;
import com.gensee.player.OnChatListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.ChatEditText;
import com.gensee.view.GSImplChatView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The lint rule for fragments with constructor arguments is silenced here; mPlayer is set only
 * through that constructor.
 */
@SuppressLint("ValidFragment")
public class ChatFragment extends Fragment implements OnChatListener {
    public static final int CHATMSG = 1;
    public static final int CHATMSGSENDSUCCESS = 2;
    @BindView(R.id.recycleview_chatmsg)
    RecyclerView recycleviewChatmsg;
    @BindView(R.id.chat_edittext)
    ChatEditText chatEdittext;
    @BindView(R.id.but_send)
    TextView butSend;
    private ArrayList<ChatMsg> chatList = new ArrayList<ChatMsg>();
    private View mView;
    private UserInfo mUserInfo;
    private GSImplChatView mGSImplChatView;
    private ChatMsgAdapter chatMsgAdapter;
    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, so adapter
     * changes run there whatever thread the chat callbacks arrive on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CHATMSG) {
                ChatMsg chatMsg = (ChatMsg) msg.obj;
                // This sets the timestamp a second time, to the moment the message is handled
                // rather than the moment it was received.
                chatMsg.setTimeStamp(System.currentTimeMillis());
                chatMsgAdapter.addData(chatMsg);
                // Scrolls to the last index, getItemCount() - 1, so the message just appended is
                // brought into view.
                recycleviewChatmsg.getLayoutManager().smoothScrollToPosition(recycleviewChatmsg, null, chatMsgAdapter.getItemCount() - 1);
            }

            super.handleMessage(msg);
        }
    };
    private Player mPlayer;

    public ChatFragment(Player player) {
        this.mPlayer = player;

    }

    // 隐藏软键盘
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isActive = imm.isActive();
        if (isActive) {
            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                // 隐藏输入法
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.imchat, null);
        // Binding must come before initView, because initView uses recycleviewChatmsg.
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // The expression resources are loaded before any message row can be drawn.
        ExpressionResource.initExpressionResource(getActivity());
        // The listener is set before chatMsgAdapter exists. An early callback only queues a
        // message, and it is handled after initView has returned on the handler's thread.
        mPlayer.setOnChatListener(this);

        // A vertical list that is not reversed keeps the oldest message at the top, and appended
        // messages land at the bottom.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewChatmsg.setLayoutManager(mLinearLayoutManager);
        chatMsgAdapter = new ChatMsgAdapter(R.layout.item_live_chatmsg, chatList, getActivity());
        recycleviewChatmsg.setAdapter(chatMsgAdapter);
    }

    @OnClick({R.id.tv_input, R.id.but_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_input:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // This toggles the keyboard, so tapping the input area a second time hides it
                // again.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.but_send:
                // TextUtils.isEmpty treats both null and the empty string as empty, so neither is
                // sent.
                if (TextUtils.isEmpty(chatEdittext.getChatText())) {
                    ToastUtil.showShort("聊天信息不能为空");
                    return;
                }
                final ChatMsg chatMsg = new ChatMsg(mPlayer.getSelfInfo().getId(), mPlayer.getSelfInfo().getName(), chatEdittext.getChatText(),
                        chatEdittext.getRichText(), false);
                chatMsg.setChatMsgType(0);
                // A random UUID gives each outgoing message its own id.
                chatMsg.setId(UUID.randomUUID().toString());
                chatMsg.setSenderRole(mPlayer.getSelfInfo().getRole());
                // The callback posts the sent message whatever arg0 reports, and handleMessage
                // ignores the CHATMSGSENDSUCCESS type, so this path never adds the local copy to
                // the list.
                mPlayer.chatToPublic(chatMsg, new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean arg0, int id, String desc) {
                        Message message = new Message();
                        message.what = CHATMSGSENDSUCCESS;
                        message.obj = chatMsg;
                        handler.sendMessage(message);
                    }
                });
                break;
        }
    }

    /**
     * Lets other code push a message into the list by the same timestamp-and-post path as incoming
     * public chat.
     */
    public void sendMessage(ChatMsg chatMsg) {
        onChatWithPublic(chatMsg);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


    }

    @Override
    public void onMute(boolean b) {

    }

    @Override
    public void onPublish(boolean b) {

    }

    @Override
    public void onReconnection() {

    }

    @Override
    public void onChatWithPerson(ChatMsg chatMsg) {

    }

    @Override
    public void onChatWithPublic(ChatMsg obj) {
        obj.setTimeStamp(System.currentTimeMillis());
        Message message = new Message();
        message.what = CHATMSG;
        message.obj = obj;
        // Posting instead of touching the adapter here moves the list update onto the handler's
        // thread.
        handler.sendMessage(message);
    }

    @Override
    public void onRoomMute(boolean b) {

    }

    @Override
    public void onChatcensor(String s, String s1) {
        // Logs both censor values joined by "#".
        Logger.e(s + "#" + s1);
    }

}
