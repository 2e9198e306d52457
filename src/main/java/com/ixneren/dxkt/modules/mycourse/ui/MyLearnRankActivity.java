/*
 * Opens the study ranking screen with an empty list adapter, then asks the server for the ranking
 * of the stored user and hands the top-ten entries to the adapter. The adapter must exist before
 * getData runs, because the response callback writes straight into it.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.example.doxue.R;
import com.google.gson.Gson;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.mycourse.adapter.MyLearnRankAdapter;
import com.ixneren.dxkt.modules.mycourse.domain.MyLearnRankRecycleviewData;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 学习排行: the ten who studied longest (PersonalCenterFragment's 当前排名).
 */
public class MyLearnRankActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private MyLearnRankAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_learn_rank);
        ButterKnife.bind(this);
        initToolbar("学习排行");
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Starting from an empty list lets the screen draw before the network response arrives.
        adapter = new MyLearnRankAdapter(R.layout.item_my_learn_rank, new ArrayList<>(), this);
        recycleview.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // The uid comes from the user saved in SharedPreferenceUtil, not from getUserUid() as in
        // the message screen.
        RetrofitSingleton.getInstance().getsApiService()
                .getRankList(SharedPreferenceUtil.getInstance().getUser().getUidString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // When flag is not 1, the server's msg is shown and the list stays empty.
                    if (jsonObject.get("flag").getAsInt() != 1) {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                        return;
                    }
                    MyLearnRankRecycleviewData data = new Gson().fromJson(jsonObject, MyLearnRankRecycleviewData.class);
                    // Only the user_top_ten part of the response is shown. It replaces whatever
                    // the adapter held before.
                    adapter.setNewData(data.getData().getUser_top_ten());
                }, throwable -> ToastUtil.showShort("加载失败"));
    }
}
