/*
 * Avatar change screen with no layout of its own. onCreate launches the system image picker
 * straight away. The chosen image is read fully into memory and uploaded as a multipart form
 * together with the uid. On success the screen returns the new avatar address as result 23 under
 * "newpath". Every path, whether cancel, read error, server failure or network error, ends in
 * finish.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改头像: 从相册选一张图片上传为新头像, 新头像地址交回个人资料页(结果码 23, "newpath")
 */
public class ChangePhoto extends BaseActivity {

    /**
     * Request code used to match the picker's result in onActivityResult.
     */
    private static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or a missing URI closes the screen without
        // setting a result.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        try {
            upload(read(data.getData()));
        } catch (IOException e) {
            ToastUtil.showShort("读取图片失败");
            finish();
        }
    }

    private byte[] read(Uri uri) throws IOException {
        // openInputStream can return null; that case is turned into an IOException so the caller's
        // single handler covers it.
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no picture at " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until read returns -1; the whole image ends up in one byte
            // array.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed whether reading succeeds or throws.
            in.close();
        }
    }

    private void upload(byte[] picture) {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("uid", RequestBody.create(MediaType.parse("text/plain"), uid));
        // The key contains quotes. When it is used as a multipart part name, the header then reads
        // name="headimg";filename="<uid>.jpg"; for example uid 42 gives filename 42.jpg.
        params.put("headimg\";filename=\"" + uid + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), picture));
        // The dialog is shown before the request; both the success and the error callbacks dismiss
        // it before finishing.
        loadingDialog.show();
        RetrofitSingleton.getInstance().getsApiService().upHeader(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    loadingDismiss();
                    ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    if (jsonObject.get("flag").getAsInt() == 1) {
                        // The address is read from data.headimg only when flag is 1.
                        String newpath = jsonObject.getAsJsonObject("data").get("headimg").getAsString();
                        // Result code 23 is set only on success; otherwise the caller gets the
                        // default cancelled result.
                        setResult(23, new Intent().putExtra("newpath", newpath));
                    }
                    finish();
                }, throwable -> {
                    loadingDismiss();
                    ToastUtil.showShort("网络错误");
                    finish();
                });
    }
}
