/*
 * Full-screen dialog that shows a vote group from the Gensee player as a list of questions and
 * submits the answers back through the same Player. onCreate sizes the window; initView then
 * starts a four-second countdown and attaches the adapter to the list field. setData fills the
 * title, rebuilds the list from the group's questions and enables submit only while results are
 * unpublished. setUserSubmit marks every item as submitted. setData uses views bound in onCreate,
 * so the dialog must have been created before it is called.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.modules.coursecenter.adapter.LiveVoteAdapter;
import com.ixneren.dxkt.modules.coursecenter.adapter.VoteMultipleItem;
import com.example.doxue.R;
import com.gensee.player.Player;
import com.gensee.vote.VotePlayerGroup;

import java.util.ArrayList;
import java.util.List;

public class LiveVoteDialog extends Dialog {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.rl_count_time)
    RelativeLayout rlCountTime;
    @BindView(R.id.cardview)
    CardView cardview;
    private Context context;
    private List<VoteMultipleItem> list = new ArrayList<>();
    private LiveVoteAdapter liveVoteAdapter;
    private VotePlayerGroup playerGroup;
    private Player mPlayer;
    /**
     * Kept so setData can restart the same countdown when a new unpublished vote arrives.
     */
    private CountDownTimer start;

    public LiveVoteDialog(@NonNull Context context, Player mPlayer) {
        super(context, R.style.GuideFloatDialog);
        this.context = context;
        this.mPlayer = mPlayer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_vote);
        ButterKnife.bind(this);
        Window window = getWindow();
        //设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.getScreenWidth(context);
        lp.height = DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context);
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        //倒计时4秒,结束后隐藏投票卡片并显示倒计时布局
        start = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                cardview.setVisibility(View.VISIBLE);
                rlCountTime.setVisibility(View.GONE);
                // Remaining time is truncated to whole seconds, so 2500 ms left shows 2.
                tvCountTime.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // When the timer ends, the vote card is hidden and the countdown layout shown, the
                // reverse of what each tick sets.
                cardview.setVisibility(View.GONE);
                rlCountTime.setVisibility(View.VISIBLE);
            }
        };
        start.start();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        liveVoteAdapter = new LiveVoteAdapter(context, list);
        recycleview.setAdapter(liveVoteAdapter);
    }

    @OnClick({R.id.btn_submit, R.id.tv_close})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submits the group stored by the last setData call to the player, then hides the
                // soft keyboard and closes the dialog.
                mPlayer.voteSubmit(playerGroup);
                SystemUtils.hideKeyboard(view);
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    public void setData(VotePlayerGroup playerGroup) {
        this.playerGroup = playerGroup;
        tvTitle.setText(playerGroup.getM_strText());
        list.clear();
        // Items are rebuilt with the submitted flag false, so a fresh setData clears any earlier
        // setUserSubmit.
        list.addAll(initData(playerGroup,false));
        liveVoteAdapter.notifyDataSetChanged();
        // Published results disable submission; otherwise submit is enabled and the countdown
        // restarts from four seconds.
        if (playerGroup.isM_bPublishResult()) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
            start.start();
        }
    }

    public void setUserSubmit() {
        for (int i =0 ;i<list.size();i++){
            list.get(i).setUserSubmit(true);
        }
        liveVoteAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one item per question and sums its answer totals into total; e.g. answers with totals
     * 3, 5 and 2 give 10. Single and multi questions become item type 1 and text questions type 2;
     * any other type string adds no item.
     */
    private List<VoteMultipleItem> initData(VotePlayerGroup playerGroup, boolean isUserSubmit) {
        List<VoteMultipleItem> list = new ArrayList<>();
        for (int i = 0; i < playerGroup.getM_questions().size(); i++) {
            int total = 0;
            for (int j = 0; j < playerGroup.getM_questions().get(i).getM_answers().size(); j++) {
                total += playerGroup.getM_questions().get(i).getM_answers().get(j).getTotal();
            }
            switch (playerGroup.getM_questions().get(i).getM_strType()) {
                case "single":
                    list.add(new VoteMultipleItem(1, playerGroup.getM_questions().get(i), playerGroup.isM_bPublishResult(), playerGroup.isM_bPublish(), total,isUserSubmit));
                    break;
                case "multi":
                    list.add(new VoteMultipleItem(1, playerGroup.getM_questions().get(i), playerGroup.isM_bPublishResult(), playerGroup.isM_bPublish(), total,isUserSubmit));
                    break;
                case "text":
                    list.add(new VoteMultipleItem(2, playerGroup.getM_questions().get(i), playerGroup.isM_bPublishResult(), playerGroup.isM_bPublish(), total, isUserSubmit));
                    break;
            }
        }
        return list;
    }
}
