/*
 * Settings screen. Two checkboxes mirror string preferences, where "1" means allowed and any other
 * value means not allowed. The cache label shows the combined size of the internal and external
 * cache directories. Clearing the cache empties both directories and then measures them again.
 * Logout first asks for confirmation, then calls the server with the device id; on success it
 * removes the stored user, broadcasts a logged-out LoginStateEvent and closes the screen.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 设置: 运营商网络播放("wifi_play_yes") 与下载("wifi_download_yes"), "1" 允许, "2" 不允许, 播放页与下载选择页读它; 清除缓存, 退出登录
 */
public class AppSetActivity extends BaseActivity {

    @BindView(R.id.cb_play_mobile)
    CheckBox cbPlayMobile;
    @BindView(R.id.cb_download_mobile)
    CheckBox cbDownloadMobile;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_set);
        // Binding must happen before bindSwitch and the other steps below, because they read the
        // @BindView fields, which are null until then.
        ButterKnife.bind(this);
        initToolbar("设置");
        bindSwitch(cbPlayMobile, "wifi_play_yes");
        bindSwitch(cbDownloadMobile, "wifi_download_yes");
        // The button shows only when the stored user has a positive uid; a uid of 0 or less hides
        // it.
        btnLogout.setVisibility(SharedPreferenceUtil.getInstance().getUser().getUid() > 0 ? View.VISIBLE : View.GONE);
        showCacheSize();
    }

    private static void bindSwitch(CheckBox checkBox, final String key) {
        // The box is checked only for exactly "1". A missing key falls back to "2", so it starts
        // unchecked. The state is set before the listener is attached, so loading it does not
        // write it back.
        checkBox.setChecked("1".equals(SharedPreferenceUtil.getInstance().getString(key, "2")));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on every toggle, so the preference always matches the box.
                SharedPreferenceUtil.getInstance().putString(key, isChecked ? "1" : "2");
            }
        });
    }

    @OnClick({R.id.rl_clear_cache, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clear_cache:
                // Glide's memory cache is cleared here; the file caches are emptied by the two
                // delete calls below.
                Glide.get(this).clearMemory();
                delete(getCacheDir());
                delete(getExternalCacheDir());
                // The size is measured again rather than set to zero, so any files that could not
                // be deleted still appear in the label.
                showCacheSize();
                ToastUtil.showShort("缓存已清除");
                break;
            case R.id.btn_logout:
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确认退出？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The device id is sent as the logout request's imei argument.
                                logout(SystemUtils.getDeviceId(AppSetActivity.this));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
        }
    }

    private void logout(String imei) {
        // The request runs on the io scheduler and the result is observed on the main thread,
        // because the callbacks show toasts and call finish.
        RetrofitSingleton.getInstance().getsApiService().logout(imei, "DXKT")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // A flag of 1 means success. Any other flag shows the server's msg and leaves
                    // the stored user in place.
                    if (jsonObject.get("flag").getAsInt() == 1) {
                        // The stored user is removed before the event is posted, so it is already
                        // gone when subscribers receive the logged-out event.
                        SharedPreferenceUtil.getInstance().setUser(null);
                        RxBus.getDefault().post(new LoginStateEvent(false));
                        finish();
                    } else {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    }
                }, throwable -> ToastUtil.showShort("网络错误"));
    }

    private void showCacheSize() {
        long size = size(getCacheDir()) + size(getExternalCacheDir());
        // Bytes become megabytes with two decimals; for example 3,145,728 bytes gives 3 / 1 =
        // "3.00M".
        tvCacheSize.setText(String.format("%.2fM", size / 1024f / 1024f));
    }

    /**
     * Recursive size in bytes. A null or missing file counts 0, a plain file counts its length,
     * and a directory counts the sum of its children. A directory whose listFiles returns null
     * counts 0.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /** 删除目录里的文件, 目录本身留着 */
    private static void delete(File dir) {
        // getExternalCacheDir can return null when external storage is unavailable; that case and
        // an unlistable directory both do nothing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory.
            // The boolean result of each delete is ignored.
            delete(child);
            child.delete();
        }
    }
}
