/*
 * Shows one sub-question of a cloze or reading item: its number, its title, its options, the
 * analysis text, the source, the knowledge points as tags, and per-option answer statistics.
 * onCreateView inflates the layout and binds the views. onActivityCreated then reads the question
 * bean and its index from the arguments and calls initView, which fills every view in a single
 * pass. Options become ClozeOptionsBean rows for ClozeOptiosAdapter, and answer counts become
 * StatisticalDataBean rows for StatisticalDataAdapter; every row carries both the user's answer
 * and the correct answer. lazyLoad is empty, so nothing is fetched here.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.component.view.FlowLayout;
import com.ixneren.dxkt.modules.discovery.adapter.ClozeOptiosAdapter;
import com.ixneren.dxkt.modules.discovery.adapter.StatisticalDataAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ClozeOptionsBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionClozeReadOptionBean;
import com.ixneren.dxkt.modules.discovery.domain.StatisticalDataBean;
import com.example.doxue.R;

import java.util.ArrayList;

/**
 * description：完形/阅读小题的选项、解析与统计
 */
public class QuestionClozeReadOptiosFragment extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.statistical_recycleview)
    RecyclerView statisticalRecycleview;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;
    @BindView(R.id.tv_options_title)
    TextView tvOptionsTitle;
    @BindView(R.id.tagflowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.ll_source)
    LinearLayout llSource;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    private View rootView;
    private QuestionClozeReadOptionBean questionsBean;
    private ClozeOptiosAdapter clozeOptiosAdapter;
    /**
     * Option rows for the first RecyclerView, rebuilt on every initView call.
     */
    private ArrayList<ClozeOptionsBean> list;
    /**
     * Zero-based index of this sub-question; it is shown as position + 1.
     */
    private int position;
    /**
     * Labels for the statistics rows by index, so the i-th answer count gets options[i]; there are
     * seven letters.
     */
    private String[] options={"A","B","C","D","E","F","G"};
    private ArrayList<StatisticalDataBean>  statisticalList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cloze_read_option, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The fragment must be created with arguments holding a serializable "options" bean and an
        // int "position".
        questionsBean = (QuestionClozeReadOptionBean) bundle.getSerializable("options");
        position = bundle.getInt("position");
        initView();
    }

    @Override
    protected void lazyLoad() {

    }

    private void initView() {
        list = new ArrayList<>();
        statisticalList = new ArrayList<>();
        // Falls back to "-1" when there is no error answer. The same string goes to every option
        // row and, parsed with Integer.parseInt, to every statistics row, so an empty error answer
        // becomes -1 there.
        String userAnswer="-1";
        if (!TextUtils.isEmpty(questionsBean.getError_answer())){
            userAnswer=questionsBean.getError_answer();
        }
        // The analysis block is shown whatever the bean holds.
        llAnalysis.setVisibility(View.VISIBLE);
        //题目出处
        if (TextUtils.isEmpty(questionsBean.getSource())){
            llSource.setVisibility(View.GONE);
        }else {
            llSource.setVisibility(View.VISIBLE);
            tvSource.setText(questionsBean.getSource());
        }
        //题目考点
        if (questionsBean.getKnowledges()==null||questionsBean.getKnowledges().size()==0){
            llPoints.setVisibility(View.GONE);
        }else {
            llPoints.setVisibility(View.VISIBLE);
            // Each knowledge string gets its own 16sp TextView with 15dp left and bottom margins,
            // converted to pixels, so the tags wrap inside flowLayout.
            for (int i = 0; i < questionsBean.getKnowledges().size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setText(questionsBean.getKnowledges().get(i));
                textView.setTextSize(16);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_33));
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dip2px(getActivity(), 15), 0, 0, DensityUtil.dip2px(getActivity(), 15));
                flowLayout.addView(textView, layoutParams);
            }
        }

        tvAnalysis.setText(questionsBean.getAnalyse());
        // One row per option, each flagged true; the correct answer is turned into a string by
        // concatenation.
        for (int i = 0; i <questionsBean.getOption().size() ; i++) {
            list.add(new ClozeOptionsBean(questionsBean.getOption().get(i),true,userAnswer, questionsBean.getCorrect_answer()+"",null));
        }
        // One statistics row per answer count, labelled with the letter at the same index and
        // using record_count as the total.
        for (int i = 0; i <questionsBean.getOptionAnswerCount().size() ; i++) {
            statisticalList.add(new StatisticalDataBean(questionsBean.getOptionAnswerCount().get(i),questionsBean.getRecord_count(),options[i],Integer.parseInt(userAnswer),questionsBean.getCorrect_answer()));
        }
        // A final row for the unanswered count, labelled "未答", so four option counts give five
        // rows.
        statisticalList.add(new StatisticalDataBean(questionsBean.getUnanswered(),questionsBean.getRecord_count(),"未答",Integer.parseInt(userAnswer),questionsBean.getCorrect_answer()));

        // Both branches set the number to position + 1. The title is blanked when there is no
        // question text; otherwise every non-greedy <...> span is stripped, so "<p>Which</p>"
        // shows as "Which".
        if (TextUtils.isEmpty(questionsBean.getQuestion())){
            tvOptionsTitle.setText("");
            tvSort.setText((position + 1)+"");
        }else {
            tvSort.setText((position + 1)+"");
            tvOptionsTitle.setText(questionsBean.getQuestion().replaceAll("<(.*?)>",""));
        }
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(layoutManager);
        clozeOptiosAdapter = new ClozeOptiosAdapter(R.layout.item_cloze_options, list, getActivity());
        recycleview.setAdapter(clozeOptiosAdapter);

        statisticalRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        StatisticalDataAdapter dataAdapter = new StatisticalDataAdapter(R.layout.item_statistical_data, statisticalList, getActivity());
        statisticalRecycleview.setAdapter(dataAdapter);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
