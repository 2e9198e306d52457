/*
 * Lists the papers of one group in a vertical list and opens DoProblemsActivity for the tapped
 * paper. The caller passes the whole ExamPaperListBean under "data" and the group's index under
 * "index", and every lookup goes through data.get(index). Views are bound in onCreateView, then
 * onActivityCreated reads the arguments and builds the list, so arguments must be set before the
 * fragment is attached.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.modules.discovery.adapter.SelectExamPaperAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperListBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;

import org.piwik.sdk.extra.TrackHelper;

public class SelectExamPaperFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private ExamPaperListBean examPaperListBean;
    private SelectExamPaperAdapter paperAdapter;
    private int index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_select_exampaper, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Bundle.getInt gives 0 when "index" is absent, so the first group is shown by default.
        index = arguments.getInt("index");
        examPaperListBean = (ExamPaperListBean) arguments.getSerializable("data");
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        // The adapter gets the chosen group's item list, so list positions match item indexes in
        // the click handler.
        paperAdapter = new SelectExamPaperAdapter(R.layout.item_select_exampaper, examPaperListBean.getData().get(index).getItems());
        recycleview.setAdapter(paperAdapter);
        paperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logs an impression named with the group title and the tapped paper, then opens
                // it.
                TrackHelper.track().impression("做题_套卷演练-" + examPaperListBean.getData().get(index).getTitle() + "_进入做题").piece(examPaperListBean.getData().get(index).getItems().get(position).getPaper()).with(MyApplication.getInstance().getTracker());
                Intent intent = new Intent(getActivity(), DoProblemsActivity.class);
                intent.putExtra("id", examPaperListBean.getData().get(index).getItems().get(position).get_id().get$id());
                // Type 0 is passed with the paper id read from the item's nested id object.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty; all loading happens in onActivityCreated.
     */
    @Override
    protected void lazyLoad() {

    }
}
