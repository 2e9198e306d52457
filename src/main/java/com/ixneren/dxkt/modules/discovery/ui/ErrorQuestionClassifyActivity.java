/*
 * Lists subjects, each with a question count, for either the user's saved questions or their wrong
 * questions, and opens the matching detail screen when a subject is tapped. onCreate picks the
 * mode once from the launching intent's data path and stores it in type. Both the request chosen
 * in initData and the screen opened on a click depend on type. The list is rebuilt from the server
 * on every onResume, so the counts refresh on returning from a detail screen.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.adapter.ErrorQuestionClassifyAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ErrorQuestionClassifyBean;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ErrorQuestionClassifyActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private Context context;
    private ArrayList<ErrorQuestionClassifyBean.DataBean> list;
    private ErrorQuestionClassifyAdapter errorQuestionClassifyAdapter;
    private int type = 1;//1 为收藏题目 2为错题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_error_question_classify);
        context = this;
        ButterKnife.bind(this);
        String title = "";
        // Any path containing "collection" selects saved questions; every other path selects wrong
        // questions. The intent must carry data.
        if (getIntent().getData().getPath().contains("collection")) {
            type = 1;
            title = "我的收藏";
        } else {
            type = 2;
            title = "我的错题";
        }
        initToolbar(title);
        // initView runs before any data exists; list is still null here and is first filled by
        // initData, called from onResume.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Each resume replaces the list rather than appending to it. The click handler reads this
        // field, so it always sees the newest list.
        list = new ArrayList<>();
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // Both branches fill the list in the same way; only the endpoint differs.
        if (type == 1) {
            RetrofitSingleton.getInstance().getsApiService()
                    .getCollectionCount(uidString).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        list.addAll(bean.getData());
                        errorQuestionClassifyAdapter.setNewData(list);
                    }, Throwable::printStackTrace);
        } else {
            RetrofitSingleton.getInstance().getsApiService()
                    .getErrorCount(uidString).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        list.addAll(bean.getData());
                        errorQuestionClassifyAdapter.setNewData(list);
                    }, Throwable::printStackTrace);
        }

    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        errorQuestionClassifyAdapter = new ErrorQuestionClassifyAdapter(R.layout.item_error_question_classify, list, context);
        recycleview.setAdapter(errorQuestionClassifyAdapter);
        errorQuestionClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that come before the first response has filled the list.
                if (list == null || list.size() == 0) return;
                // A subject with a zero count opens nothing and shows a notice instead.
                if (list.get(position).getCount() == 0) {
                    ToastUtil.showShort("该项目下没有数据");
                    return;
                }
                Intent intent = null;
                // Wrong questions open ErrorBookActivity and saved ones open
                // QuestionCollectionListActivity; both receive the subject id as subject_id.
                if (type == 2) {
                    intent = new Intent(context, ErrorBookActivity.class);
                    intent.putExtra("subject_id", list.get(position).getId());
                    startActivity(intent);
                } else {
                    intent = new Intent(context, QuestionCollectionListActivity.class);
                    intent.putExtra("subject_id", list.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }


}
