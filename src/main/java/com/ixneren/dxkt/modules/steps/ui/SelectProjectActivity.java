/*
 * Lets the user pick one of eight programme bubbles and submit it as their major. Each bubble
 * click runs OnClick, which resets all eight to the unselected look, highlights and animates the
 * clicked one, and records its label in project. The confirm button stays disabled until the first
 * pick, then sends project together with the stored user id to the API. A response with flag 1
 * saves the choice to shared preferences, shows a toast and moves on to FollowWeChatActivity; any
 * other flag, or an error, only closes the progress dialog and leaves the screen open.
 */
package com.ixneren.dxkt.modules.steps.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.personal.ui.FollowWeChatActivity;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SelectProjectActivity extends BaseActivity {

    @BindView(R.id.tv_mem)//工程管理硕士
    TextView tvMem;
    @BindView(R.id.tv_mba)//工商管理硕士
    TextView tvMba;
    @BindView(R.id.tv_mpacc)//会计硕士
    TextView tvMpacc;
    @BindView(R.id.tv_emba)//高级工商管理硕士
    TextView tvEmba;
    @BindView(R.id.tv_mpa)//公共管理硕士
    TextView tvMpa;
    @BindView(R.id.tv_mta)//旅游管理硕士
    TextView tvMta;
    @BindView(R.id.tv_maud)//审计硕士
    TextView tvMaud;
    @BindView(R.id.tv_mlis)//图书情报硕士
    TextView tvMlis;
    @BindView(R.id.tv_share_line)
    TextView tvShareLine;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Label of the last bubble picked, sent as the major when confirm is pressed; it stays null
     * until a bubble is clicked, and the disabled confirm button keeps a null value from being
     * sent.
     */
    private String project;
    /**
     * Holds all eight bubbles so OnClick can reset every one of them in a single loop before
     * highlighting the chosen one.
     */
    private TextView[] textViewselect;
    private Context context;
    /**
     * Loaded once in initAnimation and reused for every bubble; it is started on the clicked
     * bubble so that each selection is animated.
     */
    private Animation fangdaAnimation;
    private Animation suoxiaoshowAnimation;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_project);
        // ButterKnife.bind must come after setContentView so the ids exist, and before initView,
        // which reads the bound fields.
        ButterKnife.bind(this);
        // context is this activity, kept for building the dialog, resolving colours, loading
        // animations and creating the next Intent from inside listeners.
        context = this;
        // initView runs before initAnimation, but no bubble can be clicked until onCreate returns,
        // so fangdaAnimation is always loaded before OnClick uses it.
        initView();
        initAnimation();
    }

    private void initView() {
        progressDialog = new ProgressDialog(context);
        textViewselect = new TextView[]{tvMem, tvMba, tvMpacc, tvEmba, tvMpa, tvMta, tvMaud, tvMlis};
        // Confirm stays disabled until OnClick enables it, so onclick never sends a null project.
        btnSure.setEnabled(false);
    }

    /**
     * One handler serves all eight bubbles, and each click replaces the previous choice rather
     * than adding to it.
     */
    @OnClick({R.id.tv_mem, R.id.tv_mba, R.id.tv_mpacc, R.id.tv_emba, R.id.tv_mpa, R.id.tv_mta, R.id.tv_maud, R.id.tv_mlis})
    public void OnClick(View view) {
        btnSure.setEnabled(true);
        tvShareLine.setBackgroundColor(ContextCompat.getColor(context, R.color.statusbar_color));
        // Resetting every bubble first means only the clicked bubble shows the selected colour and
        // background afterwards, whichever bubble was picked before.
        for (int i = 0; i < textViewselect.length; i++) {
            textViewselect[i].setTextColor(ContextCompat.getColor(context, R.color.color_99));
            textViewselect[i].setBackgroundResource(R.mipmap.bubble);
        }
        // Every id in the OnClick annotation has a case, so project is always set here; tapping
        // tv_mta after tv_mba resets tvMba in the loop, highlights tvMta and replaces project with
        // the MTA label.
        switch (view.getId()) {
            case R.id.tv_mba:
                tvMba.setTextColor(ContextCompat.getColor(context, R.color.color_d7));
                tvMba.setBackgroundResource(R.mipmap.bubble_d);
                tvMba.startAnimation(fangdaAnimation);
                project = "工商管理硕士(MBA)";
                break;
            case R.id.tv_emba:
                tvEmba.setTextColor(ContextCompat.getColor(context, R.color.color_d7));
                tvEmba.setBackgroundResource(R.mipmap.bubble_d);
                tvEmba.startAnimation(fangdaAnimation);
                project = "高级工商管理硕士(EMBA)";
                break;
            case R.id.tv_mpacc:
                tvMpacc.setTextColor(ContextCompat.getColor(context, R.color.color_d7));
                tvMpacc.setBackgroundResource(R.mipmap.bubble_d);
                tvMpacc.startAnimation(fangdaAnimation);
                project = "会计硕士(MPAcc)";
                break;
            case R.id.tv_mpa:
                tvMpa.setTextColor(ContextCompat.getColor(context, R.color.color_d7));
                tvMpa.setBackgroundResource(R.mipmap.bubble_d);
                tvMpa.startAnimation(fangdaAnimation);
                project = "公共管理硕士(MPA)";
                break;
            case R.id.tv_mta:
                tvMta.setTextColor(ContextCompat.getColor(context, R.color.color_d7));
                tvMta.setBackgroundResource(R.mipmap.bubble_d);
                tvMta.startAnimation(fangdaAnimation);
                project = "旅游管理硕士(MTA)";
                break;
            case R.id.tv_mlis:
                tvMlis.setTextColor(ContextCompat.getColor(context, R.color.color_d7));
                tvMlis.setBackgroundResource(R.mipmap.bubble_d);
                tvMlis.startAnimation(fangdaAnimation);
                project = "图书情报硕士(MLIS)";
                break;
            case R.id.tv_maud:
                tvMaud.setTextColor(ContextCompat.getColor(context, R.color.color_d7));
                tvMaud.setBackgroundResource(R.mipmap.bubble_d);
                tvMaud.startAnimation(fangdaAnimation);
                project = "审计硕士(MAud)";
                break;
            case R.id.tv_mem:
                tvMem.setTextColor(ContextCompat.getColor(context, R.color.color_d7));
                tvMem.setBackgroundResource(R.mipmap.bubble_d);
                project = "工程管理硕士(MEM)";
                tvMem.startAnimation(fangdaAnimation);
                break;
        }
    }

    @OnClick(R.id.btn_sure)
    public void onclick() {
        setUserMAjor(project);
    }

    private void setUserMAjor(final String professional) {
        progressDialog.show();
        // The uid is read from the user saved in shared preferences at the moment of submitting,
        // not when the screen opens.
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // The request runs on the io scheduler while both consumers run on the main thread, which
        // lets them touch the dialog, show a toast and start an activity.
        RetrofitSingleton.getInstance().getsApiService().setUserMAjor(uid, professional)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The dialog is closed before the response is read, so it closes whatever
                        // flag comes back.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Any flag other than 1 leaves the screen open with confirm still enabled,
                        // so the user can resubmit; under RxJava 2, an exception thrown in this
                        // consumer, such as one from a missing flag member, is passed to the error
                        // consumer below.
                        int flag = jsonObject.get("flag").getAsInt();
                        if (flag == 1) {
                            // The saved value is the label that was sent to the API, for example
                            // "会计硕士(MPAcc)" after tapping tv_mpacc.
                            SharedPreferenceUtil.getInstance().putString("professional", professional);
                            ToastUtil.showShort("修改成功");
                            Intent intent = new Intent(context, FollowWeChatActivity.class);
                            startActivity(intent);
                            // finish removes this screen, so going back from FollowWeChatActivity
                            // does not return to the picker.
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Both animations are loaded from anim resources using this activity's context, once per
     * screen.
     */
    private void initAnimation() {
        fangdaAnimation = AnimationUtils.loadAnimation(context, R.anim.select_project_fangda);
        suoxiaoshowAnimation = AnimationUtils.loadAnimation(context, R.anim.select_project_suoxiao);
    }
}
