/*
 * Lets the user change their email address. The current address arrives as the "email" extra, and
 * the button checks the input against a regex before sending it to the user-info update API. On a
 * response with flag 1, the cached User gets the new email, and the activity returns result code
 * 22 with an "email" extra before finishing. The server's msg is shown in every response. The back
 * key also returns 22 but with an empty intent, while the toolbar home button closes the keyboard
 * and finishes without setting a result.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeEmailActivity extends BaseActivity {
    EditText et_useremail;

    int uid;
    String email;
    AlertDialog.Builder dialog;
    private ChangeEmailActivity instance;

    private Button sure_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_activity_edit_useremail);
        initToolbar("修改邮箱");
        instance = this;

        // The "email" extra is required: setSelection below reads its length, so a missing extra
        // throws.
        String emailStr = getIntent().getStringExtra("email");
        uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        et_useremail = (EditText) findViewById(R.id.et_useremail);
        sure_btn = (Button) findViewById(R.id.sure_btn);
        et_useremail.setText(emailStr);
        et_useremail.setSelection(emailStr.length());//将光标移至文字末尾
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                email = et_useremail.getText().toString();

                //隐藏软键盘
                View view = getWindow().peekDecorView();
                // peekDecorView returns null if the window has no decor view yet; hiding the
                // keyboard is then skipped.
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // An empty string also fails this pattern, so empty input is stopped here with the
                // format message.
                if (!isEmail(email)) {
                    Toast.makeText(getBaseContext(), "请输入正确的邮箱格式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(email)){
                    Toast.makeText(getBaseContext(), "邮箱输入不能为空", Toast.LENGTH_SHORT).show();
                }
                // Sends the cached uid, null as the second argument and the new email as the
                // third.
                RetrofitSingleton.getInstance().getsApiService().updateUserInfo(uid, null, email).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(stringStringMap -> {
                    String msg = stringStringMap.get("msg").getAsString();
                    int flag = stringStringMap.get("flag").getAsInt();
                    // Only flag 1 updates the cached user and closes the screen; any other flag
                    // leaves it open, showing the server's message.
                    if (flag == 1) {
                        User user = SharedPreferenceUtil.getInstance().getUser();
                        user.setEmail(email);
                        SharedPreferenceUtil.getInstance().setUser(user);
                        Intent intent = new Intent();
                        intent.putExtra("email", email);
                        // Result code 22 together with the "email" extra lets the caller read the
                        // new address.
                        setResult(22, intent);
                        finish();
                    }
                    Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                }, throwable -> Toast.makeText(getBaseContext(), "修改失败，请检查网络", Toast.LENGTH_SHORT).show());
            }
        });

    }

    /**
     * 检测邮箱格式
     */
    public boolean isEmail(String email) {
        String str = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns 22 with an empty intent, so the caller gets no "email" extra; super is
        // never called, so other keys get no default handling from this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(22, new Intent());
            finish();
        }
        return false;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                SystemUtils.closeSoftInput(this);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
