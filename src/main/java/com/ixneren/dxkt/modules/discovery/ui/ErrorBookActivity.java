/*
 * Shows the current user's wrong questions for one subject as swipeable pages, loading them ten at
 * a time. getData requests a page and appends the returned faults to list. notifyFragment then
 * builds one question fragment per fault into mListfrsgment, which the ViewPager adapter reads.
 * The two lists stay index-aligned, so a page position maps straight to a fault. Selecting the
 * second-to-last page requests the next page, and the counter text shows the position over
 * errorCount. Deleting removes the current fault on the server first, then from both lists.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionFragmentAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ErrorLiseBean;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ErrorBookActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_del_error)
    TextView tvDelError;
    @BindView(R.id.tv_error_count)
    TextView tvErrorCount;
    private Context context;

    /**
     * page is 1-based and only advances after a non-empty response, so a failed request retries
     * the same page next time.
     */
    private int page = 1;//分页加载的页数
    /**
     * Set from the server count on the first page only; after that it is lowered by one on each
     * successful delete.
     */
    private int errorCount = 0;//总错题的数量
    /**
     * The adapter is given this same list object in initView, so new fragments appear after
     * notifyDataSetChanged; index i always pairs with index i of list.
     */
    ArrayList<Fragment> mListfrsgment = new ArrayList<>();//错题对应的fragment
    private ArrayList<ErrorLiseBean.DataBean.FaultBean> list = new ArrayList<>();
    private QuestionFragmentAdapter examPaperFragmentAdapter;
    /**
     * Becomes true once a page returns no faults; from then on getData returns at once, so paging
     * stops for the rest of the activity's life.
     */
    private boolean isLoaded = false;//是否已加载完全部数据
    private String subject_id;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_book);
        ButterKnife.bind(this);
        context = this;
        // ErrorQuestionClassifyActivity sets this to the tapped subject's id, and every list
        // request sends it unchanged.
        subject_id = getIntent().getStringExtra("subject_id");
        // initView must run first because it creates the adapter that the getData callback
        // notifies.
        initView();
        getData();

    }

    /**
     * 分页获取当前科目的错题列表
     */
    private void getData() {
        if (isLoaded) return;
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService()
                .getErrorList(uid, subject_id, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only the first page sets the total and resets the counter text to the first
                    // question.
                    if (page == 1) {
                        errorCount = bean.getData().getCount();
                        tvErrorCount.setText("1/" + bean.getData().getCount());
                    }
                    // An empty or missing fault list ends paging, and page is not advanced.
                    if (bean.getData().getFault() == null || bean.getData().getFault().size() == 0) {
                        isLoaded = true;
                        return;
                    }
                    list.addAll(bean.getData().getFault());
                    notifyFragment(bean);
                    page++;
                }, throwable -> ToastUtil.showShort("加载失败"));
    }

    /**
     * 当需要加载fragment的时候调用此方法
     */
    private void notifyFragment(ErrorLiseBean bean) {
        // The fragment type comes from an exact match on question_type: "单选题" gives single-choice,
        // "主观题" gives subjective, and any other value, including null, falls to the cloze/reading
        // fragment. Each fragment receives its question_id in its arguments.
        for (int i = 0; i < bean.getData().getFault().size(); i++) {
            BaseFragment baseFragment;
            if ("单选题".equals(bean.getData().getFault().get(i).getQuestion_type())) {//单选
                baseFragment = new QuestionSingleChoiceFragment();
                Bundle bundle = new Bundle();
                bundle.putString("question_id", bean.getData().getFault().get(i).getQuestion_id());
                baseFragment.setArguments(bundle);
                mListfrsgment.add(baseFragment);
            } else if ("主观题".equals(bean.getData().getFault().get(i).getQuestion_type())) {//主观题
                baseFragment = new QusetionSubjectiveFragment();
                Bundle bundle = new Bundle();
                bundle.putString("question_id", bean.getData().getFault().get(i).getQuestion_id());
                baseFragment.setArguments(bundle);
                mListfrsgment.add(baseFragment);
            } else {
                baseFragment = new QuestionClozeReadFragment();
                Bundle bundle = new Bundle();
                bundle.putString("question_id", bean.getData().getFault().get(i).getQuestion_id());
                baseFragment.setArguments(bundle);
                mListfrsgment.add(baseFragment);
            }
        }
        examPaperFragmentAdapter.notifyDataSetChanged();
    }

    private void initView() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Prefetch trigger: with 10 faults loaded, selecting position 8 requests page 2,
                // so more pages are ready before the end is reached. It fires only on that exact
                // position.
                if (position == list.size() - 2) {
                    getData();
                }
                // Shows the 1-based position; for example, position 0 of 23 faults shows "1/23".
                tvErrorCount.setText((position + 1) + "/" + errorCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        examPaperFragmentAdapter = new QuestionFragmentAdapter(getSupportFragmentManager(), mListfrsgment);
        viewpager.setAdapter(examPaperFragmentAdapter);
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // on every swipe.
        viewpager.setOffscreenPageLimit(5);
    }

    @OnClick({R.id.back, R.id.tv_del_error})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_del_error:
                delErrorQuestion();
                break;
        }
    }

    public void delErrorQuestion() {
        // Returns early when the current page has no matching fault in list.
        if (viewpager.getCurrentItem() >= list.size()) return;
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance()
                .getsApiService()
                .delErrorQuestion(uid + "", list.get(viewpager.getCurrentItem()).getFault_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    if (jsonObject.get("state").getAsInt() == 1) {
                        ToastUtil.showShort("移除成功");
                        // list and mListfrsgment are removed at the same index, so they stay
                        // aligned.
                        int currentItem = viewpager.getCurrentItem();
                        list.remove(currentItem);
                        mListfrsgment.remove(currentItem);
                        examPaperFragmentAdapter.notifyDataSetChanged();
                        errorCount--;
                        // The current item is read again after the adapter update, so the counter
                        // matches the page now shown.
                        tvErrorCount.setText((1 + viewpager.getCurrentItem()) + "/" + errorCount);
                        // When no loaded faults remain, a notice is shown and the activity closes.
                        if (list.size() == 0) {
                            ToastUtil.showShort("每次最多连续移除十条数据");
                            finish();
                        }
                    } else {
                        ToastUtil.showShort("移除失败");
                    }
                }, throwable -> ToastUtil.showShort("移除失败"));
    }
}
