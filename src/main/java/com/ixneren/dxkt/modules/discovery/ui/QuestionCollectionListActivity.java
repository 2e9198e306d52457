/*
 * Pages through the user's favorite questions for one subject in a ViewPager, ten per request.
 * getData fetches the current page and appends the items to list. notifyFragment then builds one
 * fragment per item, chosen by question type, into mListfrsgment. The two lists stay
 * index-aligned, so the current pager item maps to both a fragment and its favorite record.
 * Selecting the second-to-last page asks for more, and this stops once a response comes back
 * empty. Deleting removes the current entry from both lists after the server confirms it, and
 * closes the screen once nothing is left.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionFragmentAdapter;
import com.ixneren.dxkt.modules.discovery.domain.CollectionLiseBean;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * description：收藏的题目列表
 */
public class QuestionCollectionListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Next page number to request, starting at 1.
     */
    private int page = 1;
    /**
     * Pager fragments, in the same order as list.
     */
    ArrayList<Fragment> mListfrsgment = new ArrayList<>();
    private QuestionFragmentAdapter examPaperFragmentAdapter;
    /**
     * Favorite records, one per fragment in mListfrsgment at the same index.
     */
    private ArrayList<CollectionLiseBean.DataBean> list = new ArrayList<>();
    /**
     * Set once the server returns no data; after that getData returns at once.
     */
    private boolean isLoaded = false;
    private String subject_id;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_collection_list);
        ButterKnife.bind(this);
        context = this;
        // Subject filter sent with every favorites request.
        subject_id = getIntent().getStringExtra("subject_id");
        initView();
        getData();
    }

    private void initView() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Loads the next page when the user reaches the second-to-last loaded item; with
                // 10 items loaded, selecting index 8 triggers it.
                if (position == list.size() - 2) {
                    getData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        examPaperFragmentAdapter = new QuestionFragmentAdapter(getSupportFragmentManager(), mListfrsgment);
        viewpager.setAdapter(examPaperFragmentAdapter);
        // Keeps up to five pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(5);
    }
    /**
     * 获取收藏题列表
     */
    private void getData() {
        if (isLoaded) {
            return;
        }
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        // Asks for page `page` with a size of 10, for the stored user and subject.
        RetrofitSingleton.getInstance().getsApiService()
                .getFavoriteList(uid, subject_id, page, 10)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程 进行数据展示
                .subscribe(new Consumer<CollectionLiseBean>() {
                    @Override
                    public void accept(CollectionLiseBean bean) throws Exception {
                        // A null or empty data list marks the end of the favorites.
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            isLoaded = true;
                            return;
                        }
                        list.addAll(bean.getData());
                        notifyFragment(bean);
                        // page advances only after a non-empty response, so a failed request
                        // leaves the same page to be asked for again.
                        page++;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 请求失败时不更新列表
                    }
                });
    }

    /**
     * 更新viewpager
     */
    private void notifyFragment(CollectionLiseBean bean) {
        // "单选题" maps to QuestionSingleChoiceFragment and "主观题" to QusetionSubjectiveFragment; any
        // other type, including null, maps to QuestionClozeReadFragment. Each fragment gets only
        // the question_id.
        for (int j = 0; j < bean.getData().size(); j++) {
            if("单选题".equals(bean.getData().get(j).getQuestion_type())){
                QuestionSingleChoiceFragment fragment1 = new QuestionSingleChoiceFragment();
                Bundle bundle = new Bundle();
                bundle.putString("question_id", bean.getData().get(j).getQuestion_id());
                fragment1.setArguments(bundle);
                mListfrsgment.add(fragment1);
            } else if ("主观题".equals(bean.getData().get(j).getQuestion_type())) {
                QusetionSubjectiveFragment fragment4 = new QusetionSubjectiveFragment();
                Bundle bundle = new Bundle();
                bundle.putString("question_id", bean.getData().get(j).getQuestion_id());
                fragment4.setArguments(bundle);
                mListfrsgment.add(fragment4);
            }else {
                QuestionClozeReadFragment fragment2 = new QuestionClozeReadFragment();
                Bundle bundle = new Bundle();
                bundle.putString("question_id", bean.getData().get(j).getQuestion_id());
                fragment2.setArguments(bundle);
                mListfrsgment.add(fragment2);
            }
        }
        // Lets the adapter pick up the fragments just appended.
        examPaperFragmentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.tv_del})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_del:
                cancelCollection();
                break;
        }
    }

    /**
     * 取消收藏
     */
    public void cancelCollection() {
        // With nothing loaded there is no current record to remove.
        if (list.isEmpty()) {
            return;
        }
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        // The favorite id comes from list at the pager's current index, which relies on list and
        // mListfrsgment staying aligned.
        RetrofitSingleton.getInstance().getsApiService()
                .removeFavorite(uid + "", list.get(viewpager.getCurrentItem()).getFavorite_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Only a "state" of 1 counts as removed; any other value shows the failure
                        // toast and changes nothing.
                        if(jsonObject.get("state").getAsInt()==1){
                            ToastUtil.showShort("取消收藏");
                            int pos = viewpager.getCurrentItem();
                            // The same index is removed from both lists to keep them aligned
                            // before the adapter is notified.
                            list.remove(pos);
                            mListfrsgment.remove(pos);
                            examPaperFragmentAdapter.notifyDataSetChanged();
                            // When the last favorite is removed, the screen closes.
                            if (list.size() == 0) {
                                finish();
                            }

                        }else {
                            ToastUtil.showShort("取消失败");
                        }
                    }
                });
    }
}
