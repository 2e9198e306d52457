/*
 * Lets the user rate a course and write a comment, posts both to the server, and on success swaps
 * the input panel for a success panel. onCreate reads the course id and an isStopLive flag from
 * the launching intent and binds the views. A text watcher keeps submit disabled until at least
 * two characters are typed. evaluate sends the request on an IO thread and handles the reply on
 * the main thread. Leaving the screen always returns result code 101 with an is_success extra
 * telling the caller whether the comment was accepted.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private Context context;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    private String id;
    private boolean isStopLive;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.til_evaluate)
    TextInputLayout tilEvaluate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    /**
     * Set true only by a reply whose flag is 1, and reported back to the caller through
     * onBackPressed.
     */
    private boolean isSuccess = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        this.context = this;
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout, and initView below uses the bound fields.
        ButterKnife.bind(this);
        initToolbar("评价");
        Intent intent = getIntent();
        // Course id sent with the evaluation; it is null if the caller passed no "id" extra.
        this.id = intent.getStringExtra("id");
        this.isStopLive = intent.getBooleanExtra("isStopLive", false);
        initView();
    }

    private void initView() {
        // The opening sentence about the live stream having ended is shown only when the caller
        // set isStopLive.
        this.tvDescribe.setText(this.isStopLive ? "直播已结束，感谢您的观看，请对本次课程进行评价，以便于为您提供更好的服务" : "感谢您的观看，请对本次课程进行评价，以便于为您提供更好的服务");
        this.btnSubmit.setEnabled(false);
        this.etEvaluate.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Button submitButton = EvaluateActivity.this.btnSubmit;
                boolean z = true;
                // For example, typing one character keeps submit disabled, while two characters
                // enable it.
                if (s.length() < 2) {
                    z = false;
                }
                submitButton.setEnabled(z);
            }

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    @OnClick({R.id.btn_submit})
    public void onclick(View view) {
        if (view.getId() == R.id.btn_submit) {
            loadingDialog.setTitleText("提交中");
            if (TextUtils.isEmpty(this.etEvaluate.getText().toString())) {
                ToastUtil.showShort("评价内容不能为空");
            } else {
                evaluate();
            }
        }
    }

    private void evaluate() {
        // The rating is truncated to an int and sent as a string, so 3.5 stars becomes "3". The
        // stored user's uid is the first argument, and the course id comes from the intent.
        RetrofitSingleton.getInstance().getsApiService().courseEvaluate(SharedPreferenceUtil.getInstance().getUser().getUidString(), this.id, this.etEvaluate.getText().toString(), "" + ((int) this.ratingbar.getRating())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> loadingDialog.dismiss()).subscribe(jsonObject -> {
            loadingDialog.dismiss();
            // A flag of 1 means the comment was accepted. Any other value shows the server's msg
            // text and leaves the input panel visible so the user can retry.
            if (jsonObject.get("flag").getAsInt() == 1) {
                ToastUtil.showShort("评价成功");
                // Static flags on the two player activities record that this user has now
                // commented.
                LiveBeingActivity.isUserComment = true;
                LivePlayBackActivity.isUserComment = true;
                this.isSuccess = true;
                this.llSuccess.setVisibility(View.VISIBLE);
                this.llInput.setVisibility(View.GONE);
                return;
            }
            this.isSuccess = false;
            ToastUtil.showShort(jsonObject.get("msg").getAsString());
        }, throwable -> {
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow is handled here, and every other item goes to the base
        // class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        SystemUtils.hideKeyboard(this.etEvaluate);
        onBackPressed();
        return true;
    }

    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("is_success", this.isSuccess);
        // Both the back key and the home arrow end here. Result code 101 plus is_success lets the
        // caller tell whether the comment was posted.
        setResult(101, intent);
        finish();
    }
}
