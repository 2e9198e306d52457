/*
 * Handles the phone consultation button of CourseVideoCourseDetailActivity. It requests CALL_PHONE
 * and, once granted, starts a call to a fixed number; if denied, it shows a toast. After either
 * outcome it closes the activity's mPopWindow.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
        // RxPermissions prompts the user if needed and emits one boolean for the single requested
        // permission.
        new RxPermissions(activity).request(new String[]{Manifest.permission.CALL_PHONE}).doOnNext(granted -> {
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:555-0100"));
                // A second platform check guards the call. When it fails, the lambda returns early
                // and the popup stays open.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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
