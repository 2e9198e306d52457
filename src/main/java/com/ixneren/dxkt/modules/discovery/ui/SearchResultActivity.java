/*
 * Shows question search results as swipeable pages, and the "type" intent extra picks one of two
 * ways to fill them. With type 2 the result list arrives ready-made in the intent and is paged at
 * once. With type 1 a cropped photo is shown and animated from its crop rectangle to screen width,
 * its text is recognised by OCR, and that text is sent to the photo-search API whose results then
 * fill the pager. initViewPager turns results into fragments, and the shared position field links
 * the selected page to the "n/total" menu item, which is rebuilt through invalidateOptionsMenu.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.view.crop.CropperImage;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionFragmentAdapter;
import com.ixneren.dxkt.modules.discovery.domain.QuestionSearchResultBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import org.piwik.sdk.extra.TrackHelper;

public class SearchResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    private Context context;
    /**
     * Pages handed to the adapter, appended by initViewPager in result order.
     */
    private ArrayList<Fragment> mListfrsgment = new ArrayList<Fragment>();
    private Intent intent;
    /**
     * 1 means photo search and 2 means text search; any other value leaves the pager without an
     * adapter.
     */
    private int type;
    /**
     * Crop rectangle from the photo screen; its position and size are the start values of the
     * entry animation.
     */
    CropperImage cropperImage;
    int beginWidht;
    int beginHeight;
    private String filePath;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index of the page shown, shared by the pager listener and the menu counter; -1 means no page
     * was requested.
     */
    private int position = 0;
    /**
     * Target size for the scale animation; both stay 0 when the intent carries no image size.
     */
    int endWidth,endHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        context = this;
        ButterKnife.bind(this);
        initToolbar("搜索结果");
         intent = getIntent();
         type = intent.getIntExtra("type", 0);
         // The default of -1 leaves the pager on its first page, because initViewPager only jumps
         // when position is zero or more.
         position = intent.getIntExtra("position", -1);
        Logger.e(position+"");
        if (type == 1) {//1表示是拍照
            initTakeResule();
            tvAgain.setVisibility(View.VISIBLE);
            // Bottom padding in pixels is added only in photo mode, where the again button is made
            // visible.
            viewpager.setPadding(0, 0, 0, 96);
        } else if (type == 2) {//2标示输入文字搜索
            initTextResult();
            tvAgain.setVisibility(View.GONE);
            viewpager.setPadding(0, 0, 0, 0);
        }
    }

    private void initTextResult() {
        // Precondition: the caller puts the result list under "data", because initViewPager reads
        // its size directly.
        ArrayList<QuestionSearchResultBean.DataBean> data=(ArrayList<QuestionSearchResultBean.DataBean>)intent.getSerializableExtra("data");
        initViewPager(data);
    }

    @Override
    @OnClick(R.id.tv_again)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
                // Opens a fresh photo screen and finishes this one, so Back does not return to the
                // old results.
                startActivity(new Intent(context, TakePhotoActivity.class));
                finish();
                break;
        }
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {//重新请求页面每次都加载一次,页面变化每次都请求.所以每次都要清空
        // invalidateOptionsMenu runs this again on every page change, so the old counter item is
        // cleared first to keep it from stacking.
        menu.clear();
        if(position<0&&viewpager.getChildCount()!=0) {
            position = 0;
        }
        // Example: on the third of five pages, position is 2, so the item reads "3/5". The total
        // comes from the pager's child views, which initViewPager keeps alive for every page.
        menu.add(201, 202, 100, (position + 1) + "/" + viewpager.getChildCount()).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onPrepareOptionsMenu(menu);
    }

    //拍照返回的图片
    private void initTakeResule() {
        // The path is used only as the OCR input file; the image shown comes from the intent's
        // data URI below.
        filePath = intent.getStringExtra("path");
        cropperImage = (CropperImage) intent.getSerializableExtra("cropperImage");
        int imageHeight=intent.getIntExtra("width",0);
        int imageWidth=intent.getIntExtra("height",0);
         beginWidht = (int) cropperImage.getHeight();
         beginHeight = (int) cropperImage.getWidth();
        // Resizing needs both size extras. Example: screen width 1080, imageHeight 540 and
        // imageWidth 720 give 1080/540*720 = 1440 as the view height and end height.
        if(imageHeight!=0&&imageWidth!=0){
             endWidth = DensityUtil.getScreenWidth(context);
            ViewGroup.LayoutParams lp = ivSearch.getLayoutParams();
            lp.height=(int)(((float)endWidth/imageHeight)*imageWidth);
             endHeight = (int)(((float)endWidth/imageHeight)*imageWidth);
            lp.height=endHeight;
            ivSearch.setLayoutParams(lp);
        }

        getIntent().getData();
        ivSearch.setImageURI(getIntent().getData());
        // The animation starts before recognition; OCR runs asynchronously, so the pager fills
        // only after the network search returns.
        doAnimation();
        getOcrImage();

    }

    /**
     * Builds one fragment per result, keyed on the question type text, and passes each only its
     * question_id. Cloze and reading results share one fragment class. A type not listed adds no
     * page, so a page index can differ from the data index.
     */
    private void initViewPager(ArrayList<QuestionSearchResultBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            switch (data.get(i).getQuestion_type()) {
                case "单选题":
                    QuestionSingleChoiceFragment questionSingleChoiceFragment = new QuestionSingleChoiceFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("question_id", data.get(i).getQuestion_id());
                    questionSingleChoiceFragment.setArguments(bundle1);
                    mListfrsgment.add(questionSingleChoiceFragment);
                    break;
                case "完型填空":
                    QuestionClozeReadFragment questionClozeFragment = new QuestionClozeReadFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("question_id", data.get(i).getQuestion_id());
                    questionClozeFragment.setArguments(bundle2);
                    mListfrsgment.add(questionClozeFragment);
                    break;
                case "主观题":
                    QusetionSubjectiveFragment qusetionSubjectiveFragment = new QusetionSubjectiveFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("question_id", data.get(i).getQuestion_id());
                    qusetionSubjectiveFragment.setArguments(bundle3);
                    mListfrsgment.add(qusetionSubjectiveFragment);
                    break;
                case "阅读理解":
                    QuestionClozeReadFragment readReadFragment = new QuestionClozeReadFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("question_id", data.get(i).getQuestion_id());
                    readReadFragment.setArguments(bundle4);
                    mListfrsgment.add(readReadFragment);
                    break;
            }
        }
        QuestionFragmentAdapter fragmentAdapter = new QuestionFragmentAdapter(getSupportFragmentManager(), mListfrsgment);
        // Keeping every page offscreen stops fragments from being destroyed and reloaded while
        // swiping, and makes the child count equal the page total.
        viewpager.setOffscreenPageLimit(mListfrsgment.size());
        viewpager.setAdapter(fragmentAdapter);
        if (position >= 0) {
            viewpager.setCurrentItem(position);
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position1) {
                // Stores the selected page and rebuilds the menu so onPrepareOptionsMenu redraws
                // the counter.
                position = position1;
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void doAnimation() {
        AnimatorSet set = new android.animation.AnimatorSet();

        ValueAnimator scaleAnimatior = getScaleAnimator(ivSearch,beginWidht, endWidth, beginHeight, endHeight);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(ivSearch, "translationX", new
                float[]{cropperImage.getX(),  0});
        ObjectAnimator translationY = ObjectAnimator.ofFloat(ivSearch, "translationY", new
                float[]{cropperImage.getY(), 0});
        set.play(translationX).with(translationY).with(scaleAnimatior);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(1000);
        set.start();
        RotateAnimation animation = new RotateAnimation(90, 0, RotateAnimation.ABSOLUTE,
                cropperImage.getX()+(float)cropperImage.getWidth()/2, RotateAnimation.ABSOLUTE
                , cropperImage.getY()+(float)cropperImage.getWidth()/2);
        animation.setFillAfter(true);
        animation.setDuration(1000);
        ivSearch.startAnimation(animation);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ValueAnimator getScaleAnimator(final View target, final int startWidth, final int endWidth,
                                                 final int startHeight, final int endHeight) {
        // Runs 1 to 100 and divides by 100, so the first frame is already at 0.01 of the change.
        // Example: width from 200 to 1080 at value 50 gives 200 + 0.5*880 = 640.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                float fraction = currentValue / 100f;
                target.getLayoutParams().width = mEvaluator.evaluate(fraction, startWidth, endWidth);
                target.getLayoutParams().height = mEvaluator.evaluate(fraction, startHeight, endHeight);
                // The layout params are changed in place, so a relayout must be requested for the
                // new size to appear.
                target.requestLayout();
            }
        });
        return animator;
    }

    //获取OCR图片文字内容
    public void getOcrImage() {
        // 通用文字识别参数设置
        GeneralBasicParams param = new GeneralBasicParams();
        // Lets the OCR service detect a rotated image before reading the file at filePath.
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));
        // 调用通用文字识别服务
        OCR.getInstance(context).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                // Joins the recognised words, each followed by a newline. Example: words "A" and
                // "B" give "A\nB\n", which becomes the search query.
                StringBuilder builder=new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    builder.append(wordSimple.getWords());
                    builder.append("\n");

                }
                getSearchResult(builder.toString());
            }

            @Override
            public void onError(OCRError error) {
                Looper.prepare();
                ToastUtil.showShort("文字识别错误");
                Looper.loop();
            }
        });
    }

    //搜索题库数据
    public void getSearchResult(String query) {
        // Records the query as a search event in the analytics tracker before the request is made.
        TrackHelper.track().search(query).category("题库拍照搜索").with(MyApplication.getInstance().getTracker());
        SharedPreferenceUtil.getInstance().getUser().getUidString();
        // The request runs on an IO thread, and results come back on the main thread because
        // initViewPager changes views.
        RetrofitSingleton.getInstance().getsApiService().getPhotoSearch(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questionSearchResultBean -> {
                    // State 1 means success; any other state shows the server's message instead.
                    if (questionSearchResultBean.getState() == 1) {
                        // A null or empty list shows a toast and leaves the pager empty.
                        if (questionSearchResultBean.getData() == null || questionSearchResultBean.getData().size() == 0) {
                            ToastUtil.showLong("没有搜到数据");
                            return;
                        }
                        initViewPager(questionSearchResultBean.getData());
                    } else {
                        ToastUtil.showShort(questionSearchResultBean.getMsg());
                    }
                }, throwable -> {
                    Logger.e(throwable.toString());
                    ToastUtil.showShort("搜索失败");
                });
    }
}
