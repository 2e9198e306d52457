/*
 * Shows one cloze or reading-comprehension question. It fetches the question's details for
 * question_id, renders the passage into tvSubject, and puts one child fragment per blank or
 * sub-question into the ViewPager. For a cloze, the passage goes through SpanController with this
 * fragment as its click callback. Tapping a blank moves the pager to that blank, and swiping the
 * pager by hand scrolls the passage to the matching blank. question_id must be in the arguments
 * before onCreate, and question_type and mSpc are set only once the response arrives.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionFragmentAdapter;
import com.ixneren.dxkt.modules.discovery.domain.QuestionClozeReadBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionClozeReadBean.DataBean.FaultBean.RecordBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionClozeReadBean.DataBean.KnowledgesBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionClozeReadBean.DataBean.StatisticsBean.PaperBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionClozeReadBean.DataBean.StatisticsBean.RecordBeanX;
import com.ixneren.dxkt.modules.discovery.domain.QuestionClozeReadOptionBean;
import com.ixneren.dxkt.modules.discovery.view.ReplaceSpan;
import com.ixneren.dxkt.modules.discovery.view.ReplaceSpan.OnClick;
import com.ixneren.dxkt.modules.discovery.view.SpanController;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionClozeReadFragment extends BaseFragment implements OnClick {
    private Disposable disposable;
    private QuestionFragmentAdapter examPaperFragmentAdapter;
    /**
     * Set only while the user is dragging the pager, so page changes made by code (such as tapping
     * a blank) do not scroll the passage.
     */
    private boolean isDrag = false;
    private ArrayList<Fragment> mListfrsgment;
    private SpanController mSpc;
    private String question_id;
    private String question_type;
    private View rootView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound before initView and initData run, because both use the bound fields.
        this.rootView = inflater.inflate(R.layout.fragment_question_clozeread, container, false);
        ButterKnife.bind(this, this.rootView);
        initView();
        initData();
        return this.rootView;
    }

    private void initView() {
        this.viewpager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is dragging and state 0 is idle; state 2 (settling) leaves the flag
                // alone, so a fling still counts as a drag when the page is selected mid-settle.
                if (state == 1) {
                    QuestionClozeReadFragment.this.isDrag = true;
                } else if (state == 0) {
                    QuestionClozeReadFragment.this.isDrag = false;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // When the user swipes to a blank, scroll the cloze text so that blank is visible
                if (QuestionClozeReadFragment.this.isDrag && QuestionClozeReadFragment.this.question_type.equals("完形填空")) {
                    // The rect is relative to tvSubject, so tvSubject's top is added and 100 px
                    // subtracted to leave room above the blank; for example, top 40 and
                    // rect.bottom 560.7 give scrollTo(0, 40 + 560 - 100) = 500.
                    RectF rectf = QuestionClozeReadFragment.this.mSpc.drawSpanRect(QuestionClozeReadFragment.this.tvSubject, QuestionClozeReadFragment.this.mSpc.getSpan(position));
                    QuestionClozeReadFragment.this.scrollView.scrollTo(0, QuestionClozeReadFragment.this.tvSubject.getTop() + ((int) rectf.bottom) - 100);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView calls initData, so the request has its id.
        this.question_id = getArguments().getString("question_id");
    }

    /**
     * Left empty because data is loaded directly from onCreateView.
     */
    @Override
    protected void lazyLoad() {
    }

    public void initData() {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // The request runs on an IO thread and its result is delivered on the main thread, so the
        // callback can touch views; errors are only printed.
        this.disposable = RetrofitSingleton.getInstance().getsApiService().getQuestionClozeDetails(uid, this.question_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(questionClozeReadBean -> {
            // Only state 1 is handled; any other state leaves the passage and pager empty.
            if (questionClozeReadBean.getState() == 1) {
                QuestionClozeReadFragment.this.question_type = questionClozeReadBean.getData().getQuestion_type();
                // A reading passage is shown as plain HTML with no tappable spans, so mSpc stays
                // null, and onPageSelected only uses mSpc for a cloze question.
                if (questionClozeReadBean.getData().getQuestion_type().equals("阅读理解")) {
                    QuestionClozeReadFragment.this.tvSubject.setText(Html.fromHtml(questionClozeReadBean.getData().getContent()));
                    QuestionClozeReadFragment.this.getOptions(questionClozeReadBean);
                    return;
                }
                QuestionClozeReadFragment.this.mSpc = new SpanController();
                // Each mark pair is turned into square brackets before SpanController gets the
                // text, for example "He <mark>1</mark> home" becomes "He [1] home".
                QuestionClozeReadFragment.this.mSpc.makeData(QuestionClozeReadFragment.this, QuestionClozeReadFragment.this.tvSubject, questionClozeReadBean.getData().getContent().replaceAll("<mark>", "[").replaceAll("</mark>", "]"));
                QuestionClozeReadFragment.this.getOptions(questionClozeReadBean);
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Builds one page per entry of the option list. The analyse, correct_answer, knowledges and
     * statistics record lists are read at the same index, so each must have at least as many
     * entries as option.
     */
    public void getOptions(QuestionClozeReadBean questionClozeReadBean) {
        this.mListfrsgment = new ArrayList<>();
        // Maps a record key to the user's wrong answer; if a key repeats, the later record wins.
        HashMap<Integer, String> errors = new HashMap<>();
        if (questionClozeReadBean.getData().getFault() != null) {
            for (int i = 0; i < questionClozeReadBean.getData().getFault().getRecord().size(); i++) {
                errors.put(questionClozeReadBean.getData().getFault().getRecord().get(i).getKey(), questionClozeReadBean.getData().getFault().getRecord().get(i).getAnswer());
            }
        }
        for (int i2 = 0; i2 < questionClozeReadBean.getData().getOption().size(); i2++) {
            QuestionClozeReadOptionBean optionBean = new QuestionClozeReadOptionBean();
            optionBean.setAnalyse(questionClozeReadBean.getData().getAnalyse().get(i2));
            optionBean.setCorrect_answer(questionClozeReadBean.getData().getCorrect_answer().get(i2));
            // When items is absent or empty, the page gets an empty question text, which is the
            // case for a question whose only text is the passage.
            optionBean.setQuestion(questionClozeReadBean.getData().getItems() != null && questionClozeReadBean.getData().getItems().size() != 0 ? questionClozeReadBean.getData().getItems().get(i2) : "");
            // The source is the title of the first paper; with no papers, no source is set.
            if (!(questionClozeReadBean.getData().getStatistics().getPaper() == null || questionClozeReadBean.getData().getStatistics().getPaper().size() == 0)) {
                optionBean.setSource(questionClozeReadBean.getData().getStatistics().getPaper().get(0).getTitle());
            }
            ArrayList option = new ArrayList<>();
            // The option entries are untyped, so each is cast to List and copied into a new list.
            for (int j = 0; j < ((List) questionClozeReadBean.getData().getOption().get(i2)).size(); j++) {
                option.add(((List) questionClozeReadBean.getData().getOption().get(i2)).get(j));
            }
            optionBean.setOption(option);
            ArrayList<String> knowledges = new ArrayList<>();
            for (int k = 0; k < ((List) questionClozeReadBean.getData().getKnowledges().get(i2)).size(); k++) {
                knowledges.add(((KnowledgesBean) ((List) questionClozeReadBean.getData().getKnowledges().get(i2)).get(k)).getTitle());
            }
            optionBean.setKnowledges(knowledges);
            ArrayList optionAnswerCount = new ArrayList<>();
            for (int l = 0; l < questionClozeReadBean.getData().getStatistics().getRecord().get(i2).getAnswer().size(); l++) {
                optionAnswerCount.add(questionClozeReadBean.getData().getStatistics().getRecord().get(i2).getAnswer().get(l));
            }
            optionBean.setOptionAnswerCount(optionAnswerCount);
            optionBean.setRecord_count(questionClozeReadBean.getData().getStatistics().getRecord_count());
            optionBean.setCorrect_count(questionClozeReadBean.getData().getStatistics().getRecord().get(i2).getCorrect_count());
            optionBean.setUnanswered(questionClozeReadBean.getData().getStatistics().getRecord().get(i2).getUnanswered());
            // The index is boxed to look up the matching record key; a missing or empty answer
            // means no error answer is set for that page.
            String error = errors.get(i2);
            if (!TextUtils.isEmpty(error)) {
                optionBean.setError_answer(error);
            }
            QuestionClozeReadOptiosFragment fragment = new QuestionClozeReadOptiosFragment();
            Bundle bundle = new Bundle();
            // The page index and the option bean go to the child fragment through its arguments,
            // which is why the bean is stored as a Serializable.
            bundle.putInt("position", i2);
            bundle.putSerializable("options", optionBean);
            fragment.setArguments(bundle);
            this.mListfrsgment.add(fragment);
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        this.examPaperFragmentAdapter = new QuestionFragmentAdapter(getChildFragmentManager(), this.mListfrsgment);
        this.viewpager.setAdapter(this.examPaperFragmentAdapter);
    }

    @Override
    public void onDestroyView() {
        // Cancels a request still in flight so its callback cannot touch views after they are
        // gone; disposable is set in initData, which onCreateView always calls.
        this.disposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void OnClick(TextView view, int span_start, ReplaceSpan replaceSpan, int span_num) {
        // span_num is the blank's index and matches the page index; the jump settles without a
        // drag, so onPageSelected does not scroll the passage.
        this.viewpager.setCurrentItem(span_num);
    }
}
