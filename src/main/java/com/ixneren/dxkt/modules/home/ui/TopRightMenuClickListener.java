/*
 * Handles the home screen's top-right menu items and logs each click as a "frequency"/"click"
 * event to the application's Piwik tracker. The scan item asks for camera permission before
 * opening the QR capture screen, and the feedback item opens the feedback screen directly.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.Manifest;
import android.content.Intent;

import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.personal.ui.AppFeedBackActivity;
import com.google.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.piwik.sdk.extra.TrackHelper;

class TopRightMenuClickListener implements TopRightMenu.OnMenuItemClickListener {
    final HomeFragment fragment;

    TopRightMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZingItemClick() {
        // The permission result arrives through the stream, so the scanner opens only when access
        // is granted, started with fragment.REQUEST_CODE so the result can be matched when it
        // returns. A denial shows a short toast asking the user to enable the camera in settings.
        new RxPermissions(this.fragment.getActivity()).request(Manifest.permission.CAMERA).doOnNext(aBoolean -> {
            if (aBoolean) {
                this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), CaptureActivity.class), this.fragment.REQUEST_CODE);
            } else {
                ToastUtil.showShort("请在设置中打开相机权限");
            }
        }).subscribe();
        // Logged as soon as the request is subscribed, whether or not permission ends up granted.
        TrackHelper.track().event("frequency", "click").name("首页-扫一扫").with(MyApplication.getInstance().getTracker());
    }

    @Override
    public void onBeedbackItemClick() {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), AppFeedBackActivity.class));
        TrackHelper.track().event("frequency", "click").name("首页-帮助与反馈").with(MyApplication.getInstance().getTracker());
    }
}
