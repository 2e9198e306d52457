/*
 * Binds DownloadManageActivity's tabDownload and viewpagerDownload fields to the TabLayout and
 * ViewPager with ids tab_download and viewpager_download in the source view. unbind sets both
 * fields back to null and releases the activity.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class DownloadManageActivity_ViewBinding<T extends DownloadManageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DownloadManageActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tabDownload = Utils.findRequiredViewAsType(source, R.id.tab_download, "field 'tabDownload'", TabLayout.class);
        target.viewpagerDownload = Utils.findRequiredViewAsType(source, R.id.viewpager_download, "field 'viewpagerDownload'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabDownload = null;
        target.viewpagerDownload = null;

        this.target = null;
    }
}
