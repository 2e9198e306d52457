/*
 * Shows one reading passage with its sub-questions. The passage HTML and an optional header come
 * from the fragment arguments, and each sub-question becomes a ClozeOptiosFragment page in a
 * ViewPager. Choices made inside those pages arrive as ClozeOptionsUserBean events on RxBus. For
 * each one, the fragment writes the chosen position and a seconds timestamp into the host
 * DoProblemsActivity's recordList, asks the activity to save, then moves to the next page, or
 * hands off to the activity after the last one. The host must be a DoProblemsActivity, and the
 * arguments must hold "question", "big" and "small".
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionFragmentAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ClozeOptionsUserBean;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean;
import com.ixneren.dxkt.modules.discovery.view.ReplaceSpan;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;

public class ComprehensionQuestionFragment extends BaseFragment implements ReplaceSpan.OnClick {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_subject_info)
    LinearLayout llSubjectInfo;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * One placeholder record per sub-question, each filled in by initData with time "0" and answer
     * "-1".
     */
    private ArrayList<ExamPaperBean.DataBean.LastSubmitBean.RecordBean> singlelist;
    private ExamPaperBean.DataBean.PaperBean.QuestionsBean questionsBean;
    private ArrayList<Fragment> mListfrsgment;
    private QuestionFragmentAdapter examPaperFragmentAdapter;
    private String rightAnswer;
    /**
     * bigIndex and smallIndex locate this passage in the activity's recordList; they are passed to
     * every child page as "i" and "j" and matched against incoming events.
     */
    private int bigIndex;//大标记
    private int smallIndex;//小标记
    private String option;
    private String title;
    private String type;
    private String description;
    /**
     * RxBus subscription made in initRxbus and disposed in onDestroyView, so its lifetime matches
     * the view's.
     */
    private Disposable subscribe;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_comprehension_question, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();

        questionsBean = (ExamPaperBean.DataBean.PaperBean.QuestionsBean) bundle.getSerializable("question");

        bigIndex = bundle.getInt("big");
        smallIndex = bundle.getInt("small");
        title = bundle.getString("title");
        type = bundle.getString("type");
        description = bundle.getString("description");

        // Order matters: the arguments must be read first, initView needs questionsBean, and
        // initData builds the pages whose events initRxbus then handles.
        initView();
        initData();
        initRxbus();
    }

    private void initRxbus() {
        // Events are delivered on the main thread because the handler writes to views and to the
        // activity's record list.
        subscribe = RxBus.getDefault().toObservable(ClozeOptionsUserBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clozeOptionsUserBean -> {
                    // Every open passage fragment receives every event; only the one whose big and
                    // small indices match acts. The event's k selects the sub-question record.
                    // Example: with big 2 and small 0, an event i=2, j=0, k=3, position=1 sets
                    // recordList[2][0][3] to answer "1" and to the current epoch seconds.
                    if (bigIndex == clozeOptionsUserBean.getI()) {
                        if (smallIndex == clozeOptionsUserBean.getJ()) {
                            ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) ((ArrayList) ((DoProblemsActivity) getActivity()).recordList.get(clozeOptionsUserBean.getI()).get(clozeOptionsUserBean.getJ())).get(clozeOptionsUserBean.getK())).setAnswer(clozeOptionsUserBean.getPosition() + "");
                            ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) ((ArrayList) ((DoProblemsActivity) getActivity()).recordList.get(clozeOptionsUserBean.getI()).get(clozeOptionsUserBean.getJ())).get(clozeOptionsUserBean.getK())).setTime(System.currentTimeMillis() / 1000 + "");
                            //保存用户选的新答案
                            ((DoProblemsActivity) getActivity()).saveUserRecord();
                            // Advances only after the answer is saved.
                            nextPager();
                        }
                    }
                });
    }

    private void initData() {

        singlelist = new ArrayList<>();
        mListfrsgment = new ArrayList<>();

        // One page per sub-question; k is the page index, so page j writes to record k=j.
        for (int j = 0; j < questionsBean.getQuestions().size(); j++) {
            //加载viewpager 数据
            ClozeOptiosFragment fragment = new ClozeOptiosFragment();
            //传递数据
            Bundle bundle = new Bundle();
            bundle.putSerializable("options", (Serializable) questionsBean.getQuestions().get(j));
            bundle.putInt("i", bigIndex);
            bundle.putInt("j", smallIndex);
            bundle.putInt("k", j);
            // Every page gets the same statistics object from the passage.
            bundle.putSerializable("statistics", questionsBean.getStatistics());
            fragment.setArguments(bundle);

            mListfrsgment.add(fragment);

            ExamPaperBean.DataBean.LastSubmitBean.RecordBean singlelistBean = new ExamPaperBean.DataBean.LastSubmitBean.RecordBean();
            singlelistBean.setTime("0");
            singlelistBean.setAnswer("-1");
            singlelist.add(singlelistBean);
        }
        // The child fragment manager is needed because the pages are nested inside this fragment.
        examPaperFragmentAdapter = new QuestionFragmentAdapter(getChildFragmentManager(), mListfrsgment);
        viewpager.setAdapter(examPaperFragmentAdapter);//给ViewPager设置适配器
        examPaperFragmentAdapter.notifyDataSetChanged();


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so page index 2 of 5 shows "3/5".
                tvQuestionCount.setText((position + 1) + "/" + examPaperFragmentAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the counter for the first page here, since onPageSelected does not fire for the
        // initial page.
        tvQuestionCount.setText(1 + "/" + examPaperFragmentAdapter.getCount());
    }

    private void initView() {
        // TextUtils.isEmpty treats null as empty, so the whole header is hidden if any of the
        // three strings is missing or blank.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(type) || TextUtils.isEmpty(description)) {
            llSubjectInfo.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvType.setText(type);
            tvDescription.setText(description);
        }


        // The passage text is HTML, so Html.fromHtml renders its markup.
        tvSubject.setText(Html.fromHtml(questionsBean.getQuestion()));
        tvQuestionType.setText(questionsBean.getQuestion_type().getQuestion_type());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscribe.dispose();
    }


    @Override
    public void OnClick(TextView TextViews, int pos, ReplaceSpan span, int position) {
        // Only the last argument is used: tapping a blank in the passage selects the page with
        // that index.
        viewpager.setCurrentItem(position);
    }

    //下一页
    public void nextPager() {
        // Runs on the pager's message queue after 100 ms. On the last page, for example index 3 of
        // 4, it calls the activity's nextPager; otherwise it selects the next index.
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewpager.getCurrentItem() == examPaperFragmentAdapter.getCount() - 1) {
                    ((DoProblemsActivity) getActivity()).nextPager();
                } else {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                }

            }
        }, 100);
    }

    /**
     * After the same 100 ms delay, selects the page at the zero-based index jump.
     */
    public void fragmentJump(int jump) {
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewpager.setCurrentItem(jump);
            }
        }, 100);
    }

    /**
     * Sums the heights of the ScrollView's children to get the full content height rather than the
     * visible height. Each child is painted white, and RGB_565 has no alpha, so the image is
     * opaque. The child backgrounds stay white after the call.
     */
    public Bitmap getShareBitmap() {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
}
