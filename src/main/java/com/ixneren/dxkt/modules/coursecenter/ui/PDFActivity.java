package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.IxnerenApi;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 课程讲义/资料：按附件id下载到本地后显示
 */
public class PDFActivity extends BaseActivity {
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.wv_pdf)
    WebView wvPdf;
    private String attachId;
    private String attachName;
    private String vid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        attachId = intent.getStringExtra("attach_id");
        attachName = intent.getStringExtra("attach_name");
        vid = intent.getStringExtra("vid");
        initToolbar(attachName);
        tvFileName.setText(attachName);
        wvPdf.getSettings().setAllowFileAccess(true);
        loadFile();
    }

    private void loadFile() {
        String url = IxnerenApi.API_IXNEREN + "port/video/get_course_pdf?attach_id=" + attachId + "&vid=" + vid
                + "&uid=" + SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(responseBody -> {
                    byte[] bytes = responseBody.bytes();
                    if (responseBody.contentType() != null && "json".equals(responseBody.contentType().subtype())) {
                        JsonObject jsonObject = new JsonParser().parse(new String(bytes, "UTF-8")).getAsJsonObject();
                        throw new IllegalStateException(jsonObject.get("msg").getAsString());
                    }
                    File dir = new File(getFilesDir(), "pdf");
                    dir.mkdirs();
                    File file = new File(dir, attachId + ".pdf");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    return file;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> wvPdf.loadUrl("file://" + file.getAbsolutePath()),
                        throwable -> ToastUtil.showShort(throwable instanceof IllegalStateException ? throwable.getMessage() : "资料加载失败"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
