/*
 * Shows the Discovery tab. Its tiles open web pages in ImageAdapterWebview, the question bank or
 * login screen, and an exam countdown page. Clicks are reported to the Umeng and Piwik trackers,
 * and JAnalytics page start and end events follow the tab's visibility. When the view is ready,
 * the countdown text is fetched from the API. The first time the tab becomes visible, a two-page
 * guide highlights the welfare tiles; when that guide is removed, it hides a tips dot on
 * MainActivity. The host must therefore be a MainActivity.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.ui.ImageAdapterWebview;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.main.ui.MainActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.studycenter.ui.EntranceExamTimeActivity;
import com.example.doxue.R;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.piwik.sdk.extra.TrackHelper;

public class DiscoveryFragment extends BaseFragment {
    @BindView(R.id.rl_questions_bank)
    RelativeLayout rlQuestionsBank;
    @BindView(R.id.rl_welfare_examination)
    RelativeLayout rlWelfareExamination;
    /**
     * Set from getActivity in onCreateView and used as the Context for every Intent built here.
     */
    private Context context;
    @BindView(R.id.rl_welfare_course)
    RelativeLayout rlWelfareCourse;
    @BindView(R.id.rl_entrance_exam)
    RelativeLayout rlEntranceExam;
    @BindView(R.id.tv_entrance_exam)
    TextView tvEntranceExam;
    @BindView(R.id.rl_zhishiku)
    RelativeLayout rlZhishiku;
    @BindView(R.id.rl_weishijuan)
    RelativeLayout rlWeishijuan;
    @BindView(R.id.rl_dancixian)
    RelativeLayout rlDancixian;
    private View rootview;
    public final static String TAG = "DiscoveryFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page start is reported here, again in onResume, and whenever the fragment is unhidden,
        // so one visit can report start more than once.
        JAnalyticsInterface.onPageStart(getContext(), "发现");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_discovery, container, false);
        ButterKnife.bind(this, rootview);
        context = getActivity();
        return rootview;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once each time the view is created, after the views have been bound.
        initExamTime();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // hidden changes through show/hide transactions; the matching page end is reported only on
        // this path.
        if (!hidden) {
            JAnalyticsInterface.onPageStart(getContext(), "发现");
        } else {
            JAnalyticsInterface.onPageEnd(getContext(), "发现");
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (isVisibleToUser) {
            // The guide is keyed by the label "home_discovery", and setShowCounts(1) limits it to
            // a single showing. Each page outlines one tile with a rounded rectangle using the
            // value 10 and overlays its own layout.
            NewbieGuide.with(getActivity())
                    .setLabel("home_discovery")
                    .setShowCounts(1)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(rlWelfareExamination, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                            .setLayoutRes(R.layout.guide_discovery_welfareexamination))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(rlWelfareCourse, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                            .setLayoutRes(R.layout.guide_discovery_welfarecourse))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {

                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            ((MainActivity) getActivity()).setTipsDotHide(3);
                        }
                    })
                    .show();
        }

        // The superclass is told about visibility only after the guide has been requested.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        JAnalyticsInterface.onPageStart(getContext(), "发现");
    }

    @OnClick({R.id.rl_zhishiku, R.id.rl_weishijuan, R.id.rl_bbs, R.id.rl_dancixian, R.id.rl_school_assess})
    public void onclick(View view) {
        // All five tile ids share one Intent; each case puts only its own page address under
        // "url".
        Intent intent = new Intent(context, ImageAdapterWebview.class);
        String url = "";
        // Tiles are tracked unevenly: some report to Umeng only, some to Piwik only, and some to
        // both.
        switch (view.getId()) {
            case R.id.rl_zhishiku:   //知识库
                MobclickAgent.onEvent(getActivity(), "discover_knowledgebase");
                TrackHelper.track().event("frequency", "click").name("发现-知识库").with(MyApplication.getInstance().getTracker());
                url = "http://www.exam-site.example/knowledge";
                intent.putExtra("url", url);
                break;
            case R.id.rl_weishijuan:    //微试卷
                MobclickAgent.onEvent(getActivity(), "discover_wetest");
                url = "https://ktiku.exam-site.example/profession/mba";
                intent.putExtra("url", url);
                break;
            case R.id.rl_bbs: //热门话题
                TrackHelper.track().event("frequency", "click").name("发现-bbs").with(MyApplication.getInstance().getTracker());
                url = "https://bbs.exam-site.example";
                intent.putExtra("url", url);
                break;
            case R.id.rl_dancixian: //单词侠
                MobclickAgent.onEvent(getActivity(), "discover_wordman");
                TrackHelper.track().event("frequency", "click").name("发现-单词侠").with(MyApplication.getInstance().getTracker());
                url = "http://m.exam-site.example/game/dancixia";
                intent.putExtra("url", url);
                break;
            case R.id.rl_school_assess: //院校录取
                TrackHelper.track().event("frequency", "click").name("发现-院校录取评测").with(MyApplication.getInstance().getTracker());
                url = "http://m.exam-site.example/evaluating";
                intent.putExtra("url", url);
                break;
        }
        // Reached for every listed tile, because every id in the annotation has a case that sets
        // "url".
        startActivity(intent);
    }

    @OnClick({R.id.rl_welfare_examination, R.id.rl_welfare_course, R.id.rl_questions_bank})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_welfare_examination:   //公益模考
                TrackHelper.EventBuilder trackBuilder;
                // A uid of 0 or less is treated as not logged in. Both branches open the same
                // page, but the logged-out branch also passes "isAddIndex" as "false".
                if (SharedPreferenceUtil.getInstance().getUser().getUid() <= 0) {
                    Intent intent = new Intent(context, ImageAdapterWebview.class);
                    intent.putExtra("url", "https://www.exam-site.example/special/m_mokao/index.php");
                    intent.putExtra("isAddIndex", "false");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ImageAdapterWebview.class);
                    intent.putExtra("url", "https://www.exam-site.example/special/m_mokao/index.php");
                    startActivity(intent);
                }
                // The click is tracked after the page starts, whichever branch ran.
                trackBuilder = TrackHelper.track().event("frequency", "click").name("发现-公益模考");
                trackBuilder.with(MyApplication.getInstance().getTracker());
                break;
            case R.id.rl_welfare_course:    //公益课堂
                // Same logged-in test and same extras rule as the mock-exam tile, but with the
                // classroom page.
                if (SharedPreferenceUtil.getInstance().getUser().getUid() <= 0) {
                    Intent intent = new Intent(context, ImageAdapterWebview.class);
                    intent.putExtra("url", "https://m.exam-site.example/special/classis/index.php");
                    intent.putExtra("isAddIndex", "false");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ImageAdapterWebview.class);
                    intent.putExtra("url", "https://m.exam-site.example/special/classis/index.php");
                    startActivity(intent);
                }
                TrackHelper.EventBuilder trackBuilder2 = TrackHelper.track().event("frequency", "click").name("发现-公益课堂");
                trackBuilder2.with(MyApplication.getInstance().getTracker());
                break;
            case R.id.rl_questions_bank:
                // Unlike the web tiles, the question bank requires login, so logged-out users are
                // sent to LoginActivity instead.
                if (SharedPreferenceUtil.getInstance().getUser().getUid() <= 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), QuestionBankClassifyActivity.class));
                }
                break;
        }

    }

    @OnClick(R.id.tv_entrance_exam)
    public void onclickExam(View view) {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        Intent intent = new Intent(context, EntranceExamTimeActivity.class);
        // Negative or zero uids are sent as 0, so uid -5 gives "uid=0" and uid 1234 gives
        // "uid=1234".
        intent.putExtra("url", "http://m.exam-site.example/count_down?uid=" + (uid <= 0 ? 0 : uid));
        // Started for a result with request code 100.
        startActivityForResult(intent, 100);
        MobclickAgent.onEvent(getActivity(), "discover_countdown");
        TrackHelper.track().event("frequency", "click").name("发现-考研倒计时").with(MyApplication.getInstance().getTracker());
    }

    /**
     * 考研时间设置接口
     */
    private void initExamTime() {
        // The request runs on the IO scheduler and the result is handled on the main thread,
        // because it updates tvEntranceExam. Failures are only printed, so the label keeps
        // whatever text it already had.
        RetrofitSingleton.getInstance().getsApiService()
                .getExamTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Expects the response's "data" member to be a string.
                        String data = jsonObject.get("data").getAsString();

                        // An empty string leaves the layout's current text unchanged.
                        if (!TextUtils.isEmpty(data)) {
                            tvEntranceExam.setText(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
