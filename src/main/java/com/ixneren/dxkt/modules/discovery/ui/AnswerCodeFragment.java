/*
 * Shows the answer sheet for the current exam paper as a grid and submits the user's answers. It
 * reads the static state on DoProblemsActivity (mExamPaperBean, recordList, isShowAnalysis). It
 * flattens recordList into section headers and numbered question cells for AnswerCodeAdapter,
 * counting answered and unanswered questions along the way, where an answer of "-1" counts as
 * unanswered. Tapping a cell asks the activity to jump to that question. Tapping submit opens
 * either a login dialog or a confirmation dialog whose sure() posts the record JSON through
 * Retrofit and, on success, opens AnswerResultActivity. The grid is rebuilt each time the fragment
 * becomes visible after its first resume.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.discovery.adapter.AnswerCodeAdapter;
import com.ixneren.dxkt.modules.discovery.domain.AnswerCodeSection;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionResultBean;
import com.ixneren.dxkt.modules.discovery.domain.SubmitRecordBackBean;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AnswerCodeFragment extends BaseFragment {

    /**
     * Six-column grid holding both section headers and question cells.
     */
    @BindView(R.id.recycleview_result)
    RecyclerView recycleviewResult;
    private View rootView;
    /**
     * Mixed list of headers and question cells whose positions match adapter positions;
     * onItemClick indexes it directly with the clicked position.
     */
    private ArrayList<AnswerCodeSection> list = new ArrayList<>();
    private AnswerCodeAdapter adapter;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_paper_title)
    TextView tvPaperTitle;
    private ExamPaperBean mExamPaperBean;
    /**
     * Total question count taken from the "question_count" argument; it is only passed to
     * SubmitAnswerDialog.
     */
    private int questionCount;
    /**
     * Section labels picked by section index, so recordList can have at most ten sections before
     * titleSort[i] runs past its end.
     */
    private String[] titleSort = {"一","二","三","四","五","六","七","八","九","十"};
    /**
     * Reset and recounted on every rebuild; only alreadAnsweredCount is shown to the user, through
     * the submit dialog.
     */
    private int alreadAnsweredCount,noAnswerCount;
    /**
     * Set in onActivityCreated and disposed in onDestroyView.
     */
    private Disposable subscribeLogin;
    /**
     * Stays null until the first submission, which is why onDestroyView checks it.
     */
    private Disposable subscribeSubmit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_answer_result, container, false);
        // Views must be bound here because initView in onActivityCreated uses tvSubmit,
        // tvPaperTitle and recycleviewResult.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Left empty; the data loads in onActivityCreated and again in setUserVisibleHint.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing "question_count" key gives 0.
        questionCount = getArguments().getInt("question_count");
        initView();
        initRxbus();
    }

    private void initRxbus() {
        subscribeLogin = RxBus.getDefault().toObservable(LoginStateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginStateEvent>() {
                    @Override
                    public void accept(LoginStateEvent loginStateEvent) {
                        // Only a logged-in event shows the toast asking the user to submit again;
                        // the submission is not retried automatically.
                        if (loginStateEvent.isLogin()){
                            ToastUtil.showShort("登录成功,请重新提交");
                        }
                    }
                });
    }

    private void initView() {
        DoProblemsActivity activity = (DoProblemsActivity) getActivity();
        
        // In analysis mode the sheet is read-only, so the submit button is hidden.
        if (DoProblemsActivity.isShowAnalysis){
            tvSubmit.setVisibility(View.GONE);
        }else{
            tvSubmit.setVisibility(View.VISIBLE);
        }

        activity = (DoProblemsActivity) getActivity();
        // The paper is shared statically by DoProblemsActivity; if it is null the method returns
        // before the title, adapter and grid are set up.
        mExamPaperBean = DoProblemsActivity.mExamPaperBean;
        if (mExamPaperBean==null){
            Logger.e("null");
            return;
        }
        tvPaperTitle.setText(mExamPaperBean.getData().getPaper().getPaper());
        list.clear();
        GridLayoutManager gridLayoutManage= new GridLayoutManager(getActivity(),6);
        recycleviewResult.setLayoutManager(gridLayoutManage);

        recycleviewResult.setLayoutManager(new GridLayoutManager(getActivity(),6));
        // The adapter gets separate layouts for question cells and section headers and shares the
        // list field, so later edits to list only need notifyDataSetChanged.
        adapter = new AnswerCodeAdapter(R.layout.item_answer_result,R.layout.item_test_report_header,list,
                getActivity());
        recycleviewResult.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // Headers are ignored; for a question cell, the cell's sort value minus one is
                 // passed to fragmentJump.
                 if (list.get(position).isHeader){
                    return;
                }
                ((DoProblemsActivity) getActivity()).fragmentJump(list.get(position).t.getSort()-1);
            }
        });

        DoProblemsActivity activity1 = (DoProblemsActivity) getActivity();
        // One entry per section; each element is either a single RecordBean or an ArrayList of
        // RecordBeans for the sub-questions of a compound question.
        List<ArrayList<Object>> recordList = DoProblemsActivity.recordList;

        alreadAnsweredCount = 0;
        noAnswerCount = 0;
        // Running question number across all sections. Example: section one with two single
        // questions and section two with one group of three gives a header, cells 1 and 2, a
        // header, then cells 3, 4 and 5.
        int questionsIndex = 0;
        for (int i = 0; i < recordList.size(); i++) {
            ArrayList recordBean = recordList.get(i);
            // Header i uses the template's section i title, so the template sections must line up
            // with recordList by index.
            list.add(new AnswerCodeSection(true,titleSort[i]+"、"+
                    mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getTitle()));
            for (int j = 0; j <recordBean.size(); j++) {
                if (recordBean.get(j) instanceof ExamPaperBean.DataBean.LastSubmitBean.RecordBean) {
                    // "-1" marks a question with no answer; any other value counts as answered.
                    if ("-1".equals(((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) recordList.get(i).get(j)).getAnswer())){
                        noAnswerCount++;
                    }else {
                        alreadAnsweredCount++;
                    }
                    questionsIndex++;
                    list.add(new AnswerCodeSection(new QuestionResultBean(questionsIndex, ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) recordList.get(i).get(j)).getAnswer())));

                }else {
                    // Any element that is not a RecordBean is treated as a list of RecordBeans,
                    // and each one gets its own cell and number.
                    for (int k = 0; k < ((ArrayList)recordList.get(i).get(j)).size(); k++) {
                        if ("-1".equals(((ExamPaperBean.DataBean.LastSubmitBean.RecordBean)((ArrayList) recordList.get(i).get(j)).get(k)).getAnswer())){
                            noAnswerCount++;
                        }else {
                            alreadAnsweredCount++;
                        }
                        questionsIndex++;
                        list.add(new AnswerCodeSection(new QuestionResultBean(questionsIndex, ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean)((ArrayList) recordList.get(i).get(j)).get(k)).getAnswer())));
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_submit)
    public void onclick(View v){
        switch (v.getId()){
            case R.id.tv_submit:
                // A uid of 0 or less means no user is logged in; the login dialog is shown
                // instead, and the LoginStateEvent subscription then prompts for a resubmit.
                if(SharedPreferenceUtil.getInstance().getUser().getUid()<=0){
                    //登录
                    TikuLoginDialog tikuLoginDialog = new TikuLoginDialog(getActivity());
                    tikuLoginDialog.show();
                    return;
                }
                // Nothing is sent until the user confirms, which calls submitQuestionRecord
                // through sure().
                SubmitAnswerDialog submitAnswerDialog = new SubmitAnswerDialog(getActivity(),questionCount,alreadAnsweredCount);
                submitAnswerDialog.show();
                submitAnswerDialog.setOnSureListener(new SubmitAnswerDialog.OnSureListener() {
                    @Override
                    public void sure() {
                        submitQuestionRecord();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void submitQuestionRecord() {
        DoProblemsActivity activity = (DoProblemsActivity) getActivity();
        // This local list is the shared recordList and hides the grid list field.
        List<ArrayList<Object>> list = DoProblemsActivity.recordList;
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();

        String lastSubmitId;
        activity = (DoProblemsActivity) getActivity();
        // Without an earlier submission the request carries a null lastSubmitId.
        if (DoProblemsActivity.mExamPaperBean.getData().getLast_submit() == null) {
            lastSubmitId = null;
        } else {
            Gson gson = new Gson();
            activity = (DoProblemsActivity) getActivity();
            // Converts the last_submit value into a LastSubmitBean by serialising it and parsing
            // the JSON back, so that _id.$id can be read.
            String json = gson.toJson(DoProblemsActivity.mExamPaperBean.getData().getLast_submit());
            Gson gson2 = new Gson();
            ExamPaperBean.DataBean.LastSubmitBean lastSubmitBean = gson2.fromJson(json, ExamPaperBean.DataBean.LastSubmitBean.class);
            lastSubmitId = lastSubmitBean.get_id().get$id();
        }


        activity = (DoProblemsActivity) getActivity();
        Gson gs = new Gson();
        // The whole nested recordList is sent as one JSON string, keeping its section and group
        // structure.
        String recordJson = gs.toJson(list);

        // The loading dialog is dismissed in both doOnError and the success consumer.
        activity.loadingDialog.show();
        activity = (DoProblemsActivity) getActivity();
        // Sends uid, the activity id, lastSubmitId, the record JSON, the countdown time as a
        // string and the platform "Android"; the call runs on the io scheduler and the result is
        // delivered on the main thread.
        subscribeSubmit = RetrofitSingleton.getInstance().getsApiService()
                .submitQuestionRecord(uid, activity.id, lastSubmitId, recordJson, "" +
                        (activity
                        ).getCountDownTime(), "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    // Runs before the error consumer below, so the dialog is closed before the
                    // error is logged.
                    @Override
                    public void accept(Throwable throwable) {
                        ((DoProblemsActivity) getActivity()).loadingDialog.dismiss();
                    }
                })
                .subscribe(new Consumer<SubmitRecordBackBean>() {
                    @Override
                    public void accept(SubmitRecordBackBean submitRecordBackBean) {
                        ((DoProblemsActivity) getActivity()).loadingDialog.dismiss();
                        // State 1 means the submission was accepted: the activity's stored user
                        // record is deleted and the result screen is opened with the response,
                        // paper title, time used and total score.
                        if (submitRecordBackBean.getState() ==1){
                            ((DoProblemsActivity)getActivity()).deleteUserRecord();
                            Intent intent = new Intent(getActivity(),AnswerResultActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("submit_record",submitRecordBackBean);
                            bundle.putString("paper_title",mExamPaperBean.getData().getPaper().getPaper());
                            bundle.putInt("use_time",((DoProblemsActivity)getActivity()).getUseTime());
                            bundle.putInt("total_score_nosubjective",((DoProblemsActivity)getActivity()).totalScoreNoSubjective);
                            intent.putExtras(bundle);

                            // AnswerResultActivity finishes with result code 200, 300 or 400,
                            // depending on which button was used.
                            startActivityForResult(intent,200);
                        }else{
                            // Any other state shows the server's message and leaves the user on
                            // the sheet.
                            ToastUtil.showShort(submitRecordBackBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.e(throwable, "submitQuestionRecord");
                    }
                });
    }

    /**
     * Set on the first onResume and never cleared, so setUserVisibleHint does nothing before that
     * point.
     */
    private boolean isOnResume = false;
    @Override
    public void onResume() {
        super.onResume();
        isOnResume = true;

    }


    //重新可见时刷新答题情况
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Called by the parent when the page's visibility changes, which can happen before the
        // view exists; the isOnResume check prevents a rebuild at that point.
        super.setUserVisibleHint(isVisibleToUser);

        if (isOnResume){
            if (!isVisibleToUser){
                return;
            }
            if (isVisibleToUser){
                // Rebuilds the grid and the counts from the current recordList with the same walk
                // as initView, so answers given since the last visit appear.
                list.clear();
                DoProblemsActivity activity2 = (DoProblemsActivity) getActivity();
                List<ArrayList<Object>> recordList = DoProblemsActivity.recordList;

                alreadAnsweredCount = 0;
                noAnswerCount = 0;
                int questionsIndex = 0;
                for (int i = 0; i < recordList.size(); i++) {
                    ArrayList recordBean = recordList.get(i);
                    list.add(new AnswerCodeSection(true,titleSort[i]+"、"+
                            mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getTitle()));
                    for (int j = 0; j <recordBean.size(); j++) {
                        if (recordBean.get(j) instanceof ExamPaperBean.DataBean.LastSubmitBean.RecordBean) {
                            if ("-1".equals(((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) recordList.get(i).get(j)).getAnswer())){
                                noAnswerCount++;
                            }else {
                                alreadAnsweredCount++;
                            }
                            questionsIndex++;
                            list.add(new AnswerCodeSection(new QuestionResultBean(questionsIndex, ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) recordList.get(i).get(j)).getAnswer())));

                        }else {
                            for (int k = 0; k < ((ArrayList)recordList.get(i).get(j)).size(); k++) {
                                if ("-1".equals(((ExamPaperBean.DataBean.LastSubmitBean.RecordBean)((ArrayList) recordList.get(i).get(j)).get(k)).getAnswer())){
                                    noAnswerCount++;
                                }else {
                                    alreadAnsweredCount++;
                                }
                                questionsIndex++;
                                list.add(new AnswerCodeSection(new QuestionResultBean(questionsIndex, ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean)((ArrayList) recordList.get(i).get(j)).get(k)).getAnswer())));
                            }
                        }
                    }
                }
                // The adapter already holds this list, so notifying is enough to redraw.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // subscribeLogin is always created in onActivityCreated, so it needs no null check here.
        subscribeLogin.dispose();
        if (subscribeSubmit != null) {
            subscribeSubmit.dispose();
        }
    }
}
