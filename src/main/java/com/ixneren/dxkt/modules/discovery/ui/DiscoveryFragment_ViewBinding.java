/*
 * Connects a DiscoveryFragment to its layout. The constructor looks up each required view in the
 * source view and stores eight of them in the fragment's fields. It also attaches debounced click
 * listeners to nine views, which forward to the fragment's onclick, onclickExam or onViewClick
 * methods. The clicked views are also kept in private fields so that unbind can later detach their
 * listeners. The constructor must run before the fragment touches any bound field, and unbind,
 * called once, clears both the fragment's fields and the listeners.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

/**
 * Generic over T so a subclass of DiscoveryFragment is bound with the same lookups; target is held
 * until unbind sets it to null, which is also how a second unbind is detected.
 */
public class DiscoveryFragment_ViewBinding<T extends DiscoveryFragment> implements Unbinder {
    protected T target;

    /**
     * Views that carry click listeners, kept only so unbind can call setOnClickListener(null) on
     * them; schoolAssessView and bbsView are held here although the fragment has no field for
     * them.
     */
    private View zhishikuView;
    private View weishijuanView;
    private View dancixianView;
    private View entranceExamView;
    private View questionsBankView;
    private View welfareExaminationView;
    private View welfareCourseView;
    private View schoolAssessView;
    private View bbsView;

    @UiThread
    public DiscoveryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description if the id is absent from
        // source, so a layout without rl_zhishiku fails binding at once rather than leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.rl_zhishiku, "field 'rlZhishiku' and method 'onclick'");
        // castView checks that the found view is a RelativeLayout before assigning, so a layout
        // using another widget type for this id fails here with the field name in the message.
        target.rlZhishiku = Utils.castView(view, R.id.rl_zhishiku, "field 'rlZhishiku'", RelativeLayout.class);
        zhishikuView = view;
        // DebouncingOnClickListener ignores a rapid repeated click, so a double tap calls onclick
        // once; the anonymous class captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weishijuan, "field 'rlWeishijuan' and method 'onclick'");
        target.rlWeishijuan = Utils.castView(view, R.id.rl_weishijuan, "field 'rlWeishijuan'", RelativeLayout.class);
        weishijuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dancixian, "field 'rlDancixian' and method 'onclick'");
        target.rlDancixian = Utils.castView(view, R.id.rl_dancixian, "field 'rlDancixian'", RelativeLayout.class);
        dancixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // The entrance-exam row is the only view routed to onclickExam; the next three rows go to
        // onViewClick and the remaining ones to onclick, each handler receiving the clicked view.
        view = Utils.findRequiredView(source, R.id.rl_entrance_exam, "field 'rlEntranceExam' and method 'onclickExam'");
        target.rlEntranceExam = Utils.castView(view, R.id.rl_entrance_exam, "field 'rlEntranceExam'", RelativeLayout.class);
        entranceExamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickExam(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_questions_bank, "field 'rlQuestionsBank' and method 'onViewClick'");
        target.rlQuestionsBank = Utils.castView(view, R.id.rl_questions_bank, "field 'rlQuestionsBank'", RelativeLayout.class);
        questionsBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_welfare_examination, "field 'rlWelfareExamination' and method 'onViewClick'");
        target.rlWelfareExamination = Utils.castView(view, R.id.rl_welfare_examination, "field 'rlWelfareExamination'", RelativeLayout.class);
        welfareExaminationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_welfare_course, "field 'rlWelfareCourse' and method 'onViewClick'");
        target.rlWelfareCourse = Utils.castView(view, R.id.rl_welfare_course, "field 'rlWelfareCourse'", RelativeLayout.class);
        welfareCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // tvEntranceExam is bound as a field only, with no listener, so it has no matching private
        // view field.
        target.tvEntranceExam = Utils.findRequiredViewAsType(source, R.id.tv_entrance_exam, "field 'tvEntranceExam'", TextView.class);
        // rl_school_assess and rl_bbs are looked up only to attach listeners; the fragment gets no
        // field for them, but the views are still stored so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.rl_school_assess, "method 'onclick'");
        schoolAssessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bbs, "method 'onclick'");
        bbsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's fields lets the old view hierarchy be released while the fragment
        // instance itself lives on.
        target.rlZhishiku = null;
        target.rlWeishijuan = null;
        target.rlDancixian = null;
        target.rlEntranceExam = null;
        target.rlQuestionsBank = null;
        target.rlWelfareExamination = null;
        target.rlWelfareCourse = null;
        target.tvEntranceExam = null;

        // Each listener still refers to the target, so it is removed before the stored view
        // reference is dropped.
        zhishikuView.setOnClickListener(null);
        zhishikuView = null;
        weishijuanView.setOnClickListener(null);
        weishijuanView = null;
        dancixianView.setOnClickListener(null);
        dancixianView = null;
        entranceExamView.setOnClickListener(null);
        entranceExamView = null;
        questionsBankView.setOnClickListener(null);
        questionsBankView = null;
        welfareExaminationView.setOnClickListener(null);
        welfareExaminationView = null;
        welfareCourseView.setOnClickListener(null);
        welfareCourseView = null;
        schoolAssessView.setOnClickListener(null);
        schoolAssessView = null;
        bbsView.setOnClickListener(null);
        bbsView = null;

        // Clearing target last is what makes any later unbind hit the IllegalStateException above.
        this.target = null;
    }
}
