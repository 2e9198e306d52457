/*
 * Provides shared activity plumbing. onCreate stores the activity as context and creates a loading
 * dialog, which onDestroy dismisses. initToolbar installs a toolbar with an up arrow, and
 * onOptionsItemSelected turns that arrow into a back press. Small helpers report connectivity and
 * the stored user's uid, and the static EnDecodeVideo XORs the start of a file with a key in
 * place, so a second call with the same key undoes the first.
 */
package com.ixneren.dxkt.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.example.doxue.R;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity基类: 上下文、加载框、标题栏、网络状态
 */
public class BaseActivity extends AppCompatActivity {

    /** 已下载课程的到期时间, key 为课程 vid */
    public static Map<String, String> vidExpire = new HashMap<String, String>();

    /** 视频文件头部加解密的长度 */
    private static final int ENCRYPT_LENGTH = 1024;

    /**
     * Set in onCreate, so subclasses can rely on it only after calling super.onCreate.
     */
    protected Context context;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // finished activity.
        loadingDismiss();
        super.onDestroy();
    }

    /**
     * 设置布局中的 R.id.toolbar 为标题栏, 显示标题和返回键
     */
    protected void initToolbar(String title) {
        // The layout must contain a Toolbar with id toolbar; otherwise setTitle below throws
        // NullPointerException.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        // If the theme already supplies an action bar, the toolbar is not installed, and the title
        // and up arrow go to that existing bar.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadingDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean checkNetWorkStatus(Context context) {
        // Uses the context argument rather than the field, and returns false when there is no
        // service or no active network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public int getUserUid() {
        return SharedPreferenceUtil.getInstance().getUser().getUid();
    }

    /**
     * 视频文件加解密: 用 key 对文件头部做异或, 同一个 key 再调用一次即还原
     */
    public static synchronized void EnDecodeVideo(String path, String key) {
        // A null path, a null key or an empty key leaves the file untouched and raises no error.
        if (path == null || key == null || key.length() == 0) {
            return;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        // getBytes uses the platform default charset; decoding needs the same key bytes that were
        // used for encoding.
        byte[] keyBytes = key.getBytes();
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            // At most the first 1024 bytes change. A 300-byte file has all 300 transformed, a
            // 5000-byte file only its first 1024, and an empty file gives length 0 and stays as it
            // is.
            int length = (int) Math.min(ENCRYPT_LENGTH, raf.length());
            byte[] buffer = new byte[length];
            raf.readFully(buffer);
            for (int i = 0; i < length; i++) {
                // The key repeats across the buffer: with a 3-byte key, byte 4 uses key byte 4 % 3
                // = 1. XOR with the same key twice restores each byte, so a file processed an odd
                // number of times stays encoded.
                buffer[i] = (byte) (buffer[i] ^ keyBytes[i % keyBytes.length]);
            }
            // Seeks back to the start because readFully moved the file pointer past the header.
            raf.seek(0);
            raf.write(buffer);
        } catch (IOException e) {
            // Errors are only printed, so the caller cannot tell whether the header was rewritten.
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 加载框: setTitleText 设置文字, show/dismiss 显示和关闭
     */
    public static class LoadingDialog extends ProgressDialog {

        public LoadingDialog(Context context) {
            super(context);
            // The dialog cannot be dismissed by the back key or an outside touch, so whatever code
            // shows it must also dismiss it.
            setCancelable(false);
            setMessage("加载中...");
        }

        public LoadingDialog setTitleText(String text) {
            // Returns this so the call can be chained with show().
            setMessage(text);
            return this;
        }
    }
}
