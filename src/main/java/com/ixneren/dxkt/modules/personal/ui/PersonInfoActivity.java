/*
 * Shows and edits the signed-in user's profile: nickname, phone, email, avatar, target major,
 * target college and locality, plus logout. Views are filled from the User cached by
 * SharedPreferenceUtil and refreshed again in onResume. Each edit opens a sub-screen with
 * startActivityForResult, and onActivityResult decides what changed by resultCode alone. Major and
 * college changes are then sent to the server over Retrofit/RxJava, and the cache and views are
 * updated only when the reply's flag is 1. Locality changes arrive through an RxBus
 * EventMessageChangeAddress instead of an activity result.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.util.HttpUtil;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.home.ui.ChooseYourTargetActivity;
import com.ixneren.dxkt.modules.login.domain.LoginStateEvent;
import com.ixneren.dxkt.modules.login.ui.BindActivity;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.personal.domain.UserAreaBean;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {
	private CircleImageView photo_image;
	private TextView phone_text,email_text;
	private RelativeLayout change_password;
	private RelativeLayout layout01;
	private RelativeLayout rlNickname;
	private RelativeLayout rl_email;
	private RelativeLayout rl_phone;

	public LinearLayout back;
	public TextView tv_finish;
	public Button exit_btn;

	private String photoUrl;
	static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
	private String uid;
	private String email;
	private String phoneNumber;
	@BindView(R.id.tv_major)
	TextView tvMajor;
	@BindView(R.id.rl_major)
	RelativeLayout rlMajor;
	@BindView(R.id.tv_university)
	TextView tvUniversity;
	@BindView(R.id.rl_university)
	RelativeLayout rlUniversity;
	@BindView(R.id.tv_locality)
	TextView tvLocality;
	@BindView(R.id.tv_nickname)
	TextView tvNickname;
	@BindView(R.id.rl_locality)
	RelativeLayout rlLocality;
	private String signature;
	private ProgressDialog progressDialog;
	private Disposable busDisposable;

	/**
	 * The default Handler constructor binds to the looper of the creating thread, the main thread
	 * for a field set while the activity is built, so handleMessage may touch views and finish().
	 */
	private Handler handler = new Handler() {
		@Override
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 5:
				String result = (String) msg.obj;
				JSONObject job;
				try {
					job = new JSONObject(result);
					String message = job.getString("msg");
					// This reply uses the string flag "0" for success, while the Retrofit
					// callbacks below treat the integer flag 1 as success.
					if (job.getString("flag").equals("0")) { // SUCCESS
						User user = SharedPreferenceUtil.getInstance().getUser();
						// Writes the signature and email fields into the cached User before saving
						// it, so the cache ends up holding whatever those fields contained when
						// the message arrived.
						user.setUname(signature);
						user.setEmail(email);
						SharedPreferenceUtil.getInstance().setUser(user);
						// 为用户赋值后，返回上个界面，将修改的信息更新
						Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
						Intent intent = new Intent();
						intent.putExtra("123", "123");
						// Returns result code 10 with a marker extra so the caller can tell that
						// profile data changed.
						setResult(10, intent);
						finish();
					} else {
						Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_user_info);
		// Must run before anything reads the @BindView fields (tvMajor, tvLocality and the rest),
		// because they stay null until bound.
		ButterKnife.bind(this);
		initToolbar(getResources().getString(R.string.personal_info));
		// HttpUtil.LOG_LEVEL is a static field, so this raises logging for every HttpUtil user in
		// the process, not only this screen.
		HttpUtil.LOG_LEVEL = HttpUtil.HttpLogLevel.DETAIL;
		initRxBus();
		initView();
		getUserAreaData();
		// setUserCollegeAndMajor fills the fields from the cache at once, and the area request
		// fills tvLocality later when the server answers.
		setUserCollegeAndMajor();
	}

	private void initRxBus() {
		// The event message has the form name#province@city@area; for "X Y Z#p@c@a" the display
		// name is "X Y Z" and setUserAreaData gets p, c and a. A message with no '#' or fewer than
		// three '@' parts makes the split indexing throw. No observeOn is applied, so this runs on
		// the posting thread; setUserAreaData switches to the main thread for its UI update.
		busDisposable = RxBus.getDefault().toObservable(EventMessageChangeAddress.class).doOnNext(new Consumer<EventMessageChangeAddress>() {
			@Override
			public void accept(EventMessageChangeAddress eventMessageChangeAddress) throws Exception {
				String new_address_name = eventMessageChangeAddress.getMsg().split("#")[0];
				setUserAreaData(eventMessageChangeAddress.getMsg().split("#")[1].split("@")[0], eventMessageChangeAddress.getMsg().split("#")[1].split("@")[1], eventMessageChangeAddress.getMsg().split("#")[1].split("@")[2], new_address_name);
			}
		}).subscribe();
	}

	private void setUserCollegeAndMajor() {
		// Both values share cache keys with setUserMAjor and setUserCollege, which write them only
		// after a successful save.
		String professional = SharedPreferenceUtil.getInstance().getString("professional", "");
		String intention_college = SharedPreferenceUtil.getInstance().getString("intention_college", "");
		if (TextUtils.isEmpty(professional)) {
			tvMajor.setText("请选择报考专业");
		} else {
			tvMajor.setText(professional);
		}
		if (TextUtils.isEmpty(intention_college)) {
			tvUniversity.setText("请填写目标院校");
		} else {
			tvUniversity.setText(intention_college);
		}
	}

	private void getUserAreaData() {
		uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
		RetrofitSingleton.getInstance().getsApiService().getUserArea(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserAreaBean>() {
			@Override
			public void accept(UserAreaBean userAreaBean) throws Exception {
				// The placeholder is shown only when all three parts are empty; if only some are
				// empty the join keeps the spaces, so province "P", city "" and area "A" show as
				// "P  A".
				if (TextUtils.isEmpty(userAreaBean.getData().getProvince()) && TextUtils.isEmpty(userAreaBean.getData().getCity()) && TextUtils.isEmpty(userAreaBean.getData().getArea())) {
					tvLocality.setText("请选择所在地区");
				} else {
					tvLocality.setText(userAreaBean.getData().getProvince() + " " + userAreaBean.getData().getCity() + " " + userAreaBean.getData().getArea());
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				throwable.printStackTrace();
			}
		});

	}

	private void setUserAreaData(String province, String city, String area, final String new_address_name) {
		uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
		RetrofitSingleton.getInstance().getsApiService().setUserArea(uid, province, city, area).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
			@Override
			public void accept(JsonObject jsonObject) throws Exception {
				// Shows the display name from the event rather than the three codes sent, and
				// leaves the text unchanged when flag is not 1.
				if (jsonObject.get("flag").getAsInt() == 1) {
					tvLocality.setText(new_address_name);
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				ToastUtil.showShort("网络错误");
			}
		});
	}

	private void setUserCollege(final String intention_college) {
		uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
		RetrofitSingleton.getInstance().getsApiService().setUserCollege(uid, intention_college).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
			@Override
			public void accept(JsonObject jsonObject) throws Exception {
				// Relies on initView having created progressDialog; the isShowing check lets the
				// dismiss run whether or not the dialog was shown.
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (jsonObject.get("flag").getAsInt() == 1) {
					tvUniversity.setText(intention_college);
					SharedPreferenceUtil.getInstance().putString("intention_college", intention_college);
					ToastUtil.showShort("修改成功");
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				ToastUtil.showShort("网络错误");
			}
		});
	}

	private void setUserMAjor(final String professional) {
		// Needs progressDialog from initView; the dialog stays up until either the success or the
		// error consumer dismisses it.
		progressDialog.show();
		uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
		RetrofitSingleton.getInstance().getsApiService().setUserMAjor(uid, professional).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
			@Override
			public void accept(JsonObject jsonObject) throws Exception {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// Only flag 1 updates the view and the cached "professional" value; any other flag
				// leaves both unchanged and shows no message.
				if (jsonObject.get("flag").getAsInt() == 1) {
					tvMajor.setText(professional);
					SharedPreferenceUtil.getInstance().putString("professional", professional);
					ToastUtil.showShort("修改成功");
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				ToastUtil.showShort("网络错误");
			}
		});
	}

	private void initPhoto(String path) {
		if (!TextUtils.isEmpty(path)) {
			ImageLoader.load(this, path, photo_image);
		} else {
			// An empty or null path falls back to the bundled circle drawable.
			ImageLoader.load(this, R.drawable.photo_bg_circle, photo_image);
		}
	}

	private void initView() {
		// Views here are looked up by hand and routed to onClick(View), while the @BindView ones
		// are routed through the ButterKnife onclick below.
		progressDialog = new ProgressDialog(this);
		photo_image = (CircleImageView) findViewById(R.id.photo_image);
		phone_text = (TextView) findViewById(R.id.phone_text);
		email_text = (TextView) findViewById(R.id.email_text);
		change_password = (RelativeLayout) findViewById(R.id.change_password);
		layout01 = (RelativeLayout) findViewById(R.id.layout01);
		rlNickname = (RelativeLayout) findViewById(R.id.rl_nickname);
		rl_email = (RelativeLayout) findViewById(R.id.rl_email);
		rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
		exit_btn = (Button) findViewById(R.id.exit_btn);
		// 点击的接口
		rlNickname.setOnClickListener(this);
		exit_btn.setOnClickListener(this);
		rl_email.setOnClickListener(this);
		rl_phone.setOnClickListener(this);
		layout01.setOnClickListener(this);
		change_password.setOnClickListener(this);

		User user = SharedPreferenceUtil.getInstance().getUser();
		tvNickname.setText(user.getUname());
		phone_text.setText(user.getPhone());
		email_text.setText(user.getEmail());
		initPhoto(user.getHeadimg());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The nickname, phone and avatar are re-read from the cache on every resume so sub-screens
		// that save to the cache show up here. Email is not re-read, so its view changes only
		// through result code 22.
		User user = SharedPreferenceUtil.getInstance().getUser();
		tvNickname.setText(user.getUname());
		phone_text.setText(user.getPhone());
		initPhoto(user.getHeadimg());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout01:
			//修改头像
			new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).doOnNext(new Consumer<Boolean>() {
				@Override
				public void accept(Boolean aBoolean) throws Exception {
					if (aBoolean) {
						startActivityForResult(new Intent(PersonInfoActivity.this, ChangePhoto.class), 100);
					} else {
						ToastUtil.showShort("请在设置中打开存储和拍照权限");
					}
				}
			}).subscribe();
			break;

		case R.id.rl_nickname:
			Intent intent6 = new Intent(this, ModifyUserNameActivity.class);
			intent6.putExtra("uname", tvNickname.getText());
			// Every sub-screen uses request code 100, which is harmless here because
			// onActivityResult checks only resultCode.
			startActivityForResult(intent6, 100);
			break;
		case R.id.rl_phone:
			Intent intent4 = new Intent(this, ChangeMobilePhoneActivity.class);
			startActivityForResult(intent4, 100);
			break;
		case R.id.rl_email:
			Intent intent5 = new Intent(this, ChangeEmailActivity.class);
			intent5.putExtra("email", email_text.getText());
			startActivityForResult(intent5, 100);
			break;
		case R.id.change_password:
			Intent intent = new Intent(this, ChangePasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.exit_btn:
			dialog = new AlertDialog.Builder(this);
			dialog.setTitle("提示");
			dialog.setMessage("确认退出？");
			dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Logout sends the device id from SystemUtils as the identifier.
					logout(SystemUtils.getDeviceId(PersonInfoActivity.this));
				}
			});
			dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			dialog.create().show();
			break;
		}
	}

	AlertDialog.Builder dialog;

	public void logout(final String imei) {
		// loadingDialog comes from BaseActivity; this only sets its title, and both the error and
		// success paths call loadingDismiss.
		loadingDialog.setTitleText("退出中...");
		// On failure, doOnError dismisses the dialog and shows the toast, then the error consumer
		// passed to subscribe logs the stack trace, so both run.
		RetrofitSingleton.getInstance().getsApiService().logout(imei, "DXKT").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				loadingDismiss();
				ToastUtil.showShort("网络错误");
			}
		}).subscribe(new Consumer<JsonObject>() {
			@Override
			public void accept(JsonObject jsonObject) throws Exception {
				loadingDismiss();
				Gson gson = new Gson();
				String mobile_string = gson.toJson(jsonObject);
				String msg = jsonObject.get("msg").getAsString();
				if (jsonObject.get("flag").getAsInt() == 1) {
					// On flag 1 the cached user is cleared, LoginStateEvent(false) tells bus
					// listeners the user is logged out, and the screen closes; any other flag only
					// shows the server's msg.
					SharedPreferenceUtil.getInstance().setUser(null);
					RxBus.getDefault().post(new LoginStateEvent(false));
					finish();
				} else {
					Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				throwable.printStackTrace();
			}
		});
	}

	String newpath;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatch uses resultCode and ignores requestCode, so each code names a kind of change;
		// for example, FillInCollegeActivity is launched with 101 but its college comes back as
		// result 102. Each matched code expects a non-null data Intent, since the extras are read
		// without a null check.
		if (23 == resultCode) {
			newpath = data.getExtras().getString("newpath");
			if (!TextUtils.isEmpty(newpath)) {
				User user = SharedPreferenceUtil.getInstance().getUser();
				// The new avatar path is saved into the cached User before it is shown, so
				// onResume loads the same image. An empty path shows the default drawable and
				// leaves the cache untouched.
				user.setHeadimg(newpath);
				SharedPreferenceUtil.getInstance().setUser(user);
				ImageLoader.load(this, newpath, photo_image);
			} else {
				ImageLoader.load(this, R.drawable.photo_bg_circle, photo_image);
			}
		}
		if (20 == resultCode) {
			tvNickname.setText(data.getStringExtra("changename"));
		}
		if (22 == resultCode) {
			email_text.setText(data.getStringExtra("email"));
		}
		if (24 == resultCode) {
			phone_text.setText(data.getStringExtra("phone"));
		}
		if (101 == resultCode) {
			String major = data.getStringExtra("choose");
			// The chosen major is not shown yet; setUserMAjor updates the view and cache only
			// after the server accepts it.
			setUserMAjor(major);
		}
		if (102 == resultCode) {
			String college = data.getStringExtra("college");
			setUserCollege(college);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int i = item.getItemId();
		if (i == android.R.id.home) {// 返回图片
			// The soft keyboard is hidden before finishing so it does not stay open over the
			// previous screen.
			closeSoftInput();
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 保存修改
	 */
	public void saveChange() {
		// The email is read back from the displayed text and checked with isEmail before any
		// request is sent; an invalid one stops here with a toast.
		email = email_text.getText().toString();
		if (!isEmail(email)) {
			Toast.makeText(this.getBaseContext(), "请输入正确的邮箱格式", Toast.LENGTH_SHORT).show();
			return;
		}
		User user = SharedPreferenceUtil.getInstance().getUser();
		// The reply is received but not used, so nothing on screen or in the cache changes from
		// this call.
		RetrofitSingleton.getInstance().getsApiService().updateUserInfo(user.getUid(), signature, email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
			@Override
			public void accept(JsonObject jsonObject) throws Exception {

			}
		});
	}

	public boolean isEmail(String email) {
		// matches() needs the whole string to fit. For "a.b@x-y.com" the parts are "a", ".b", "@",
		// "x", "-y" and ".com", so it matches; "a@b" fails because at least one dot segment must
		// follow the '@' part.
		String str = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	@Override
	public void onDestroy() {
		if (busDisposable != null) {
			// Disposing stops RxBus address events from reaching the views and server calls of a
			// destroyed activity.
			busDisposable.dispose();
		}
		super.onDestroy();
	}

	/**
	 * 关闭软键盘
	 */
	private void closeSoftInput() {
		// peekDecorView returns null before the window's decor exists, and in that case there is
		// no window token to hide the keyboard from.
		View localView = getWindow().peekDecorView();
		if (localView != null) {
			InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			localInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
		}
	}

	@OnClick({R.id.rl_bind, R.id.rl_major, R.id.rl_university, R.id.rl_locality})
	public void onclick(View view) {
		switch (view.getId()) {
		case R.id.rl_major:
			Intent intent = new Intent(this, ChooseYourTargetActivity.class);
			// These extras tell ChooseYourTargetActivity it was opened from this screen; the
			// chosen major must come back as result 101 with extra "choose".
			intent.putExtra("choose", "MBA");
			intent.putExtra("from_to", "from_personinfoactivity");
			startActivityForResult(intent, 100);
			break;
		case R.id.rl_university:
			startActivityForResult(new Intent(this, FillInCollegeActivity.class), 101);
			break;
		case R.id.rl_locality:
			// Started without a result: the new locality comes back only through the RxBus event
			// handled in initRxBus.
			startActivity(new Intent(this, ProvinceActivity.class));
			break;
		case R.id.rl_bind:
			startActivityForResult(new Intent(this, BindActivity.class), 101);
			break;
		}
	}
}
