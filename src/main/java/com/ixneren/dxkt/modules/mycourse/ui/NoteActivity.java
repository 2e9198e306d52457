/*
 * Lets the user type a note on a video and submit it with the video id, the "zid" and "jid" extras
 * and the playback value passed in. onCreate reads the user id from SharedPreferenceUtil and the
 * ids from the starting intent. It then has initView size and fill the layout before initListener
 * wires the two image buttons. The confirm image runs commitNoteData, which rejects blank text,
 * posts the note through the Retrofit API service and, on flag 1, returns result code 100 and
 * closes. The cancel image hides the keyboard and closes without a result.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixneren.dxkt.common.utils.AndroidBug5497Workaround;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.Utils;
import com.ixneren.dxkt.common.utils.download.ParamsUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteActivity extends Activity implements View.OnClickListener {

    private ImageView noteCommitWrongImageView;
    private ImageView noteCommitRightImageView;
    private ImageView noteScreenShotImageView;
    private Bitmap bitmap;
    private EditText noteEditText;
    private TextView noteTimeTextView;
    private CheckBox notePublicCheckBox;

    private String uid;
    private String vid;
    private String zhangid;
    private String jieid;

    /**
     * Playback value from the "video_time_sec" extra, 0 when the extra is absent; initView
     * displays it and commitNoteData sends it with the note.
     */
    private int video_time_sec;

    /**
     * Visibility flag sent with the note: 1 when the public checkbox is ticked, 0 otherwise,
     * recomputed on each submit.
     */
    private int is_open;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        AndroidBug5497Workaround.assistActivity(this);
        getSharedPreferences("DOUXUE", 0);
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        vid = getIntent().getStringExtra("vid");
        video_time_sec = getIntent().getIntExtra("video_time_sec", 0);
        zhangid = getIntent().getStringExtra("zid");
        jieid = getIntent().getStringExtra("jid");
        getSharedPreferences(vid, 0).getString("video_id", null);

        initView();
        initListener();
    }

    private void initView() {
        int screenWidth = Utils.getScreenWidth(getBaseContext());
        // Top margin for the note area is 9/32 of the screen width with integer division; a
        // 1080-pixel-wide screen gives 1080 * 9 / 32 = 303 pixels.
        int imageviewHeight = screenWidth * 9 / 32;
        LinearLayout noteMarginTopLinearLayout = (LinearLayout) findViewById(R.id.noteMarginTopLinearLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) noteMarginTopLinearLayout.getLayoutParams();
        // Only the top margin is set, pushing the note area down by that height; the other three
        // margins become 0.
        layoutParams.setMargins(0, imageviewHeight, 0, 0);
        noteMarginTopLinearLayout.setLayoutParams(layoutParams);
        noteEditText = (EditText) findViewById(R.id.noteEditText);
        noteTimeTextView = (TextView) findViewById(R.id.noteTimeTextView);
        notePublicCheckBox = (CheckBox) findViewById(R.id.notePublicCheckBox);

        noteCommitWrongImageView = (ImageView) findViewById(R.id.noteCommitWrongImageView);
        noteCommitRightImageView = (ImageView) findViewById(R.id.noteCommitRightImageView);

        noteScreenShotImageView = (ImageView) findViewById(R.id.noteScreenShotImageView);
        if (bitmap != null) {
            noteScreenShotImageView.setImageBitmap(bitmap);
        }
        // Shows the same value that commitNoteData later sends, converted for display by
        // ParamsUtil.millsecondsToStr.
        noteTimeTextView.setText(ParamsUtil.millsecondsToStr(video_time_sec));
    }

    private void initListener() {
        noteCommitWrongImageView.setOnClickListener(this);
        noteCommitRightImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noteCommitWrongImageView:
                //关闭键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(getBaseContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // There is no setResult call here, so a caller waiting for a result gets the
                // default cancelled code rather than 100.
                NoteActivity.this.finish();
                break;
            case R.id.noteCommitRightImageView:
                commitNoteData();

                break;
        }
    }

    private void commitNoteData() {
        // Trimming makes whitespace-only input count as empty, so it is rejected with a toast and
        // no request is sent.
        String editStr = noteEditText.getText().toString().trim();
        if (TextUtils.isEmpty(editStr)) {
            ToastUtil.showShort("笔记不能为空");
            return;
        }

        if (notePublicCheckBox.isChecked()) {
            is_open = 1;
        } else {
            is_open = 0;
        }
        // The request runs on the io scheduler and both callbacks on the main thread, so they may
        // touch views and finish the activity.
        RetrofitSingleton.getInstance()
                .getsApiService()
                .commitCourseNote(uid, vid, zhangid, jieid, editStr, is_open, video_time_sec)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Only flag 1 counts as saved; any other flag keeps the screen open with
                        // the typed text so the user can retry, and the server's msg is shown in
                        // both cases.
                        if (jsonObject.get("flag").getAsInt() == 1) {
                            //关闭键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(getBaseContext().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            // Result code 100 tells the starting activity that the note was
                            // stored.
                            setResult(100);
                            finish();
                        }
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures leave the screen and the typed text as they
                        // are and only show a generic failure toast.
                        throwable.printStackTrace();
                        ToastUtil.showShort("提交失败");
                    }
                });
    }

    /**
     * Parses a JSON string from msg.obj: flag 1 toasts success, hides the keyboard and finishes
     * without a result, and any other flag toasts the server's msg; malformed JSON is only logged.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String s = (String) msg.obj;
            JSONObject jsonObject = null;
            int flag;
            try {
                jsonObject = new JSONObject(s);
                flag = jsonObject.getInt("flag");
                if (flag == 1) {
                    Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    //关闭键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(getBaseContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    NoteActivity.this.finish();
                } else {
                    String msg1 = jsonObject.getString("msg");
                    Toast.makeText(getBaseContext(), msg1, Toast.LENGTH_SHORT).show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    };
}
