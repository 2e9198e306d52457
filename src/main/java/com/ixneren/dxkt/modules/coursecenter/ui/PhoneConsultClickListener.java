package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.ixneren.dxkt.common.utils.http.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

class PhoneConsultClickListener implements View.OnClickListener {
    final CourseVideoCourseDetailActivity activity;

    PhoneConsultClickListener(CourseVideoCourseDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new RxPermissions(activity).request(new String[]{"android.permission.CALL_PHONE"}).doOnNext(granted -> {
            if (granted) {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:555-0100"));
                if (ActivityCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != 0) {
                    return;
                }
                activity.startActivity(intent);
            } else {
                ToastUtil.showLongToast(activity, "没有被授权拨打电话");
            }
            activity.mPopWindow.dismiss();
        }).subscribe();
    }
}
