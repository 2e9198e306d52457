/*
 * Shows the signed-in user's exam papers as a vertical list and opens one for answering when a row
 * is tapped. onCreate binds views, then initView builds the list, adapter and empty placeholder,
 * then getData requests the papers for the stored user id on an IO thread and handles the reply on
 * the main thread. The field list is shared: the adapter is built over it, the click listener
 * reads paper ids from it by position, and getData appends fetched items to it. Because of this,
 * initView must run before getData.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.ui.DoProblemsActivity;
import com.ixneren.dxkt.modules.tiku.adapter.MyExaminationAdapter;
import com.ixneren.dxkt.modules.tiku.bean.MyExaminationBean;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyExaminationActivity extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Backing rows for the adapter; the same instance is given to the adapter and filled later by
     * getData, so a row position is also an index into this list.
     */
    private List<MyExaminationBean.DataBean> list;
    private MyExaminationAdapter myExaminationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_examination);
        // Binding must happen before initView, which uses recycleview.
        ButterKnife.bind(this);
        initToolbar("我的试卷");
        initView();
        getData();
    }
    private void initView() {
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        myExaminationAdapter = new MyExaminationAdapter(R.layout.item_my_examination, list,context);
        // Placeholder image and message that the adapter shows while it has no rows, for example
        // before the request returns or when the user has no papers.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.tiku_empty_view, null);
        ((ImageView)emptyView.findViewById(R.id.img_emptyview)).setImageResource(R.mipmap.ktiku_refulse);
        ((TextView)emptyView.findViewById(R.id.tv_emptyview)).setText("你还未做过试卷哟,现在快去做一套~");
        myExaminationAdapter.setEmptyView(emptyView);
        myExaminationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, DoProblemsActivity.class);
                // The position indexes list directly because the adapter holds the same items in
                // the same order; type is always passed as 0 from this screen.
                intent.putExtra("id", list.get(position).getPaper_id());
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        recycleview.setAdapter(myExaminationAdapter);
    }

    private void getData() {
        String s = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService()
                .getMyExam(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myExaminationBean -> {
                    // A state of 1 is handled as success and the returned papers are appended. Any
                    // other state shows the server's msg and leaves the list unchanged. Network or
                    // parsing errors reach the second consumer instead and show a generic failure
                    // toast.
                    if (myExaminationBean.getState() == 1) {
                        list.addAll(myExaminationBean.getData());
                        myExaminationAdapter.setNewData(list);
                    } else {
                        ToastUtil.showShort(myExaminationBean.getMsg());
                    }
                }, throwable -> ToastUtil.showShort("加载失败"));
    }

}
