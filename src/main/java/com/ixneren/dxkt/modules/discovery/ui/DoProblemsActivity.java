/*
 * Runs a timed exam-paper session. getData fetches a paper and builds recordList, the answer slots
 * for each section. For type 0 these are restored from the server's last submission; for types 1
 * and 2 they are merged with a draft stored on the device. getData also works out the time limit
 * and the scores, then fills a ViewPager with one fragment per top-level question and ends with an
 * answer-card page. Much of the state sits in public static fields (mExamPaperBean, recordList,
 * imgList, questionRecordDBBean, isShowAnalysis), so it outlives this instance and is visible to
 * other classes. initView must run before getData, because the adapter wraps mListfrsgment, which
 * getData fills later. Leaving goes through onBackPressed, and onActivityResult closes the screen,
 * switches to analysis mode or resets for another attempt.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.DrawableUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.database.QuestionRecordDBHlper;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionFragmentAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionRecordDBBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.tiku.ui.EndAnswerDialog;
import com.ixneren.dxkt.modules.tiku.ui.TikuFeedBackDialog;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.piwik.sdk.extra.TrackHelper;

public class DoProblemsActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Static flag: initView resets it to false and result code 300 sets it to true. When true,
     * onPageSelected keeps the counter and question-code bar visible on the last page.
     */
    public static boolean isShowAnalysis;
    private ArrayList<Fragment> mListfrsgment;
    private QuestionFragmentAdapter examPaperFragmentAdapter;
    /**
     * Static, and assigned only after a response whose state is 1. Until then it is null, which is
     * why onBackPressed checks it before building the exit dialog.
     */
    public static ExamPaperBean mExamPaperBean;
    /**
     * Typed copy of the server's last submission, or null when there is none. It supplies the
     * saved countdown (in seconds) and the saved page index used when the paper is reopened.
     */
    private ExamPaperBean.DataBean.LastSubmitBean lastSubmitBean;
    /**
     * Denominator of the "page/total" counter. It comes from the paper's question_count, not from
     * the number of pager pages.
     */
    private int questionCount;
    public String id;
    @BindView(R.id.ll_question_code)
    LinearLayout llQuestionCode;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    /**
     * Page to return to when back is pressed on the answer card. It is set when the answer-card
     * button is tapped and when the last question page (count - 2) is selected.
     */
    private int currentItem;
    /**
     * Time limit in seconds, passed to initTimer and shown as minutes:seconds.
     */
    private int totalTime;
    @BindView(R.id.rl_menu_bg)
    RelativeLayout rlMenuBg;
    private EndAnswerDialog exitdialog;
    /**
     * Static, with one entry per section. Each entry holds, per top-level question, either a
     * RecordBean or an ArrayList of RecordBeans (one per child question). For example, a section
     * with a single-choice question and a reading passage of 3 children becomes [RecordBean,
     * [RecordBean, RecordBean, RecordBean]]. An unanswered slot holds answer "-1" and time "0".
     */
    public static List<ArrayList<Object>> recordList;
    /**
     * Static local draft row for this paper. It stays null when no draft was found or when the
     * server's previous submission is used instead.
     */
    public static QuestionRecordDBBean questionRecordDBBean;
    /**
     * Static map of image-path lists. saveUserRecord serialises it into the draft row, and getData
     * restores it for types 1 and 2.
     */
    public static HashMap<String, ArrayList<String>> imgList;
    private PopupWindowQuestionMenu popupWindowQuestionMenu;
    /**
     * Recreated by initTimer on every successful load. Depending on the type, it is started either
     * here or by the listener attached to the start dialog.
     */
    CountDownTimer downTimer;
    public int t;//用倒计时计算答题用时
    private Long startTime;//用时间戳计算答题总用时  开始
    private Long endTime;//用时间戳计算答题总用时  结束
    int type;//(0:正常套卷跳转;1:智能套卷跳转;2:专项练习套卷跳转)
    Context context;
    private String subject_id;//智能套卷、专项练习 入参
    private String point_id;//回去套卷id 入参
    private int totalScore = 0;//试卷总分
    public int totalScoreNoSubjective = 0;
    private int index = 0;//临时提交保存标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_problems);
        ButterKnife.bind(this);
        // Kept so that anonymous listeners and dialogs created later can use the activity as their
        // Context.
        context = this;
        Intent in = getIntent();
        id = in.getStringExtra("id");
        type = in.getIntExtra("type", 0);
        subject_id = in.getStringExtra("subject_id");
        point_id = in.getStringExtra("point_id");
        mListfrsgment = new ArrayList<>();
        // The map is static, so it is replaced here so that images from an earlier session are not
        // carried into this one.
        imgList = new HashMap<>();
        // Wall-clock start used by getUseTime. Result code 400 resets it for a fresh attempt.
        startTime = System.currentTimeMillis();
        // initView must come first: it creates the adapter over mListfrsgment and registers the
        // page listener that getData's results depend on.
        initView();
        getData();
    }

    /**
     * Loads paper `id` and rebuilds everything derived from it: recordList, the timer, the scores
     * and the fragments. It is called again after result code 400 for types 1 and 2, with a new
     * id.
     */
    private void getData() {
        // A uid of zero or below selects the request without a user id, so no last submission tied
        // to a user is requested.
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        (uid <= 0 ? RetrofitSingleton.getInstance().getsApiService().getExamPaper(id)
                : RetrofitSingleton.getInstance().getsApiService().getExamPaper(id, "" + uid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    Logger.e(throwable.toString());
                })
                .subscribe(examPaperBean -> {
                    // Any state other than 1 shows the server message and closes the screen;
                    // nothing is built.
                    if (examPaperBean.getState() == 1) {
                        mExamPaperBean = examPaperBean;

                        // The previous submission is re-serialised and parsed again so that
                        // whatever Gson produced for last_submit becomes a typed LastSubmitBean.
                        if (mExamPaperBean.getData().getLast_submit() == null) {
                            lastSubmitBean = null;
                        } else {
                            String s = new Gson().toJson(mExamPaperBean.getData().getLast_submit());
                            lastSubmitBean = new Gson().fromJson(s, ExamPaperBean.DataBean.LastSubmitBean.class);
                        }

                        // Type 0 restores answers from the server's last submission only. Types 1
                        // and 2 use the local draft in the else branch.
                        if (type != 1 && type != 2) {//正常套卷方法入口
                            if (mExamPaperBean.getData().getLast_submit() != null) {
                                String r = new Gson().toJson(mExamPaperBean.getData().getLast_submit());
                                ExamPaperBean.DataBean.LastSubmitBean record = new Gson().fromJson(r, ExamPaperBean.DataBean.LastSubmitBean.class);
                                // The typed record is stored back into the paper, so later reads
                                // of getLast_submit (for example in temporarySubmit) get a
                                // LastSubmitBean.
                                mExamPaperBean.getData().setLast_submit(record);
                                List<List<Object>> recordlist = record.getRecord();
                                recordList = new ArrayList<>();
                                for (int i = 0; i < recordlist.size(); i++) {
                                    ArrayList<Object> pan = new ArrayList<>();
                                    for (int j = 0; j < recordlist.get(i).size(); j++) {
                                        // Gson turns untyped JSON objects into LinkedTreeMap and
                                        // arrays into ArrayList. A map is a plain question's
                                        // record; a list holds the records of a question's
                                        // children.
                                        if (recordlist.get(i).get(j) instanceof LinkedTreeMap) {
                                            LinkedTreeMap linkedTreeMap = (LinkedTreeMap) recordlist.get(i).get(j);
                                            Object answer = linkedTreeMap.get("answer");
                                            Object time = linkedTreeMap.get("time");
                                            // The casts assume answer and time arrived as JSON
                                            // strings. A JSON number would be parsed as a Double
                                            // and fail this cast.
                                            pan.add(new ExamPaperBean.DataBean.LastSubmitBean.RecordBean((String) answer, (String) time));
                                        } else {
                                            ArrayList<Object> pan1 = new ArrayList<>();
                                            for (int k = 0; k < ((ArrayList) recordlist.get(i).get(j)).size(); k++) {
                                                LinkedTreeMap linkedTreeMap = (LinkedTreeMap) ((ArrayList) (recordlist.get(i).get(j))).get(k);
                                                Object answer = linkedTreeMap.get("answer");
                                                Object time = linkedTreeMap.get("time");
                                                pan1.add(new ExamPaperBean.DataBean.LastSubmitBean.RecordBean((String) answer, (String) time));
                                            }
                                            pan.add(pan1);
                                        }
                                    }
                                    recordList.add(pan);
                                }
                            } else {
                                // Clears any draft left in the static field, so the page restore
                                // below falls back to lastSubmitBean's index.
                                questionRecordDBBean = null;
                                recordList = new ArrayList<>();
                                // With no previous submission, recordList mirrors the paper's
                                // shape. A question without child questions gets one blank
                                // RecordBean; a question with children gets a list of blanks, one
                                // per child.
                                for (int i = 0; i < mExamPaperBean.getData().getPaper().getQuestions().size(); i++) {
                                    ArrayList<Object> pan = new ArrayList<>();
                                    for (int j = 0; j < mExamPaperBean.getData().getPaper().getQuestions().get(i).size(); j++) {
                                        if (mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestions() == null) {
                                            pan.add(new ExamPaperBean.DataBean.LastSubmitBean.RecordBean("-1", "0"));
                                        } else {
                                            ArrayList<Object> pan1 = new ArrayList<>();
                                            for (int k = 0; k < mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestions().size(); k++) {
                                                pan1.add(new ExamPaperBean.DataBean.LastSubmitBean.RecordBean("-1", "0"));
                                            }
                                            pan.add(pan1);
                                        }
                                    }
                                    recordList.add(pan);
                                }
                            }

                        } else {

                            // Types 1 and 2 look for a draft saved on the device by
                            // saveUserRecord, keyed by paper id.
                            questionRecordDBBean = QuestionRecordDBHlper.getIntance().getData(id);
                            // The draft is used only when the server also returned a last
                            // submission, because that submission supplies every field except
                            // record.
                            if (questionRecordDBBean != null && mExamPaperBean.getData().getLast_submit() != null) {
                                Gson gson = new Gson();
                                // Supplies the generic Type so that Gson parses the stored image
                                // JSON into the map's declared element types.
                                Type type1 = new ImageListTypeToken(this).getType();
                                imgList = gson.fromJson(questionRecordDBBean.getRecodeImage(), type1);
                                JsonArray jsonObject = gson.fromJson(questionRecordDBBean.getRecodeData(), JsonArray.class);
                                JsonObject jasson = gson.fromJson(gson.toJson(mExamPaperBean.getData().getLast_submit()), JsonObject.class);
                                // The locally saved answers replace the server's "record" array.
                                // All other submission fields keep the server's values.
                                jasson.add("record", jsonObject);
                                ExamPaperBean.DataBean.LastSubmitBean record = new Gson().fromJson(jasson, ExamPaperBean.DataBean.LastSubmitBean.class);
                                mExamPaperBean.getData().setLast_submit(record);
                                List<List<Object>> recordlist = record.getRecord();
                                recordList = new ArrayList<>();
                                for (int i = 0; i < recordlist.size(); i++) {
                                    ArrayList<Object> pan = new ArrayList<>();
                                    for (int j = 0; j < recordlist.get(i).size(); j++) {
                                        if (recordlist.get(i).get(j) instanceof LinkedTreeMap) {
                                            LinkedTreeMap linkedTreeMap = (LinkedTreeMap) recordlist.get(i).get(j);
                                            Object answer = linkedTreeMap.get("answer");
                                            Object time = linkedTreeMap.get("time");
                                            pan.add(new ExamPaperBean.DataBean.LastSubmitBean.RecordBean((String) answer, (String) time));
                                        } else {
                                            ArrayList<Object> pan1 = new ArrayList<>();
                                            for (int k = 0; k < ((ArrayList) recordlist.get(i).get(j)).size(); k++) {
                                                LinkedTreeMap linkedTreeMap = (LinkedTreeMap) ((ArrayList) (recordlist.get(i).get(j))).get(k);
                                                Object answer = linkedTreeMap.get("answer");
                                                Object time = linkedTreeMap.get("time");
                                                // Draft records can carry a list of picture paths,
                                                // so this path also restores "pic"; the type 0 path
                                                // above does not.
                                                Object pic = linkedTreeMap.get("pic");
                                                pan1.add(new ExamPaperBean.DataBean.LastSubmitBean.RecordBean((String) answer, (String) time, (ArrayList<String>) pic));
                                            }
                                            pan.add(pan1);
                                        }
                                    }
                                    recordList.add(pan);
                                }


                            } else {
                                // Without both a draft and a server submission, answers start
                                // blank. questionRecordDBBean still holds whatever was read above,
                                // so the page restore below may still use its index.
                                recordList = new ArrayList<>();
                                for (int i = 0; i < mExamPaperBean.getData().getPaper().getQuestions().size(); i++) {
                                    ArrayList<Object> pan = new ArrayList<>();
                                    for (int j = 0; j < mExamPaperBean.getData().getPaper().getQuestions().get(i).size(); j++) {
                                        if (mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestions() == null) {
                                            pan.add(new ExamPaperBean.DataBean.LastSubmitBean.RecordBean("-1", "0"));
                                        } else {
                                            ArrayList<Object> pan1 = new ArrayList<>();
                                            for (int k = 0; k < mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestions().size(); k++) {
                                                pan1.add(new ExamPaperBean.DataBean.LastSubmitBean.RecordBean("-1", "0"));
                                            }
                                            pan.add(pan1);
                                        }
                                    }
                                    recordList.add(pan);
                                }
                            }
                        }

                        questionCount = mExamPaperBean.getData().getPaper().getQuestion_count();
                        // The counter always starts at page 1; onPageSelected updates it
                        // afterwards.
                        tvCount.setText(1 + "/" + questionCount);

                        // A saved countdown other than null or "0" resumes the remaining seconds.
                        // Otherwise the paper's duration, in minutes, is converted to seconds; for
                        // example "90" becomes 5400.
                        totalTime = lastSubmitBean != null && lastSubmitBean.getCountdown() != null && !lastSubmitBean.getCountdown().equals("0") ? Integer.parseInt(lastSubmitBean.getCountdown()) : Integer.parseInt(mExamPaperBean.getData().getPaper().getDuration()) * 60;
                        String s1 = totalTime / 60 + "";
                        String s2 = totalTime % 60 + "";
                        // Seconds are zero-padded to two digits, so 3725 seconds shows as "62:05"
                        // and 5400 as "90:00".
                        tvCountDown.setText(s1 + ":" + (s2.length() == 1 ? "0" + s2 : s2));
                        // The timer is only created here; when it starts depends on the type, as
                        // handled below.
                        initTimer(totalTime);
                        // Adds up every section's total_score, and, separately, every section not
                        // marked 主观题. For sections worth 40 and 60, where the 60 is 主观题,
                        // totalScore becomes 100 and totalScoreNoSubjective becomes 40.
                        for (int i = 0; i < mExamPaperBean.getData().getPaper().getPaper_template().getSections().size(); i++) {
                            totalScore = totalScore + Integer.parseInt(mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getTotal_score());
                            if ("主观题".equals(mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getQuestion_type().getQuestion_type())) {
                                continue;
                            }
                            totalScoreNoSubjective = totalScoreNoSubjective + Integer.parseInt(mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getTotal_score());
                        }
                        // Type 0 shows a start dialog with the title, child-question count and
                        // total score, and leaves the visible countdown bar on. Starting the timer
                        // then rests with the listener it is given.
                        if (type == 0) {
                            String childCount = mExamPaperBean.getData().getPaper().getChild_question_count();
                            // An empty or missing child count is passed as 0 instead of failing in
                            // parseInt.
                            StartAnswerDialog dialog = new StartAnswerDialog(context, examPaperBean.getData().getPaper().getPaper(), Integer.parseInt(TextUtils.isEmpty(childCount) ? "0" : childCount), totalScore);
                            dialog.show();
                            dialog.setOnSureListener(new StartCountDownOnSure(this));
                            llCountDown.setVisibility(View.VISIBLE);
                        } else {
                            // Types 1 and 2 hide the countdown and start the timer at once;
                            // getCountDownTime reports wall-clock time for them instead.
                            llCountDown.setVisibility(View.GONE);
                            downTimer.start();
                        }

                        // Sections are counted from the template, but questions are indexed by the
                        // same i, so the questions list must have at least as many sections as the
                        // template.
                        for (int i = 0; i < mExamPaperBean.getData().getPaper().getPaper_template().getSections().size(); i++) {
                            for (int j = 0; j < mExamPaperBean.getData().getPaper().getQuestions().get(i).size(); j++) {

                                // One page per top-level question, chosen by its type string. A
                                // type other than these four gets no page, which shifts every
                                // later page index.
                                if ("单选题".equals(mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestion_type().getQuestion_type())) {
                                    ChoiceQuestionFragment fragment1 = new ChoiceQuestionFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("question", mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j));
                                    bundle.putInt("big", i);
                                    bundle.putInt("small", j);
                                    // Only the first question of each section receives the paper
                                    // title, section heading and description, so the heading
                                    // appears once per section.
                                    if (j == 0) {
                                        bundle.putString("title", mExamPaperBean.getData().getPaper().getPaper());
                                        // Only single-choice sections get a "number、" prefix,
                                        // taken from the one-based section index; for example,
                                        // section 0 becomes "1、" followed by its title.
                                        bundle.putString("type", (i + 1) + "、" + mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getTitle());
                                        bundle.putString("description", mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getDescription());
                                    }
                                    fragment1.setArguments(bundle);
                                    mListfrsgment.add(fragment1);
                                } else if ("主观题".equals(mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestion_type().getQuestion_type())) {
                                    SubjectiveQuestionFragment fragment1 = new SubjectiveQuestionFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("question", mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j));
                                    bundle.putInt("big", i);
                                    bundle.putInt("small", j);
                                    if (j == 0) {
                                        bundle.putString("title", mExamPaperBean.getData().getPaper().getPaper());
                                        bundle.putString("type", mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getTitle());
                                        bundle.putString("description", mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getDescription());
                                    }
                                    fragment1.setArguments(bundle);
                                    mListfrsgment.add(fragment1);
                                } else if ("完形填空".equals(mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestion_type().getQuestion_type())) {
                                    ClozeQuestionFragment fragment1 = new ClozeQuestionFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("question", mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j));
                                    bundle.putInt("big", i);
                                    bundle.putInt("small", j);
                                    if (j == 0) {
                                        bundle.putString("title", mExamPaperBean.getData().getPaper().getPaper());
                                        bundle.putString("type", mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getTitle());
                                        bundle.putString("description", mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getDescription());
                                    }
                                    fragment1.setArguments(bundle);
                                    mListfrsgment.add(fragment1);
                                } else if ("阅读理解".equals(mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestion_type().getQuestion_type())) {
                                    ComprehensionQuestionFragment fragment1 = new ComprehensionQuestionFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("question", mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j));
                                    bundle.putInt("big", i);
                                    bundle.putInt("small", j);
                                    if (j == 0) {
                                        bundle.putString("title", mExamPaperBean.getData().getPaper().getPaper());
                                        bundle.putString("type", mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getTitle());
                                        bundle.putString("description", mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getDescription());
                                    }
                                    fragment1.setArguments(bundle);
                                    mListfrsgment.add(fragment1);
                                }
                            }
                        }
                        // The answer card is always the last page. onPageSelected, onBackPressed
                        // and the answer-result button all rely on it being at count - 1.
                        AnswerCodeFragment fragment1 = new AnswerCodeFragment();
                        Bundle bundle = new Bundle();
                        String child_question_count = mExamPaperBean.getData().getPaper().getChild_question_count();
                        bundle.putInt("question_count", Integer.parseInt(TextUtils.isEmpty(child_question_count) ? "0" : child_question_count));
                        fragment1.setArguments(bundle);
                        mListfrsgment.add(fragment1);
                        // The adapter was built over this same list in initView, so this notify is
                        // what makes the new pages appear.
                        viewpager.getAdapter().notifyDataSetChanged();
                        // Type 0, or a type with no draft, resumes at the server's saved index
                        // when one exists. Otherwise it resumes at the draft's page.
                        if (type == 0 || questionRecordDBBean == null) {
                            if (lastSubmitBean != null && !TextUtils.isEmpty(lastSubmitBean.getIndex()))
                                viewpager.setCurrentItem(Integer.parseInt(lastSubmitBean.getIndex()));
                        } else {
                            viewpager.setCurrentItem(questionRecordDBBean.getIndex());
                        }
                    } else {
                        ToastUtil.showShort(examPaperBean.getMsg());
                        finish();
                    }
                }, throwable -> {
                    Logger.e(throwable.toString());
                });

    }

    /**
     * For type 0, only the current page is recorded; temporarySubmit later sends it as index.
     * Other types write a full draft (answers, images, page and a timestamp in seconds) to the
     * local database.
     */
    public void saveUserRecord() {
        if (type == 0) {
            index = viewpager.getCurrentItem();
        } else {
            Gson gson = new Gson();
            questionRecordDBBean = new QuestionRecordDBBean();
            questionRecordDBBean.setPaperID(id);
            questionRecordDBBean.setIndex(viewpager.getCurrentItem());
            // recordList and imgList are stored as JSON. getData parses them back with JsonArray
            // and the image-list Type.
            questionRecordDBBean.setRecodeData(gson.toJson(recordList));
            questionRecordDBBean.setRecodeImage(gson.toJson(imgList));
            questionRecordDBBean.setTime(System.currentTimeMillis() / 1000);
            questionRecordDBBean.setPaperTitle(mExamPaperBean.getData().getPaper().getPaper());
            questionRecordDBBean.setType(type);
            QuestionRecordDBHlper.getIntance().insertRecord(questionRecordDBBean);
        }


    }

    /**
     * Removes the local draft that was loaded or last saved, if there is one.
     */
    public void deleteUserRecord() {
        if (questionRecordDBBean != null)
            QuestionRecordDBHlper.getIntance().delete(questionRecordDBBean);
    }

    /**
     * Converts a flat question number, where each child question counts separately, into a pager
     * page. For plain questions P0 and P1 followed by a reading passage with 3 children, numbers 0
     * and 1 map to pages 0 and 1. Numbers 2 to 4 map to page 2, and number 3 also calls
     * fragmentJump(1) on that passage's fragment.
     */
    public void fragmentJump(int currentPosition) {
        int item = 0;
        int bigPostion = 0;
        for (int i = 0; i < mExamPaperBean.getData().getPaper().getQuestions().size(); i++) {
            // The type comes from the section template, not from the individual question, so every
            // child question in a section is routed the same way.
            String type = mExamPaperBean.getData().getPaper().getPaper_template().getSections().get(i).getQuestion_type().getQuestion_type();
            for (int j = 0; j < mExamPaperBean.getData().getPaper().getQuestions().get(i).size(); j++) {
                // A question with null or empty children counts as one number.
                if (mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestions() == null || mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestions().size() == 0) {
                    if (item == currentPosition) {
                        // Plain questions jump without animation, while the child-question branch
                        // below uses the pager's default smooth scroll.
                        viewpager.setCurrentItem(bigPostion, false);
                        return;
                    }
                    item++;
                } else {
                    for (int t = 0; t < mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestions().size(); t++) {
                        if (item == currentPosition) {
                            viewpager.setCurrentItem(bigPostion);
                            // Only reading and cloze pages are told which child to show; any other
                            // type with children just opens the page.
                            if ("阅读理解".equals(type)) {
                                ((ComprehensionQuestionFragment) examPaperFragmentAdapter.getItem(bigPostion)).fragmentJump(t);
                                return;
                            } else if ("完形填空".equals(type)) {
                                ((ClozeQuestionFragment) examPaperFragmentAdapter.getItem(bigPostion)).fragmentJump(t);
                                return;
                            }
                            return;
                        }
                        item++;
                    }
                }
                // Advances once per top-level question, keeping page numbers aligned with the
                // order in which getData adds fragments.
                bigPostion++;
            }
        }

    }

    /**
     * Builds the toolbar menu and the pager with its adapter and page listener; getData adds the
     * pages later.
     */
    private void initView() {
        popupWindowQuestionMenu = new PopupWindowQuestionMenu(context);
        popupWindowQuestionMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // rlMenuBg is shown when the menu opens in onclick and hidden here whenever the
                // popup closes by any means.
                rlMenuBg.setVisibility(View.GONE);
            }
        });
        popupWindowQuestionMenu.setOnClickItemListener(new PopupWindowQuestionMenu.OnClickItemListener() {
            @Override
            public void setOnShareListener() {
                popupWindowQuestionMenu.dismiss();
                shareImage();
            }

            @Override
            public void setOnCollectionListener() {
                // Finds the current page's question id by counting one page per top-level
                // question, in the order getData adds them, and stops both loops once it is found.
                String question_id;
                int item = 0;
                outer:
                for (int i = 0; i < mExamPaperBean.getData().getPaper().getQuestions().size(); i++) {
                    for (int j = 0; j < mExamPaperBean.getData().getPaper().getQuestions().get(i).size(); j++) {
                        if (viewpager.getCurrentItem() == item) {
                            question_id = mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).get_id().get$id();
                            addCollection(question_id);
                            break outer;
                        }
                        item++;
                    }
                }
                popupWindowQuestionMenu.dismiss();
            }

            @Override
            public void setOnFeedbackListener() {
                popupWindowQuestionMenu.dismiss();
                // The dialog receives the id of the question on the current page. If no question
                // matches, for example on the answer card, setData is never called.
                TikuFeedBackDialog feedBackDialog = new TikuFeedBackDialog(context);
                int item = 0;
                for (int i = 0; i < mExamPaperBean.getData().getPaper().getQuestions().size(); i++) {
                    for (int j = 0; j < mExamPaperBean.getData().getPaper().getQuestions().get(i).size(); j++) {
                        if (viewpager.getCurrentItem() == item) {
                            feedBackDialog.setData(mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).get_id().get$id());
                            return;
                        }
                        item++;
                    }
                }
            }
        });
        // Reset on each new screen, because the static flag may still be true from an earlier
        // analysis session.
        isShowAnalysis = false;

        // The adapter keeps the same list object, so getData and onActivityResult must change
        // mListfrsgment and then call notifyDataSetChanged.
        examPaperFragmentAdapter = new QuestionFragmentAdapter(getSupportFragmentManager(), mListfrsgment);
        viewpager.setAdapter(examPaperFragmentAdapter);
        // Keeps up to three pages on each side alive, so nearby question fragments keep their
        // state while the user swipes.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the last question page records it as the page that back should return
                // to from the answer card.
                if (position == examPaperFragmentAdapter.getCount() - 2) {
                    currentItem = examPaperFragmentAdapter.getCount() - 2;
                }
                // On the answer card, the counter and code bar are hidden during the exam and kept
                // visible in analysis mode.
                if (position == examPaperFragmentAdapter.getCount() - 1) {
                    if (!isShowAnalysis) {
                        llQuestionCode.setVisibility(View.GONE);
                        tvCount.setVisibility(View.GONE);
                    } else {
                        llQuestionCode.setVisibility(View.VISIBLE);
                        tvCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Positions are zero-based, so page 0 of 20 shows "1/20".
                    tvCount.setText(position + 1 + "/" + questionCount);
                    llQuestionCode.setVisibility(View.VISIBLE);
                    tvCount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Saves the current question page as "question_share.png" and then opens the share UI. On the
     * answer card no image is saved, but the share UI still opens.
     */
    private void shareImage() {

        Fragment fragment = examPaperFragmentAdapter.getItem(viewpager.getCurrentItem());
        if (fragment instanceof ChoiceQuestionFragment) {
            ChoiceQuestionFragment fragment1 = (ChoiceQuestionFragment) fragment;
            DrawableUtils.saveImageToPhotos(this.context, fragment1.getShareBitmap(), "question_share.png");
        } else if (fragment instanceof SubjectiveQuestionFragment) {
            SubjectiveQuestionFragment fragment1 = (SubjectiveQuestionFragment) fragment;
            DrawableUtils.saveImageToPhotos(this.context, fragment1.getShareBitmap(), "question_share.png");
        } else if (fragment instanceof ClozeQuestionFragment) {
            ClozeQuestionFragment fragment1 = (ClozeQuestionFragment) fragment;
            DrawableUtils.saveImageToPhotos(this.context, fragment1.getShareBitmap(), "question_share.png");
        } else if (fragment instanceof ComprehensionQuestionFragment) {
            ComprehensionQuestionFragment fragment1 = (ComprehensionQuestionFragment) fragment;
            DrawableUtils.saveImageToPhotos(this.context, fragment1.getShareBitmap(), "question_share.png");
        }
        showShare();
    }

    public void showShare() {
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        // The share reads external storage plus "/douxue/question_share.png", so it works only if
        // saveImageToPhotos writes that file under the same name.
        oks.setImagePath(
                Environment.getExternalStorageDirectory() + "/douxue/"
                        + "question_share.png");
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Adds the question to the user's favourites and shows the server's "msg" as a toast. A
     * failure is only logged.
     */
    private void addCollection(String question_id) {
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService().
                addFavorite(uidString, question_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    ToastUtil.showShort(jsonObject.get("msg").getAsString());
                }, throwable -> {
                    Logger.e(throwable.toString());
                });
    }

    /**
     * img_back goes through onBackPressed so that the exit dialog logic applies. iv_answer_result
     * jumps to the answer card. iv_menu opens the popup and dims the background.
     */
    @OnClick({R.id.img_back, R.id.iv_answer_result, R.id.iv_menu})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.iv_answer_result:
                // The current page is saved first so that back can return to it from the answer
                // card.
                currentItem = viewpager.getCurrentItem();
                // mListfrsgment.size() is one past the last index; ViewPager clamps it to the last
                // page, which is the answer card.
                viewpager.setCurrentItem(mListfrsgment.size(), false);
                break;
            case R.id.iv_menu:
                popupWindowQuestionMenu.showAsDropDown(rlToolbar);
                rlMenuBg.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Cancels any earlier timer before replacing it, so a reload does not leave two timers
     * running. The seconds are turned into milliseconds with one-second ticks, so 5400 becomes
     * 5,400,000 ms.
     */
    private void initTimer(long totalTime) {
        if (downTimer != null) {
            downTimer.cancel();
        }
        downTimer = new DoProblemsActivityClosure6(this, totalTime * 1000L, 1000L);

    }

    /*获取倒计时的计时时间   */
    public int getCountDownTime() {
        // Type 0 reports t; other types report seconds elapsed since startTime, because their
        // countdown is hidden.
        if (type == 0)
            return t;
        else
            return getUseTime();
    }

    public int getUseTime() {
        endTime = System.currentTimeMillis();
        // Each timestamp is cut to whole seconds before subtracting, so a start of 10,999 ms and
        // an end of 12,001 ms give 12 - 10 = 2.
        int i = (int) (endTime / 1000 - startTime / 1000);
        return i;
    }

    /**
     * Advances one page after a 100 ms delay on the pager's message queue. On the last page, the
     * clamp in setCurrentItem leaves it in place.
     */
    public void nextPager() {
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            }
        }, 100);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer's ticks once the screen is destroyed.
        if (downTimer != null)
            downTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        // From the answer card, back returns to the saved question page instead of leaving.
        if (viewpager.getCurrentItem() == examPaperFragmentAdapter.getCount() - 1) {
            viewpager.setCurrentItem(currentItem, false);
        } else {
            // The dialog is built once, and only after the paper has loaded, because it needs the
            // title, child count and total score.
            if(exitdialog == null && mExamPaperBean != null){
                String childCount = mExamPaperBean.getData().getPaper().getChild_question_count();
                exitdialog = new EndAnswerDialog(context, mExamPaperBean.getData().getPaper().getPaper(), Integer.parseInt(TextUtils.isEmpty(childCount) ? "0" : childCount), totalScore);
                exitdialog.setOnSureListener(new EndAnswerDialog.OnSureListener() {
                    @Override
                    public void sure() {
                        // "Save" uploads the current answers with temporarySubmit, which closes
                        // the screen only when the server accepts them; a tracking impression is
                        // sent either way.
                        temporarySubmit();

                        TrackHelper.track()
                                .impression("套卷退出-保存到我的试卷")
                                .piece(mExamPaperBean.getData().getPaper().getPaper())
                                .with(MyApplication.getInstance().getTracker());
                    }

                    @Override
                    public void exit() {
                        // "Exit" closes without saving and records a click event for tracking.
                        finish();

                        TrackHelper.track()
                                .event("frequency","click")
                                .name("套卷退出-直接退出")
                                .with(MyApplication.getInstance().getTracker());
                    }
                });
            }
            // Only type 0 asks before leaving. Other types, or a paper that has not finished
            // loading, close straight away.
            if (type == 0 && exitdialog != null){
                exitdialog.show();
            }else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, chooses the action: 200 closes, 300 enters
        // analysis mode and 400 starts the paper again.
        switch (resultCode) {
            case 200:
                finish();
                break;
            case 300:
                // Analysis mode returns to page 0, refreshes the pages so they can show answers,
                // and hides the countdown.
                isShowAnalysis = true;
                viewpager.setCurrentItem(0, false);
                viewpager.getAdapter().notifyDataSetChanged();
                llCountDown.setVisibility(View.GONE);
                break;
            case 400:
                // The static list is cleared in place and refilled with blank slots shaped like
                // the current paper, as in getData.
                recordList.clear();
                for (int i = 0; i < mExamPaperBean.getData().getPaper().getQuestions().size(); i++) {
                    ArrayList<Object> pan = new ArrayList<>();
                    for (int j = 0; j < mExamPaperBean.getData().getPaper().getQuestions().get(i).size(); j++) {
                        if (mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestions() == null) {
                            pan.add(new ExamPaperBean.DataBean.LastSubmitBean.RecordBean("-1", "0"));
                        } else {
                            ArrayList<Object> pan1 = new ArrayList<>();
                            for (int k = 0; k < mExamPaperBean.getData().getPaper().getQuestions().get(i).get(j).getQuestions().size(); k++) {
                                pan1.add(new ExamPaperBean.DataBean.LastSubmitBean.RecordBean("-1", "0"));
                            }
                            pan.add(pan1);
                        }
                    }
                    recordList.add(pan);
                }
                viewpager.setCurrentItem(0, false);
                imgList.clear();
                // Elapsed time, images and the saved index start over for the new attempt.
                startTime = System.currentTimeMillis();
                index = 0;
                // Types 2 and 1 drop every page and request a fresh paper id, and getData then
                // rebuilds the pages. Type 0 keeps its pages over the blank answers.
                if (type == 2) {
                    mListfrsgment.clear();
                    viewpager.getAdapter().notifyDataSetChanged();
                    intoSpecialExercise();
                } else if (type == 1) {
                    mListfrsgment.clear();
                    viewpager.getAdapter().notifyDataSetChanged();
                    getIntellegentPaper();
                }
                break;
        }
    }

    /**
     * Requests a generated paper for subject_id and, on state 1, loads it through getData with the
     * new id. A logged-out user (uid 0 or below) also sends the device id.
     */
    private void getIntellegentPaper(){
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        String deviceId = null;
        if(uid <= 0){
            deviceId = SystemUtils.getDeviceId(context);
        }

        RetrofitSingleton.getInstance().getsApiService().getIntelligentExercise(subject_id, "" + uid, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    if (jsonObject.get("state").getAsInt() == 1){
                        // The new id replaces the field, so later saves, submissions and draft
                        // lookups use this paper.
                        id = jsonObject.get("data").getAsJsonObject().get("paper_id").getAsString();
                        getData();
                    }else {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    }
                }, throwable -> {
                    Logger.e(throwable.toString());
                });
    }

    /**
     * Works like getIntellegentPaper, but also passes point_id to obtain a practice paper for that
     * point.
     */
    private void intoSpecialExercise() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        String deviceId = null;
        if(uid <= 0){
            deviceId = SystemUtils.getDeviceId(context);
        }

        RetrofitSingleton.getInstance().getsApiService().getSpecialExercise("" + uid, subject_id, point_id, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    if (jsonObject.get("state").getAsInt() == 1){
                        id = jsonObject.get("data").getAsJsonObject().get("paper_id").getAsString();
                        getData();
                    }else {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    }
                }, throwable -> {
                    Logger.e(throwable.toString());
                });
    }

    //临时提交
    private void temporarySubmit(){
        // Sends the whole recordList as JSON with the elapsed or remaining time, the saved page
        // index and the platform name. The screen closes only when the server answers with state
        // 1.
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // Stays null when there is no earlier submission; otherwise it is the earlier submission's
        // id, which goes to the server with the new answers.
        String last_submit_id = null;
        if(mExamPaperBean.getData().getLast_submit() == null){
            last_submit_id = null;
        }else {
            String s = new Gson().toJson(mExamPaperBean.getData().getLast_submit());
            // The same round trip as in getData turns last_submit into a typed bean so that its id
            // can be read.
            last_submit_id = new Gson().fromJson(s, ExamPaperBean.DataBean.LastSubmitBean.class).get_id().get$id();
        }
        // loadingDialog is shown here, and both the error path and the success path dismiss it.
        loadingDialog.show();
        RetrofitSingleton.getInstance().getsApiService()
                .temporarySubmit(uidString,id,
                        last_submit_id,new Gson().toJson(recordList),
                        "" + getCountDownTime(), index, "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(r -> {
                    loadingDismiss();
                })
                .subscribe(jsonObject -> {
                    loadingDismiss();
                    // On failure, the server's message is shown and the screen stays open, so the
                    // user can try again or exit.
                    if(jsonObject.get("state").getAsInt() == 1){
                        ToastUtil.showShort("保存成功");
                        finish();
                    }else {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    }
                }, throwable -> {
                    Logger.e(throwable.toString());
                });
    }

}
