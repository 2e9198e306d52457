/*
 * Wires the home screen's layout into a HomeFragment. The constructor looks up each view in the
 * inflated layout by resource id and stores it in one of the fragment's fields. It also attaches
 * debounced click listeners, and every one of them forwards to the fragment's single onclick
 * method. unbind reverses this: it nulls each fragment field, detaches each listener and drops the
 * fragment reference, so it must run after construction and only once. The private View fields
 * exist so unbind can reach the clickable views again, including the nine that have no matching
 * fragment field.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixneren.dxkt.component.view.BaseRecycleview;
import com.example.doxue.R;
import com.renraro.version.view.PercentLemon;

/**
 * T is bounded by HomeFragment, so the same bindings apply to any subclass passed in as target.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Each private View field holds one click target found in the constructor; unbind dereferences
     * all twelve without a null check, so each must have been set by the constructor.
     */
    private View llLatelyStudyView;
    /**
     * The fragment receiving the bindings; it becomes null at the end of unbind, and that is how a
     * repeated unbind is detected.
     */
    protected T target;
    private View btnQuestionView;
    private View continueStudyView;
    private View ivLeftMenuView;
    private View ivMenuView;
    private View ivSearchView;
    private View tvHotLiveView;
    private View tvInterviewCounsellingView;
    private View tvOfficialTextbookView;
    private View tvRecommendAlbumView;
    private View tvStudyMoreView;
    private View tvWrittenExaminationView;

    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        target.rvRecentLive = Utils.findRequiredViewAsType(source, R.id.rv_recent_live, "field 'rvRecentLive'", BaseRecycleview.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.percentlemonProgress = Utils.findRequiredViewAsType(source, R.id.percentlemon_progress, "field 'percentlemonProgress'", PercentLemon.class);
        target.tvLatelyStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_lately_study_title, "field 'tvLatelyStudyTitle'", TextView.class);
        target.tvLatelyStudyDesc = Utils.findRequiredViewAsType(source, R.id.tv_lately_study_desc, "field 'tvLatelyStudyDesc'", TextView.class);
        // Views that are both a field and a click target are found first as plain Views and then
        // cast separately, so the uncast reference can be kept in llLatelyStudyView for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_lately_study, "field 'llLatelyStudy' and method 'onclick'");
        target.llLatelyStudy = Utils.castView(view, R.id.ll_lately_study, "field 'llLatelyStudy'", LinearLayout.class);
        this.llLatelyStudyView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it on the next main-thread post. A quick double tap, or two of these
        // views tapped together, therefore reaches onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same onclick, so HomeFragment has
                // to tell the sources apart from the View it receives.
                target.onclick(p0);
            }
        });
        target.llRecentLive = Utils.findRequiredViewAsType(source, R.id.ll_recent_live, "field 'llRecentLive'", LinearLayout.class);
        target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
        target.tvQuestionPaperCount = Utils.findRequiredViewAsType(source, R.id.tv_question_paper_count, "field 'tvQuestionPaperCount'", TextView.class);
        target.tvQuestionCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_question_course_time, "field 'tvQuestionCourseTime'", TextView.class);
        target.tvQuestionExaminationPlace = Utils.findRequiredViewAsType(source, R.id.tv_question_examination_place, "field 'tvQuestionExaminationPlace'", TextView.class);
        target.rvFreeCourse = Utils.findRequiredViewAsType(source, R.id.rv_free_course, "field 'rvFreeCourse'", BaseRecycleview.class);
        target.llFreeCourse = Utils.findRequiredViewAsType(source, R.id.ll_free_course, "field 'llFreeCourse'", LinearLayout.class);
        target.classifyRecycleview = Utils.findRequiredViewAsType(source, R.id.classify_recycleview, "field 'classifyRecycleview'", BaseRecycleview.class);
        target.llNomakeQuestion = Utils.findRequiredViewAsType(source, R.id.ll_nomake_question, "field 'llNomakeQuestion'", LinearLayout.class);
        target.llMakeQuestion = Utils.findRequiredViewAsType(source, R.id.ll_make_question, "field 'llMakeQuestion'", LinearLayout.class);
        target.llIconTool = Utils.findRequiredViewAsType(source, R.id.ll_icon_tool, "field 'llIconTool'", LinearLayout.class);
        // Same pattern as llLatelyStudy: keep the raw view for unbind, cast it for the fragment
        // field, and route its clicks to onclick.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onclick'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        this.ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvMakeQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_make_question_count, "field 'tvMakeQuestionCount'", TextView.class);
        target.tvQuestionCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_question_correct_rate, "field 'tvQuestionCorrectRate'", TextView.class);
        target.tvMakeQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_make_question_time, "field 'tvMakeQuestionTime'", TextView.class);
        // The question button is bound both as a Button field and as a click source.
        view = Utils.findRequiredView(source, R.id.btn_question, "field 'btnQuestion' and method 'onclick'");
        target.btnQuestion = Utils.castView(view, R.id.btn_question, "field 'btnQuestion'", Button.class);
        this.btnQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.rollingViewFlipper = Utils.findRequiredViewAsType(source, R.id.rolling_view_flipper, "field 'rollingViewFlipper'", RollingViewFlipper.class);
        target.rlMystudyMore = Utils.findRequiredViewAsType(source, R.id.rl_mystudy_more, "field 'rlMystudyMore'", RelativeLayout.class);
        // From here on the views are only click targets: the description names just the method,
        // and nothing is written into the fragment, only into this class's own View fields.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onclick'");
        this.ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_live, "method 'onclick'");
        this.tvHotLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_written_examination, "method 'onclick'");
        this.tvWrittenExaminationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_interview_counselling, "method 'onclick'");
        this.tvInterviewCounsellingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_official_textbook, "method 'onclick'");
        this.tvOfficialTextbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_study_more, "method 'onclick'");
        this.tvStudyMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_study, "method 'onclick'");
        this.continueStudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommend_album, "method 'onclick'");
        this.tvRecommendAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left_menu, "method 'onclick'");
        this.ivLeftMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    /**
     * CallSuper requires any overriding subclass to call this implementation so the fields and
     * listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null, because the last step of the first call cleared
        // it, and fails instead of dereferencing the already-nulled View fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears every fragment field assigned in the constructor, so code that touches these
        // views after unbind sees null rather than views from the old layout.
        target.tvCountdown = null;
        target.rvRecentLive = null;
        target.swipeRefreshLayout = null;
        target.convenientBanner = null;
        target.ivCover = null;
        target.percentlemonProgress = null;
        target.tvLatelyStudyTitle = null;
        target.tvLatelyStudyDesc = null;
        target.llLatelyStudy = null;
        target.llRecentLive = null;
        target.tvQuestionCount = null;
        target.tvQuestionPaperCount = null;
        target.tvQuestionCourseTime = null;
        target.tvQuestionExaminationPlace = null;
        target.rvFreeCourse = null;
        target.llFreeCourse = null;
        target.classifyRecycleview = null;
        target.llNomakeQuestion = null;
        target.llMakeQuestion = null;
        target.llIconTool = null;
        target.ivMenu = null;
        target.tvMakeQuestionCount = null;
        target.tvQuestionCorrectRate = null;
        target.tvMakeQuestionTime = null;
        target.btnQuestion = null;
        target.rollingViewFlipper = null;
        target.rlMystudyMore = null;
        // Each anonymous listener captures target, so removing the listener breaks the path from
        // the view back to the fragment before the stored View reference is itself dropped.
        this.llLatelyStudyView.setOnClickListener(null);
        this.llLatelyStudyView = null;
        this.ivMenuView.setOnClickListener(null);
        this.ivMenuView = null;
        this.btnQuestionView.setOnClickListener(null);
        this.btnQuestionView = null;
        this.ivSearchView.setOnClickListener(null);
        this.ivSearchView = null;
        this.tvHotLiveView.setOnClickListener(null);
        this.tvHotLiveView = null;
        this.tvWrittenExaminationView.setOnClickListener(null);
        this.tvWrittenExaminationView = null;
        this.tvInterviewCounsellingView.setOnClickListener(null);
        this.tvInterviewCounsellingView = null;
        this.tvOfficialTextbookView.setOnClickListener(null);
        this.tvOfficialTextbookView = null;
        this.tvStudyMoreView.setOnClickListener(null);
        this.tvStudyMoreView = null;
        this.continueStudyView.setOnClickListener(null);
        this.continueStudyView = null;
        this.tvRecommendAlbumView.setOnClickListener(null);
        this.tvRecommendAlbumView = null;
        this.ivLeftMenuView.setOnClickListener(null);
        this.ivLeftMenuView = null;
        // Cleared last, since it is the value the check at the top of unbind reads.
        this.target = null;
    }
}
