/*
 * Builds one cloze-test option screen from fragment arguments: the question bean, optional answer
 * statistics, three position indices and a type string. After the views are bound in onCreateView,
 * onActivityCreated reads the arguments and runs initView, which looks up the saved user answer in
 * DoProblemsActivity's static record list and fills the option list, analysis, knowledge points
 * and statistics rows. The flag DoProblemsActivity.isShowAnalysis decides which sections are
 * visible and whether options can be tapped. A tap marks one option and posts the choice on RxBus
 * together with the three indices.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.component.view.FlowLayout;
import com.ixneren.dxkt.modules.discovery.adapter.ClozeOptiosAdapter;
import com.ixneren.dxkt.modules.discovery.adapter.StatisticalDataAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ClozeOptionsBean;
import com.ixneren.dxkt.modules.discovery.domain.ClozeOptionsUserBean;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean;
import com.ixneren.dxkt.modules.discovery.domain.StatisticalDataBean;
import com.example.doxue.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ClozeOptiosFragment extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private ClozeOptiosAdapter clozeOptiosAdapter;
    private ArrayList<ClozeOptionsBean> list;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;
    @BindView(R.id.ll_statistical)
    LinearLayout llStatistical;
    /**
     * Question shown by this page, read from the "options" argument; initView dereferences it
     * without a null check.
     */
    private ExamPaperBean.DataBean.PaperBean.QuestionsBeanX questionsBean;
    /**
     * Position of this question in DoProblemsActivity.recordList: section, then group, then item.
     * itemIndex also selects the statistics record and sets the displayed number.
     */
    private int sectionIndex;
    private int groupIndex;
    private int itemIndex;
    @BindView(R.id.tv_options_title)
    TextView tvOptionsTitle;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tagflowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    private View rootView;
    @BindView(R.id.statistical_recycleview)
    RecyclerView statisticalRecycleview;
    /**
     * Answer statistics from the "statistics" argument; when null, no statistics rows are built.
     */
    private ExamPaperBean.DataBean.PaperBean.QuestionsBean.StatisticsBean statistics;
    private ArrayList<StatisticalDataBean > statisticalList;
    private String type;
    /**
     * Letter labels for the statistics rows, indexed by answer position, so index 0 is "A" and
     * index 6 is "G".
     */
    private String [] options = {"A","B","C","D","E","F","G"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cloze_option, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments Bundle must be set and must carry these keys. The views used by initView
        // were bound in onCreateView, which runs before this callback.
        Bundle arguments = getArguments();
        questionsBean = (ExamPaperBean.DataBean.PaperBean.QuestionsBeanX) arguments.getSerializable("options");
        statistics = (ExamPaperBean.DataBean.PaperBean.QuestionsBean.StatisticsBean) arguments.getSerializable("statistics");
        sectionIndex = arguments.getInt("i");
        groupIndex = arguments.getInt("j");
        itemIndex = arguments.getInt("k");
        type = arguments.getString("type");

        initView();
    }

    /**
     * Intentionally empty: all loading happens in initView.
     */
    @Override
    protected void lazyLoad() {

    }

    private void initView() {
        list = new ArrayList<>();
        statisticalList = new ArrayList<>();
        DoProblemsActivity doProblemsActivity = (DoProblemsActivity) getActivity();
        String userAnswer = null;
        // recordList is nested by section, then group, then item. userAnswer stays null when no
        // answer was recorded for this item.
        if (((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) ((ArrayList) DoProblemsActivity.recordList.get(sectionIndex).get(groupIndex)).get(itemIndex)).getAnswer() != null) {
            userAnswer = ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) ((ArrayList) DoProblemsActivity.recordList.get(sectionIndex).get(groupIndex)).get(itemIndex)).getAnswer();
        }

        if (DoProblemsActivity.isShowAnalysis) {
            llAnalysis.setVisibility(View.VISIBLE);
            // The points section is made visible here, then hidden again below when the question
            // has no points.
            llPoints.setVisibility(View.VISIBLE);
            llStatistical.setVisibility(View.VISIBLE);
            tvAnalysis.setText(questionsBean.getAnalyze());
            for (int x = 0; x < questionsBean.getOptions().size(); x++) {
                list.add(new ClozeOptionsBean(questionsBean.getOptions().get(x),
                        DoProblemsActivity.isShowAnalysis, userAnswer, questionsBean.getAnswer(), null));
            }

            if (statistics != null){
                Gson gson = new Gson();
                // Turns the untyped element at itemIndex of the record list into a RecordBean by
                // converting it to JSON with Gson and parsing it back.
                ExamPaperBean.DataBean.PaperBean.QuestionsBean.StatisticsBean.RecordBean recordBean = gson.fromJson(gson.toJson(((ArrayList) statistics.getRecord()).get(itemIndex)), ExamPaperBean.DataBean.PaperBean.QuestionsBean.StatisticsBean.RecordBean.class);
                ArrayList<String > answerList = new ArrayList<>();
                // A missing answer becomes -1; otherwise the string is parsed as an option index,
                // so "2" gives 2.
                int userAnswerIndex = userAnswer == null ? -1 : Integer.parseInt(userAnswer);
                // One row per answer count, each labelled with its letter, so i = 1 gives "B".
                // Each row also gets the total record count, the user's index and the correct
                // answer.
                for (int i =0 ;i < recordBean.getAnswer().size() ;i++){
                    statisticalList.add(new StatisticalDataBean(recordBean.getAnswer().get(i),statistics.getRecord_count(),options[i],userAnswerIndex,recordBean.getCorrect_answer()));
                }
                // Adds a final row for the unanswered count after the lettered rows.
                statisticalList.add(new StatisticalDataBean(recordBean.getUnanswered(),statistics.getRecord_count(),"未答",userAnswerIndex,recordBean.getCorrect_answer()));
            }
            if (questionsBean.getPoints() != null && questionsBean.getPoints().size() != 0) {
                llPoints.setVisibility(View.VISIBLE);
                for (int i = 0; i < questionsBean.getPoints().size(); i++) {
                    TextView textView = new TextView(getActivity());
                    textView.setText(questionsBean.getPoints().get(i).getPoint());
                    textView.setTextSize(16);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_33));
                    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each point tag gets 15dp of margin on its left and bottom, converted to
                    // pixels.
                    layoutParams.setMargins(DensityUtil.dip2px(getActivity(), 15), 0, 0, DensityUtil.dip2px(getActivity(), 15));
                    flowLayout.addView(textView, layoutParams);
                }
            } else {
                llPoints.setVisibility(View.GONE);
            }
        } else {
            llAnalysis.setVisibility(View.GONE);
            llPoints.setVisibility(View.GONE);
            llStatistical.setVisibility(View.GONE);
            tvAnalysis.setText("");
            for (int x = 0; x < questionsBean.getOptions().size(); x++) {
                list.add(new ClozeOptionsBean(questionsBean.getOptions().get(x),
                        DoProblemsActivity.isShowAnalysis, userAnswer, questionsBean.getAnswer(), null));
            }
        }

        // Both branches set the same number: itemIndex 0 displays "1".
        if (TextUtils.isEmpty(questionsBean.getQuestion())) {
            tvOptionsTitle.setText("");
            tvSort.setText("" + (itemIndex + 1));
        } else {
            tvSort.setText("" + (itemIndex + 1));
            // Removes anything shaped like a tag with a non-greedy match, so "<p>Hi</p>" becomes
            // "Hi".
            tvOptionsTitle.setText(questionsBean.getQuestion().replaceAll("<(.*?)>", ""));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(layoutManager);
        clozeOptiosAdapter = new ClozeOptiosAdapter(R.layout.item_cloze_options, list, getActivity());
        recycleview.setAdapter(clozeOptiosAdapter);
        // Options are read-only, with a null listener, when analysis is shown or when type equals
        // the literal here.
        clozeOptiosAdapter.setOnItemClickListener(DoProblemsActivity.isShowAnalysis||"完形填空".equals(type)? null : new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every option's user answer to "-1", so only one option is selected at a
                // time.
                for (int x = 0; x < list.size(); x++) {
                    list.get(x).setUserAnswer("-1");
                }
                // Stores the tapped position as a string, so tapping the third option stores "2".
                list.get(position).setUserAnswer("" + position);
                clozeOptiosAdapter.notifyDataSetChanged();
                // Publishes the chosen position with the three indices so subscribers can store
                // the answer for this exact item.
                RxBus.getDefault().post(new ClozeOptionsUserBean(position, sectionIndex, groupIndex, itemIndex));
            }
        });
        // When statistics were not built, the list is empty and this adapter shows no rows.
        statisticalRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        StatisticalDataAdapter statisticalDataAdapter = new StatisticalDataAdapter(R.layout.item_statistical_data,statisticalList,getActivity());
        statisticalRecycleview.setAdapter(statisticalDataAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
