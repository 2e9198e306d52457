/*
 * Screen where the user writes a question with a title and a mixed text-and-picture body, then
 * submits it against the section_id and type it was started with. Gallery and camera pictures come
 * back through onActivityResult, which turns them into bytes. uploadPicture sends those bytes, and
 * the returned URL is inserted into the content editor together with a local preview. putQuestion
 * posts both fields and closes with RESULT_OK only when the server reports success.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.view.TextAndPicTureEditText;
import com.ixneren.dxkt.modules.coursecenter.ui.SelectPictureDialog;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

/**
 * 对课程或某一节提问: 标题, 文字和图片 (section_id: 所在的节, type: 1 本节 2 整个课程)
 */
public class CoursePutQuestionActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult which source a result came from; the two values
     * must stay distinct.
     */
    private static final int PICK_PICTURE = 1;
    private static final int TAKE_PICTURE = 2;

    EditText etQuestionTitle;
    TextAndPicTureEditText etQuestionContent;
    Button btnSave;
    private String sectionId;
    private String type;
    private SelectPictureDialog selectPictureDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_put_question);
        ButterKnife.bind(this);
        initToolbar("提问");
        // Both extras go to addCourseQAData unchanged and are null if the starter left them out.
        sectionId = getIntent().getStringExtra("section_id");
        type = getIntent().getStringExtra("type");
        selectPictureDialog = new SelectPictureDialog(context);
        selectPictureDialog.setOnPickListener(new SelectPictureDialog.OnPickListener() {
            @Override
            public void pick() {
                selectPictureDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PICK_PICTURE);
            }
        });
        selectPictureDialog.setOntakeListener(new SelectPictureDialog.onTakeListener() {
            @Override
            public void take() {
                selectPictureDialog.dismiss();
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
            }
        });
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                putQuestion();
                break;
            case R.id.btn_select_picture:
                selectPictureDialog.show();
                break;
        }
    }

    private void putQuestion() {
        String title = etQuestionTitle.getText().toString().trim();
        String content = etQuestionContent.getText().toString().trim();
        // Rejects only when both fields are empty after trimming; a blank title with content
        // "abc", or the reverse, is still submitted.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            ToastUtil.showShort("请输入问题内容");
            return;
        }
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // The fifth argument is left null here; CourseQADetailsActivity passes the question id in
        // that slot when answering, with the first three null.
        RetrofitSingleton.getInstance().getsApiService()
                .addCourseQAData(sectionId, type, title, content, null, uid, "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // The server msg is shown in every case, but only flag 1 sets RESULT_OK and
                    // finishes, so a caller waiting for a result refreshes only on success.
                    ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    if (jsonObject.get("flag").getAsInt() == 1) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, throwable -> ToastUtil.showShort("提交失败"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera, or a missing result Intent, ends here with nothing
        // uploaded.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (requestCode == PICK_PICTURE) {
            // Copies the picked file 8192 bytes at a time until read returns -1, keeping the bytes
            // as they are; a camera result instead is the extras bitmap compressed to PNG at
            // quality 100.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                ToastUtil.showShort("读取图片失败");
                return;
            }
        } else if (requestCode == TAKE_PICTURE) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        uploadPicture(out.toByteArray());
    }

    private void uploadPicture(byte[] picture) {
        LinkedHashMap<String, RequestBody> map = new LinkedHashMap<>();
        // The key puts a quoted filename after the field name file, built from the current
        // millisecond time; for example, 12345 becomes 12345.png.
        map.put("file\";filename=\"" + System.currentTimeMillis() + ".png", RequestBody.create(MediaType.parse("image/png"), picture));
        RetrofitSingleton.getInstance().getsApiService()
                .uploadImageRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // Any state other than 1 shows the server message and inserts nothing.
                    if (jsonObject.get("state").getAsInt() != 1) {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                        return;
                    }
                    String url = jsonObject.get("data").getAsJsonObject().get("url").getAsString();
                    // The preview is decoded from the same local bytes the lambda captured, so the
                    // picture appears without downloading the returned URL.
                    etQuestionContent.insertPicture(url, BitmapFactory.decodeByteArray(picture, 0, picture.length));
                }, throwable -> ToastUtil.showShort("上传图片失败"));
    }
}
