/*
 * Binds the home fragment's views by resource id and sends their clicks to its onclick method,
 * then undoes all of it. The constructor looks up each required view under the given source root,
 * casts it and stores it in the target fragment's field. Seven of the views also get a click
 * listener that forwards to target.onclick, and the binding keeps its own reference to each of
 * them. unbind must run once, after binding, to clear the fragment fields and listeners; a second
 * call fails.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
    protected T target;
    /**
     * Views that carry a click listener, kept here so unbind can detach each listener.
     * tv_more_live is held only here because the fragment has no field for it.
     */
    private View viewTvCountDown;
    private View viewTvMorePackage;
    private View viewTvMoreArticle;
    private View viewTvStudycenterMore;
    private View viewTvStudycenter;
    private View viewImageviewScan;
    private View viewTvMoreLive;

    /**
     * Must run on the UI thread after the layout under source is inflated. findRequiredView throws
     * IllegalStateException naming the quoted field or method if an id is absent, and castView
     * throws if the view is not the expected class.
     */
    @UiThread
    public HomePageFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onclick'");
        target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        this.viewTvCountDown = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives before the
        // previous one has been re-enabled, so a double tap calls onclick once. All seven
        // listeners share target.onclick, so it must tell views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_package, "field 'tvMorePackage' and method 'onclick'");
        target.tvMorePackage = Utils.castView(view, R.id.tv_more_package, "field 'tvMorePackage'", TextView.class);
        this.viewTvMorePackage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_article_list, "field 'tvMoreArticle' and method 'onclick'");
        target.tvMoreArticle = Utils.castView(view, R.id.tv_more_article_list, "field 'tvMoreArticle'", TextView.class);
        this.viewTvMoreArticle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_studycenter_more, "field 'tvStudycenterMore' and method 'onclick'");
        target.tvStudycenterMore = Utils.castView(view, R.id.tv_studycenter_more, "field 'tvStudycenterMore'", TextView.class);
        this.viewTvStudycenterMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_studycenter, "field 'tvStudycenter' and method 'onclick'");
        target.tvStudycenter = Utils.castView(view, R.id.bt_studycenter, "field 'tvStudycenter'", TextView.class);
        this.viewTvStudycenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_toolbar_scan, "field 'imageviewScan' and method 'onclick'");
        target.imageviewScan = Utils.castView(view, R.id.ib_toolbar_scan, "field 'imageviewScan'", ImageView.class);
        this.viewImageviewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // These three layouts are bound as fields only and get no click listener, so unbind has no
        // listener to clear for them.
        target.studyCenter = Utils.findRequiredViewAsType(source, R.id.study_center, "field 'studyCenter'", LinearLayout.class);
        target.llRecentLive = Utils.findRequiredViewAsType(source, R.id.ll_recent_live, "field 'llRecentLive'", LinearLayout.class);
        target.rlArticleList = Utils.findRequiredViewAsType(source, R.id.rl_article_list, "field 'rlArticleList'", RelativeLayout.class);
        // This view is found only for its click; the description names just the method, because no
        // fragment field receives it.
        view = Utils.findRequiredView(source, R.id.tv_more_live, "method 'onclick'");
        this.viewTvMoreLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran. It throws rather than returning silently, so a
        // double unbind is caught at once.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the fragment fields stops it from touching views after they are gone, and it
        // drops references to the old view tree.
        t.tvCountDown = null;
        t.tvMorePackage = null;
        t.tvMoreArticle = null;
        t.tvStudycenterMore = null;
        t.tvStudycenter = null;
        t.imageviewScan = null;
        t.studyCenter = null;
        t.llRecentLive = null;
        t.rlArticleList = null;
        // Detaching each listener breaks the view-to-fragment link that the anonymous listeners
        // capture through target.
        this.viewTvCountDown.setOnClickListener(null);
        this.viewTvCountDown = null;
        this.viewTvMorePackage.setOnClickListener(null);
        this.viewTvMorePackage = null;
        this.viewTvMoreArticle.setOnClickListener(null);
        this.viewTvMoreArticle = null;
        this.viewTvStudycenterMore.setOnClickListener(null);
        this.viewTvStudycenterMore = null;
        this.viewTvStudycenter.setOnClickListener(null);
        this.viewTvStudycenter = null;
        this.viewImageviewScan.setOnClickListener(null);
        this.viewImageviewScan = null;
        this.viewTvMoreLive.setOnClickListener(null);
        this.viewTvMoreLive = null;
        // Cleared last, so the null check above marks a binding that is fully released.
        this.target = null;
    }
}
