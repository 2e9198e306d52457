/*
 * Shows the logged-in user's messages in a list, reports a tapped unread message to the server as
 * read, and opens the message's link in a web view. onCreate creates the shared list before
 * initView, so the adapter and the click handler both work on that one list object, and only then
 * calls getData. getData refills that list in place on success. checkMessage changes the same
 * message object that the list holds, so the tapped row redraws as read without reloading the
 * list.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.ui.ImageAdapterWebview;
import com.ixneren.dxkt.modules.personal.adapter.PersonalMessageAdapter;
import com.ixneren.dxkt.modules.personal.domain.MessageBean;
import com.example.doxue.R;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: 登录用户的消息, 点开即为已读, 有链接的打开其网页
 */
public class MessageActivityNew extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Shared by the adapter and the click handler, so it is refilled in place rather than
     * replaced; a new list here would leave the click handler indexing data the adapter no longer
     * shows.
     */
    private List<MessageBean.DataBean> list;
    private PersonalMessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_new);
        ButterKnife.bind(this);
        initToolbar("消息中心");
        // Must exist before initView, because the adapter is built around this exact list.
        list = new ArrayList<>();
        initView();
        getData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new PersonalMessageAdapter(R.layout.item_personal_message, list, this);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean.DataBean message = list.get(position);
                // "0" marks a message as unread, and only unread messages trigger the server call.
                // The link below opens straight away without waiting for that call to finish.
                if ("0".equals(message.getIs_check())) {
                    checkMessage(message, position);
                }
                // A null or empty jump_url means the tap only marks the message read and opens
                // nothing.
                if (!TextUtils.isEmpty(message.getJump_url())) {
                    Intent intent = new Intent(context, ImageAdapterWebview.class);
                    intent.putExtra("url", message.getJump_url());
                    startActivity(intent);
                }
            }
        });
    }

    private void getData() {
        RetrofitSingleton.getInstance().getsApiService().getMessageData(getUserUid() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // Any flag other than 1 shows the server's msg and leaves the current list
                    // untouched.
                    if (jsonObject.get("flag").getAsInt() != 1) {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                        return;
                    }
                    MessageBean messageBean = new Gson().fromJson(jsonObject, MessageBean.class);
                    // Clearing and refilling the same list object keeps it shared with the click
                    // handler, which reads list.get(position).
                    list.clear();
                    list.addAll(messageBean.getData());
                    messageAdapter.setNewData(list);
                    // An empty result still clears the rows shown earlier, and a toast says there
                    // are no messages.
                    if (list.isEmpty()) {
                        ToastUtil.showShort("暂无消息");
                    }
                }, throwable -> ToastUtil.showShort("加载失败"));
    }

    private void checkMessage(final MessageBean.DataBean message, final int position) {
        RetrofitSingleton.getInstance().getsApiService().checkMessage(getUserUid() + "", message.getMessage_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // The row is changed only after the server confirms with flag 1. Failures are
                    // ignored silently, so is_check stays "0" and the next tap sends the request
                    // again.
                    if (jsonObject.get("flag").getAsInt() == 1) {
                        message.setIs_check("1");
                        messageAdapter.notifyItemChanged(position);
                        // Result code 101 tells the activity that opened this screen that at least
                        // one message changed to read.
                        setResult(101);
                    }
                }, throwable -> {
                });
    }
}
