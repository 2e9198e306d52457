/*
 * Shows the outcome of a submitted paper: score, total score, time used, accuracy, and a grid
 * comparing each question's correct answer with the chosen one. The figures come from the intent
 * extras that AnswerCodeFragment sets. The grid is built from the static recordList and
 * mExamPaperBean on DoProblemsActivity, walked in the same section, question and sub-question
 * order as the answer sheet. The buttons end the screen with result code 300 for analysis, 400 to
 * redo, and 200 for back.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.LogUtils;
import com.ixneren.dxkt.modules.discovery.adapter.AnswerResultAdapter;
import com.ixneren.dxkt.modules.discovery.domain.AnswerCordBean;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean;
import com.ixneren.dxkt.modules.discovery.domain.SubmitRecordBackBean;
import com.ixneren.dxkt.modules.discovery.domain.TestReportSection;
import com.example.doxue.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerResultActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_paper_title)
    TextView tvPaperTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;  //总分
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_beat_num)
    TextView tvBeatNum;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_check_analysis)
    TextView tvCheckAnalysis;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    private Context context;
    private ArrayList<TestReportSection> list = new ArrayList<>();
    private AnswerResultAdapter adapter;
    private SubmitRecordBackBean submitRecordBackBean;
    /**
     * Section labels by index; there are ten entries, so at most ten sections can be labelled.
     */
    private String[] titleSort = {"一","二","三","四","五","六","七","八","九","十"};
    private String paperTitle,accuracy;
    /**
     * time is the duration in seconds from "use_time"; score is never assigned here.
     */
    private int score,time,totalScoreNoSubjective;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_result);
        context = this;
        ButterKnife.bind(this);
        // Every key read below is put by AnswerCodeFragment before this screen starts.
        Bundle bundle = getIntent().getExtras();
        submitRecordBackBean = (SubmitRecordBackBean) bundle.getSerializable("submit_record");
        time = bundle.getInt("use_time");
        totalScoreNoSubjective = bundle.getInt("total_score_nosubjective");
        paperTitle = bundle.getString("paper_title");

        // initView must run first, because initData ends with adapter.notifyDataSetChanged.
        initView();
        initData();

    }

    private void initData() {
        tvPaperTitle.setText(paperTitle);
        tvScore.setText(submitRecordBackBean.getData().getExamine_result().getTotal_score()+"");
        tvTotalScore.setText("总分"+totalScoreNoSubjective+"分");
        // Example: 125 seconds gives minute 2 and second "5", padded to "2:05"; minutes are not
        // wrapped into hours, so 3700 shows "61:40".
        int minute = time / 60;
        String second = time % 60 + "";
        tvUseTime.setText(minute + ":" + (second.length() == 1 ? "0"+second : second));
        // Correct count divided by question count, times 100, truncated by the int cast; 7 of 9
        // gives 77.77 and shows "77%".
        tvAccuracy.setText((int)((double)submitRecordBackBean.getData().getExamine_result().getTotal_correct_count()/
                submitRecordBackBean.getData().getExamine_result().getTotal_question_count()*100)+"%");

        List<ArrayList<Object>> recordList = DoProblemsActivity.recordList;
        // Any exception while building stops the walk and is logged, and the entries added so far
        // are still shown.
        try {
            int questionsIndex = 0;

            for (int i = 0; i < recordList.size(); i++) { // 大题的多少
                ArrayList recordBean = recordList.get(i);
                list.add(new TestReportSection(true,titleSort[i]+"、"+
                        DoProblemsActivity.mExamPaperBean.getData().getPaper().getPaper_template().getSections().get
                                (i).getTitle()));

                for (int j = 0; j <recordBean.size(); j++) { // 小题的多少

                    if (recordBean.get(j) instanceof ExamPaperBean.DataBean.LastSubmitBean.RecordBean) {

                        String rightAnswer;

                        questionsIndex++;
                        // For a single question the correct answer is the first entry of its
                        // answers list; a null or empty list gives "-1".
                        if (null==DoProblemsActivity.mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getAnswers()||
                                DoProblemsActivity.mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getAnswers().size() == 0){
                            rightAnswer = "-1";
                        }else{
                            rightAnswer = "" + String.valueOf(DoProblemsActivity.mExamPaperBean.getData().getPaper().getQuestions()
                                    .get(i).get(j).getAnswers().get(0));
                        }
                        String selectAnswer = ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean)recordList.get(i).get(j)).getAnswer();


                        // The false flag and the running question number as text go into each
                        // cell.
                        list.add(new TestReportSection(new AnswerCordBean(rightAnswer, selectAnswer, false,
                                "" + questionsIndex)));
                    } else {  //大题下的小题
                        for (int k = 0; k < ((ArrayList) recordList.get(i).get(j)).size(); k++) {
                            questionsIndex++;
                            // A sub-question's correct answer comes from the nested question at
                            // the same k index as its record.
                            String rightAnswer = DoProblemsActivity.mExamPaperBean.getData().getPaper().getQuestions().get
                                    (i).get(j).getQuestions().get(k).getAnswer();
                            String selectAnswer = ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean)((ArrayList) recordList.get(i).get(j)).get(k)).getAnswer();
                            list.add(new TestReportSection(new AnswerCordBean(rightAnswer, selectAnswer, false,
                                    "" + questionsIndex)));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(e.getMessage());
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        GridLayoutManager gridLayoutManage= new GridLayoutManager(context,6);
        recycleview.setLayoutManager(gridLayoutManage);
        // The adapter shares the list field, so initData only has to fill the list and notify.
        adapter = new AnswerResultAdapter(R.layout.item_answer_result,R.layout.item_test_report_header,list,this);
        recycleview.setAdapter(adapter);

    }

    @OnClick({R.id.back,R.id.tv_check_analysis,R.id.tv_again})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.back:
                // Goes through onBackPressed so that the back arrow also returns result code 200.
                onBackPressed();
                break;
            case R.id.tv_check_analysis:
                // Result 300 tells the caller to open the answer analysis.
                setResult(300,new Intent());
                finish();
                break;
            case R.id.tv_again:
                // Result 400 tells the caller to start the paper again.
                setResult(400,new Intent());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //重做:ResultCode = 400 ; 查看结果解析: resultCode = 300
        setResult(200,new Intent());
        // super.onBackPressed is not called; finish alone closes the screen after the result is
        // set.
        finish();
    }
}
