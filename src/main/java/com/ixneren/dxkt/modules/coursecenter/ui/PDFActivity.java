/*
 * Downloads one course attachment and hands it to another app to view as a PDF. onCreate reads the
 * attachment id, name and vid from the intent and shows the name. loadFile then chains the steps:
 * it asks the API for the file's address, downloads it, writes it under the app's files directory
 * and, on the main thread, fires an ACTION_VIEW intent carrying a FileProvider content URI. The
 * screen finishes once a viewer starts and stays open otherwise.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 课程讲义/资料：按附件id下载到本地后交给手机上能看PDF的应用打开
 */
public class PDFActivity extends BaseActivity {
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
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
        loadFile();
    }

    private void loadFile() {
        RetrofitSingleton.getInstance().getsApiService().getFileUrl(vid, attachId)
                .subscribeOn(Schedulers.io())
                .flatMap(jsonObject -> {
                    // A flag other than 1 stops the chain with the server's msg wrapped in an
                    // IllegalStateException, which the error handler shows as it is.
                    if (jsonObject.get("flag").getAsInt() != 1) {
                        throw new IllegalStateException(jsonObject.get("msg").getAsString());
                    }
                    return RetrofitSingleton.getInstance().getsApiService()
                            .downloadFile(jsonObject.getAsJsonObject("data").get("url").getAsString());
                })
                .map(responseBody -> {
                    File dir = new File(getFilesDir(), "pdf");
                    // The result is ignored: an existing directory is fine, and if the directory
                    // cannot be made, opening the output stream fails instead.
                    dir.mkdirs();
                    // The file is named by attachment id, so fetching the same attachment again
                    // overwrites the earlier copy.
                    File file = new File(dir, attachId + ".pdf");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // bytes() reads the whole download into memory before it is written.
                        out.write(responseBody.bytes());
                    }
                    return file;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                            Intent view = new Intent(Intent.ACTION_VIEW);
                            // The file is passed as a content URI with the read grant below,
                            // because another app cannot read this app's private files directory
                            // by path.
                            view.setDataAndType(FileProvider.getUriForFile(this, "com.example.doxue.fileprovider", file), "application/pdf");
                            view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                startActivity(view);
                                // The screen closes only after a viewer has started; with no PDF
                                // app the toast shows and the screen stays.
                                finish();
                            } catch (ActivityNotFoundException e) {
                                ToastUtil.showShort("没有可以打开PDF的应用");
                            }
                        }, throwable -> ToastUtil.showShort(throwable instanceof IllegalStateException ? throwable.getMessage() : "资料加载失败"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
