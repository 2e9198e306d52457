/*
 * Drives a sign-in screen where a user enters a mobile number and a 4-digit SMS code to log in and
 * keep watching. Text watchers re-check both fields on every edit and toggle the two buttons,
 * while focus listeners show toasts when a field is left invalid. Requesting a code calls
 * getVerifyCode and starts a 61-second countdown on the button; pressing continue sends the phone,
 * code and a device-info JSON to fastLogin. A successful login stores the User through
 * SharedPreferenceUtil and finishes with RESULT_OK, and closing finishes with RESULT_CANCELED.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.Utils;
import com.ixneren.dxkt.common.utils.http.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ContinueToWatchActivity extends BaseActivity
{

   private static final String TAG = "FastLoginActivity";
   /**
    * Device-info JSON built once in getDeviceInfo and passed as the third argument of every
    * fastLogin call.
    */
   private String json;
   private CountDownTimer mCountDownTimer; // 验证码倒计时
   /**
    * Filled from the "verify" field of a successful verification-code response.
    */
   private String mReceivedVerifyCode;

   private String versionName;
   private String mtype;
   private String osNumber;
   private String imsi;


   @BindView(R.id.btn_close_dialog)
   ImageButton btnCloseDialog;
   @BindView(R.id.et_phone)
   EditText etPhone;
   @BindView(R.id.et_verification_code)
   EditText etVerificationCode;
   @BindView(R.id.btn_get_verify_code)
   Button btnGetVerifyCode;
   @BindView(R.id.tv_shoujimimadenglu)
   TextView tvShoujimimadenglu;
   @BindView(R.id.btn_continue_watch)
   Button btnContinueWatch;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_continue_to_watch);
      ButterKnife.bind(this);

      // Runs first so json is ready before any login click; bind must come earlier because the
      // listeners below touch the bound views.
      getDeviceInfo();
      initPhoneEditText();
      initVerifyEditText();

      // Text watchers fire only on later edits, so the starting button states are computed here
      // from whatever the fields already hold.
      btnGetVerifyCode.setEnabled(isChinaPhoneLegal(etPhone.getText().toString()));
      btnContinueWatch.setEnabled(checkIfInputValidation());

   }

   private void initVerifyEditText()
   {
      etVerificationCode.addTextChangedListener(new TextWatcher()
      {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after)
         {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count)
         {

         }

         @Override
         public void afterTextChanged(Editable s)
         {
            // Each edit to the code re-runs the full check, so continue stays disabled until both
            // the phone and a 4-character code are valid.
            btnContinueWatch.setEnabled(checkIfInputValidation());
         }
      });

      etVerificationCode.setOnFocusChangeListener(new View.OnFocusChangeListener()
      {
         @Override
         public void onFocusChange(View v, boolean hasFocus)
         {
            // Runs only when focus leaves the field; an empty code shows both toasts, because
            // empty text also fails the length-4 test.
            if (!hasFocus)
            {
               if (TextUtils.isEmpty(etVerificationCode.getText().toString()))
               {
                  ToastUtil.showLongToast(getApplicationContext(), "验证码不能为空!");
               }
               if (etVerificationCode.getText().length() != 4)
               {
                  ToastUtil.showLongToast(getApplicationContext(), "您输入的验证码不符合要求!");
               }
            }
         }
      });
   }

   private void initPhoneEditText()
   {
      etPhone.addTextChangedListener(new TextWatcher()
      {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after)
         {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count)
         {

         }

         @Override
         public void afterTextChanged(Editable s)
         {
            // The phone decides both buttons: continue needs the whole form valid, and get-code
            // needs only a phone matching isChinaPhoneLegal.
            btnContinueWatch.setEnabled(checkIfInputValidation());
            btnGetVerifyCode.setEnabled(isChinaPhoneLegal(etPhone.getText().toString()));
         }
      });

      etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener()
      {
         @Override
         public void onFocusChange(View v, boolean hasFocus)
         {
            if (!hasFocus)
            {
               // Empty input also fails the regex, so leaving an empty phone field shows both
               // messages.
               if ("".equals(etPhone.getText().toString()))
               {
                  ToastUtil.showLongToast(getApplicationContext(), "手机号不能为空!");
               }
               if (!isChinaPhoneLegal(etPhone.getText().toString()))
               {
                  ToastUtil.showLongToast(getApplicationContext(), "您输入的手机号不符合要求!");
               }
            }
         }
      });
   }


   @OnClick(R.id.btn_continue_watch)
   public void onContinueWath(View view)
   {
      String phone = etPhone.getText().toString();
      String code = etVerificationCode.getText().toString();

      // Sends the phone, the code and the device JSON; flatMap turns the reply into a User on
      // success or into an error carrying the server's msg.
      RetrofitSingleton.getInstance().getsApiService().fastLogin(phone, code, json).flatMap(jsonObject -> {
         // A flag of 1 means success; the token and sess_id sit beside "user" inside "data" and
         // are copied onto the parsed User.
         if (jsonObject.get("flag").getAsInt() == 1) {
            Gson gson = new Gson();
            JsonObject data = jsonObject.getAsJsonObject("data");
            User user = gson.fromJson(data.get("user"), User.class);
            user.setToken(data.get("token").getAsString());
            user.setSess_id(data.get("sess_id").getAsString());
            return Observable.just(user);
         } else {
            String msg = jsonObject.get("msg").getAsString();
            return Observable.error(new RuntimeException(msg));
         }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(user -> Log.i(TAG, "[onCreate] " + user)).doOnError(throwable -> {
      }).subscribe(user -> {
         // Runs on the main thread; the saved user is what later screens read, and RESULT_OK tells
         // the caller that login worked.
         Log.i(TAG, "[fastLogin] " + user.getUid());
         SharedPreferenceUtil.getInstance().setUser(user);
         setResult(RESULT_OK);
         finish();
      }, throwable -> {
         // Any failure lands here, including a non-1 flag and a reply that cannot be parsed; a
         // blank message falls back to a generic retry toast.
         Log.e(TAG, "[fastLogin] " + throwable);
         String msg = throwable.getMessage();
         ToastUtil.showLongToast(getApplicationContext(), TextUtils.isEmpty(msg) ? "登录失败，请重试" : msg);
      });
   }

   @OnClick({R.id.btn_close_dialog, R.id.btn_get_verify_code, R.id.tv_shoujimimadenglu})
   public void onViewClicked(View view)
   {
      switch (view.getId())
      {
         // Cancels any running countdown so its ticks stop updating the button after the screen
         // closes.
         case R.id.btn_close_dialog:
            // 关闭就取消倒计时,然后停止Activity，并返回结果代码
            if (mCountDownTimer != null) {
               mCountDownTimer.cancel();
               mCountDownTimer = null;
            }
            setResult(RESULT_CANCELED);
            finish();

            break;
         case R.id.btn_get_verify_code:
            code_btn_void();
            break;

         // Finishes this screen and opens ContinueToWatchLoginActivity in its place, with no
         // result code set.
         case R.id.tv_shoujimimadenglu:
            finish();
            startActivity(new Intent(this, ContinueToWatchLoginActivity.class));
            break;
      }
   }



   /**
    * All four checks must pass. For example, phone "13800000000" with code "1234" gives true, and
    * the same phone with code "123" gives false.
    */
   private boolean checkIfInputValidation()
   {
      boolean result = true;
      if ("".equals(etPhone.getText().toString()))
      {
         result = false;
      }
      if (!isChinaPhoneLegal(etPhone.getText().toString()))
      {
         result = false;
      }
      if ("".equals(etVerificationCode.getText().toString()))
      {
         result = false;
      }
      if (etVerificationCode.getText().length() != 4)
      {
         result = false;
      }
      return result;
   }

   public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException
   {
      // An 11-character string: a two-character prefix from the listed groups, then 8 digits.
      // "13812345678" matches through 13[0-9], and "15412345678" fails because 15 may not be
      // followed by 4.
      String regExp = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(14[57]))\\d{8}$";
      Pattern p = Pattern.compile(regExp);
      Matcher m = p.matcher(str);
      return m.matches();
   }

   /**
    * Uses Utils.isMobileNO, not isChinaPhoneLegal, to decide whether to send the request, and
    * shows a toast for an empty or rejected number.
    */
   public void code_btn_void() {
      String phone = etPhone.getText().toString();
      if (TextUtils.isEmpty(phone)) {
         Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
      } else if (Utils.isMobileNO(phone)) {
         Toast.makeText(getApplicationContext(), "正在获取验证码", Toast.LENGTH_SHORT).show();

         // Success yields the "data" object; a non-1 flag becomes an error built from "msg".
         RetrofitSingleton.getInstance().getsApiService().getVerifyCode(phone)
                 .flatMap(jsonObject -> {
                    if (jsonObject.get("flag").getAsInt() == 1) {
                       JsonObject data = jsonObject.getAsJsonObject("data");
                       return Observable.just(data);
                    } else {
                       String msg = jsonObject.get("msg").getAsString();
                       RuntimeException e = new RuntimeException(msg);
                       return Observable.error(e);
                    }
                 })
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .doOnError(throwable -> {
                 })
                 .subscribe(data -> {
                    mReceivedVerifyCode = data.get("verify").getAsString();

                    ToastUtil.showLongToast(getApplicationContext(), "验证码已成功发送，请注意查收");
                    // On a successful reply the countdown is cancelled and the button is
                    // re-enabled as "重新获取" at once, so the user can ask again before 61 seconds
                    // pass.
                    if (mCountDownTimer != null) {
                       mCountDownTimer.cancel();
                       mCountDownTimer = null;
                    }
                    btnGetVerifyCode.setText("重新获取");
                    btnGetVerifyCode.setEnabled(true);
                    btnContinueWatch.setEnabled(checkIfInputValidation());
                 }, throwable -> {
                 });

         // Started right after subscribing, so it runs while the request is in flight; it ticks
         // every second for 61 seconds.
         mCountDownTimer = new CountDownTimer(61 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
               btnGetVerifyCode.setEnabled(false);
               // Shows whole seconds left, truncated; for example, 60500 ms remaining shows 60.
               btnGetVerifyCode.setText("倒计时" + (millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
               btnGetVerifyCode.setText("重新获取");
               btnGetVerifyCode.setEnabled(true);
            }
         };
         mCountDownTimer.start();
      } else {
         Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
      }
   }


   private void getDeviceInfo()
   {
      osNumber = Build.VERSION.RELEASE;
      imsi = Build.BRAND;
      mtype = Build.MODEL;
      versionName = SystemUtils.getVersionName(context);
      // Plain string concatenation of brand, model, OS release and app version into the field
      // names the fastLogin request carries.
      json = "{\"factory_name\":\"" + imsi + "\",\"software_code\":\"DXKT\",\"device_type\":\"" + mtype + "\"," + "\"os\":\"Android\",\"os_version\":\"" + osNumber + "\",\"software_version\":\"" + versionName + "\"}";
   }
}
