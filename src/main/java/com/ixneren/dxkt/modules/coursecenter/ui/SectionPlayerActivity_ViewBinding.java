/*
 * Binds SectionPlayerActivity's layout views to its fields and sends every clickable control to
 * the activity's single onclick method, switched by view id. The constructor does the binding in
 * one pass over the source view. unbind reverses it once: it nulls the activity's fields, removes
 * each click listener and drops its own view references. The private View fields exist only so
 * unbind can reach the clickable views again, including those the activity keeps no field for.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneren.dxkt.modules.player.ui.CountDownView;
import com.example.doxue.R;

public class SectionPlayerActivity_ViewBinding<T extends SectionPlayerActivity> implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it is null after unbinding, and a second
     * unbind call fails because of that.
     */
    protected T target;
    private View btnRecordNoteView;
    private View ivPublicView;
    private View imgCloseEditNoteView;
    private View imgRebroadcastView;
    private View isScreenshotView;
    private View llAssessView;
    private View llExerciseView;
    private View llNextView;
    private View llNoteView;
    private View rlCatalogPopuwindowView;
    private View tvCollectionView;
    private View tvDownloadView;
    private View tvSaveNoteView;
    private View tvShareView;
    private View tvTogetherView;

    @UiThread
    public SectionPlayerActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted description is used in that error message.
        target.tablayout = (TabLayout) Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = (ViewPager) Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvCurrentSectionTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_current_section_title, "field 'tvCurrentSectionTitle'", TextView.class);
        // This view is both stored in a field and wired to onclick, so it is looked up once and
        // then cast. The untyped reference is also kept for unbind.
        View view = Utils.findRequiredView(source, R.id.rl_catalog_popuwindow, "field 'rlCatalogPopuwindow' and method 'onclick'");
        target.rlCatalogPopuwindow = (RelativeLayout) Utils.castView(view, R.id.rl_catalog_popuwindow, "field 'rlCatalogPopuwindow'", RelativeLayout.class);
        this.rlCatalogPopuwindowView = view;
        // ButterKnife's debouncing listener ignores clicks that come in before the previous click
        // has been handled, so a fast double tap calls onclick once. Every wired control below
        // uses the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The local variable view is reused for each clickable control. Each value is copied into
        // its own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onclick'");
        target.llNote = (LinearLayout) Utils.castView(view, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        this.llNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_together, "field 'tvTogether' and method 'onclick'");
        target.tvTogether = (TextView) Utils.castView(view, R.id.tv_together, "field 'tvTogether'", TextView.class);
        this.tvTogetherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The note input only has a field and no click handler, so it gets the typed lookup with
        // no listener.
        target.etRecordNote = (EditText) Utils.findRequiredViewAsType(source, R.id.et_record_note, "field 'etRecordNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_record_note, "field 'btnRecordNote' and method 'onclick'");
        target.btnRecordNote = (Button) Utils.castView(view, R.id.btn_record_note, "field 'btnRecordNote'", Button.class);
        this.btnRecordNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_note, "field 'tvSaveNote' and method 'onclick'");
        target.tvSaveNote = (TextView) Utils.castView(view, R.id.tv_save_note, "field 'tvSaveNote'", TextView.class);
        this.tvSaveNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onclick'");
        target.tvCollection = (TextView) Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        this.tvCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_public, "field 'ivPublic' and method 'onclick'");
        target.ivPublic = (ImageView) Utils.castView(view, R.id.iv_public, "field 'ivPublic'", ImageView.class);
        this.ivPublicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // This is an ImageView field whose click also goes to onclick, the same as the other wired
        // controls.
        view = Utils.findRequiredView(source, R.id.is_screenshot, "field 'isScreenshot' and method 'onclick'");
        target.isScreenshot = (ImageView) Utils.castView(view, R.id.is_screenshot, "field 'isScreenshot'", ImageView.class);
        this.isScreenshotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Layouts and views that only need a field (playFinishRL, countDownView, freePlayerLayout)
        // use the typed lookup without a listener.
        target.playFinishRL = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.playFinishRL, "field 'playFinishRL'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_exercise, "field 'llExercise' and method 'onclick'");
        target.llExercise = (LinearLayout) Utils.castView(view, R.id.ll_exercise, "field 'llExercise'", LinearLayout.class);
        this.llExerciseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onclick'");
        target.llNext = (LinearLayout) Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        this.llNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The countDownView field is bound to the play_next id, so the field name and the layout
        // id differ here.
        target.countDownView = (CountDownView) Utils.findRequiredViewAsType(source, R.id.play_next, "field 'countDownView'", CountDownView.class);
        target.freePlayerLayout = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.free_player_layout, "field 'freePlayerLayout'", RelativeLayout.class);
        // From here on the controls only trigger onclick and have no activity field. Each view is
        // kept in this binding only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.img_close_edit_note, "method 'onclick'");
        this.imgCloseEditNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onclick'");
        this.tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_rebroadcast, "method 'onclick'");
        this.imgRebroadcastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Like the others, this click goes to the same onclick method, which must tell the
        // controls apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_assess, "method 'onclick'");
        this.llAssessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // This is the last control bound. Any view added to the layout with a click handler needs
        // a matching lookup, a stored field and a cleanup line in unbind.
        view = Utils.findRequiredView(source, R.id.tv_download, "method 'onclick'");
        this.tvDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran; the exception stops the listener fields from
        // being dereferenced after they were cleared.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the activity's fields lets the views be garbage-collected even while the
        // activity object lives on.
        target.tablayout = null;
        target.viewpager = null;
        target.tvCurrentSectionTitle = null;
        target.rlCatalogPopuwindow = null;
        target.llNote = null;
        target.tvTogether = null;
        target.etRecordNote = null;
        target.btnRecordNote = null;
        target.tvSaveNote = null;
        target.tvCollection = null;
        target.ivPublic = null;
        target.isScreenshot = null;
        target.playFinishRL = null;
        target.llExercise = null;
        target.llNext = null;
        target.countDownView = null;
        target.freePlayerLayout = null;
        // Removing each listener breaks the view's link back to the activity through the anonymous
        // listener. The stored reference is then dropped as well.
        this.rlCatalogPopuwindowView.setOnClickListener(null);
        this.rlCatalogPopuwindowView = null;
        this.llNoteView.setOnClickListener(null);
        this.llNoteView = null;
        this.tvTogetherView.setOnClickListener(null);
        this.tvTogetherView = null;
        this.btnRecordNoteView.setOnClickListener(null);
        this.btnRecordNoteView = null;
        this.tvSaveNoteView.setOnClickListener(null);
        this.tvSaveNoteView = null;
        this.tvCollectionView.setOnClickListener(null);
        this.tvCollectionView = null;
        this.ivPublicView.setOnClickListener(null);
        this.ivPublicView = null;
        this.isScreenshotView.setOnClickListener(null);
        this.isScreenshotView = null;
        this.llExerciseView.setOnClickListener(null);
        this.llExerciseView = null;
        this.llNextView.setOnClickListener(null);
        this.llNextView = null;
        this.imgCloseEditNoteView.setOnClickListener(null);
        this.imgCloseEditNoteView = null;
        this.tvShareView.setOnClickListener(null);
        this.tvShareView = null;
        this.imgRebroadcastView.setOnClickListener(null);
        this.imgRebroadcastView = null;
        this.llAssessView.setOnClickListener(null);
        this.llAssessView = null;
        this.tvDownloadView.setOnClickListener(null);
        this.tvDownloadView = null;
        // Cleared last, so a second call to unbind hits the guard above.
        this.target = null;
    }
}
