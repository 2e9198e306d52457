/*
 * Shows the chat of a playback session as a vertical list and appends batches of messages through
 * an internal handler, so the list and the adapter are changed only on that handler's thread.
 * sendMessage wraps a batch in a message with what 11; the handler appends it to chatList,
 * refreshes the adapter and scrolls to the newest item. A message with what 12 appends a page and
 * scrolls to the top, or only shows a toast when isMoreChat is false. onDestroy removes any
 * pending messages of both kinds.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.modules.coursecenter.adapter.ChatMsgAdapter;
import com.example.doxue.R;
import com.gensee.entity.ChatMsg;
import com.gensee.holder.chat.ExpressionResource;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSImplChatView;
import com.gensee.vod.VodSite;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class VodChatFragment extends Fragment {

    public static final int CHATMSG = 1;
    public static final int CHATMSGSENDSUCCESS = 2;

    private View mView;
    private UserInfo mUserInfo;
    private String vodId;
    private GSImplChatView mGSImplChatView;

    /**
     * The adapter holds this same list object, so adding to it and then calling
     * notifyDataSetChanged is what makes new messages appear.
     */
    private ArrayList<ChatMsg> chatList = new ArrayList<>();

    private int chatPage = 1;            //聊天分页
    private boolean isMoreChat = true;  //是否有更多聊天
    private ChatMsgAdapter chatMsgAdapter;

    @BindView(R.id.recycleview_chat)
    RecyclerView recycleviewChat;

    /**
     * Created without a looper argument, so it handles messages on the looper of the thread that
     * built the fragment.
     */
    protected Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {

            // A message that arrives before onCreateView has bound recycleviewChat is dropped, and
            // its batch is lost rather than kept for later.
            if (recycleviewChat == null)
                return;
            switch (msg.what) {
                case 11:
                    chatList.addAll((List<ChatMsg>) msg.obj);
                    if (chatMsgAdapter != null) {
                        chatMsgAdapter.notifyDataSetChanged();
                    }
                    if (recycleviewChat != null
                            && recycleviewChat.getLayoutManager() != null) {
                        // Targets the last item; for example, appending 3 messages to 5 scrolls to
                        // position 7.
                        recycleviewChat.getLayoutManager().smoothScrollToPosition(recycleviewChat,
                                null, chatMsgAdapter.getItemCount() - 1);
                    }
                    break;
                case 12:
                    // When isMoreChat is false the batch is ignored and only the toast is shown.
                    if (isMoreChat) {
                        chatList.addAll((List<ChatMsg>) msg.obj);
                        chatMsgAdapter.notifyDataSetChanged();
                        if (recycleviewChat != null
                                && recycleviewChat.getLayoutManager() != null) {
                            recycleviewChat.getLayoutManager().smoothScrollToPosition(recycleviewChat,
                                    null, 0);
                        }
                    } else {
                        ToastUtil.showShort("没有更多记录了");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Hides the soft keyboard only when the input method is active and the focused view has a
     * window token, since hideSoftInputFromWindow needs that token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Casts the host activity, so the fragment must be attached to a LivePlayBackActivity; any
     * other host makes this throw ClassCastException.
     */
    public VodSite getVodSite() {
        return ((LivePlayBackActivity) getActivity()).getVodSite();
    }

    @Override
    public void onDestroy() {
        // Clearing the queue here keeps handled messages from changing chatList and the adapter
        // after the fragment is destroyed.
        myHandler.removeMessages(11);
        myHandler.removeMessages(12);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout params are not resolved against
        // a container.
        mView = inflater.inflate(R.layout.fragment_vodchat, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    /**
     * Needs the bound recycleviewChat, so it runs after ButterKnife.bind. The adapter it creates
     * must exist before the handler calls notifyDataSetChanged for what 12, which has no null
     * check there.
     */
    private void initView() {
        // 初始化聊天表情
        ExpressionResource.initExpressionResource(getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleviewChat.setLayoutManager(linearLayoutManager);
        chatMsgAdapter = new ChatMsgAdapter(R.layout.item_live_chatmsg, chatList, getActivity());
        recycleviewChat.setAdapter(chatMsgAdapter);
    }

    /**
     * May be called from another thread. The handler reads the list only when it runs, so the
     * caller should not change the list after passing it in.
     */
    public void sendMessage(List<ChatMsg> list) {
        if (myHandler == null)
            return;
        myHandler.sendMessage(myHandler.obtainMessage(11, list));
    }
}
