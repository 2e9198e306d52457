/*
 * Runs a screen where the user toggles any of seven tiles on or off and then either skips or
 * presses next. Each tile's selected state lives only in the visibility of its check image, so
 * getText reads those images to collect the chosen labels into the experience list. On next,
 * onViewClicked joins that list into spexperience and commits it to the "DOUXUE" preferences along
 * with spschool and sptarget_project from the launching Intent. It then opens LoginActivity or
 * MainActivity depending on whether a uid is stored.
 */
package com.ixneren.dxkt.modules.steps.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.main.ui.MainActivity;
import com.example.doxue.R;
import com.renraro.version.ixneren.CacheActivity;

import java.util.ArrayList;
import java.util.List;

public class ExperienceActivity extends AppCompatActivity {
    /**
     * spschool and sptarget_project are copied from the launching Intent in onCreate and stored
     * unchanged on next. spexperience is built there by appending each selected label with no
     * separator.
     */
    public String spschool="";
    public String sptarget_project="";
    public String spexperience="";
    /**
     * Both are assigned only inside the next branch of onViewClicked, so both stay null until the
     * user presses next.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_zhuhuikaoshi1)
    TextView tvZhuhuikaoshi1;
    @BindView(R.id.tv_zhuhuikaoshi2)
    TextView tvZhuhuikaoshi2;
    @BindView(R.id.iv_zhuhuikaoshi)
    ImageView ivZhuhuikaoshi;
    @BindView(R.id.ll_zhuhuikaoshi)
    LinearLayout llZhuhuikaoshi;
    @BindView(R.id.tv_siliu1)
    TextView tvSiliu1;
    @BindView(R.id.tv_siliu2)
    TextView tvSiliu2;
    @BindView(R.id.iv_siliu)
    ImageView ivSiliu;
    @BindView(R.id.ll_siliu)
    LinearLayout llSiliu;
    @BindView(R.id.tv_tuofuyasi1)
    TextView tvTuofuyasi1;
    @BindView(R.id.tv_tuofuyasi2)
    TextView tvTuofuyasi2;
    @BindView(R.id.iv_tuofuyasi)
    ImageView ivTuofuyasi;
    @BindView(R.id.ll_tuofuyasi)
    LinearLayout llTuofuyasi;
    @BindView(R.id.tv_gongwuyuan1)
    TextView tvGongwuyuan1;
    @BindView(R.id.tv_gongwuyuan2)
    TextView tvGongwuyuan2;
    @BindView(R.id.iv_gongwuyuan)
    ImageView ivGongwuyuan;
    @BindView(R.id.ll_gongwuyuan)
    LinearLayout llGongwuyuan;
    @BindView(R.id.tv_canjiabianlun1)
    TextView tvCanjiabianlun1;
    @BindView(R.id.tv_canjiabianlun2)
    TextView tvCanjiabianlun2;
    @BindView(R.id.iv_canjiabianlun)
    ImageView ivCanjiabianlun;
    @BindView(R.id.ll_canjiabianlun)
    LinearLayout llCanjiabianlun;
    @BindView(R.id.tv_likesheng2)
    TextView tvLikesheng2;
    @BindView(R.id.iv_likesheng)
    ImageView ivLikesheng;
    @BindView(R.id.ll_likesheng)
    LinearLayout llLikesheng;
    @BindView(R.id.tv_fudaohaizi1)
    TextView tvFudaohaizi1;
    @BindView(R.id.tv_fudaohaizi2)
    TextView tvFudaohaizi2;
    @BindView(R.id.iv_fudaohazi)
    ImageView ivFudaohazi;
    @BindView(R.id.ll_fudaohaizi)
    LinearLayout llFudaohaizi;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    /**
     * Created lazily by showTextToast and reused afterwards, so later messages replace the text of
     * the same Toast.
     */
    public Toast mtoast;


    /**
     * This instance is used for finishActivity on skip and in onDestroy, while registration in
     * onCreate goes through the static addActivity.
     */
    public CacheActivity cacheActivity = new CacheActivity();
    /**
     * Scratch list that getText fills in a fixed tile order; it is cleared right after being
     * joined into spexperience.
     */
    List<String> experience = new ArrayList<String>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.experience);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        spschool = intent.getStringExtra("spschool");
        sptarget_project = intent.getStringExtra("sptarget_project");

        // Registers this instance through CacheActivity's static addActivity once the layout,
        // bindings and extras are ready.
        CacheActivity.addActivity(this);
    }


    /**
     * Single click handler for every tile plus skip and next. ButterKnife routes each click here
     * and the view id picks the branch.
     */
    @OnClick({R.id.tv_skip, R.id.ll_zhuhuikaoshi, R.id.ll_siliu, R.id.ll_tuofuyasi, R.id.ll_gongwuyuan, R.id.ll_canjiabianlun, R.id.ll_likesheng, R.id.ll_fudaohaizi, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Order matters: getText must run first to fill experience, the loop appends to
            // whatever spexperience already holds, and the list is then cleared. For example, with
            // only the siliu and zhuhuikaoshi tiles checked and texts "A"+"B" and "C"+"D", getText
            // yields ["AB", "CD"], and spexperience becomes "ABCD" when it started empty.
            case R.id.ll_next:
                getText();
                for(int i=0;i<experience.size();i++){
                    spexperience = spexperience+experience.get(i);
                }
                experience.clear();
                // The same private "DOUXUE" file is read for the uid check below.
                preferences  = this.getSharedPreferences("DOUXUE",Context.MODE_PRIVATE);
                editor = preferences.edit();
                editor.putString("spschool", spschool);
                editor.putString("sptarget_project", sptarget_project);
                editor.putString("spexperience", spexperience);
                // commit writes synchronously, so all three keys are saved before the next screen
                // starts. Its boolean result is not checked.
                editor.commit();
                // A missing uid reads as the default "", so a user with no stored uid goes to
                // LoginActivity and any non-empty uid goes to MainActivity.
                if (TextUtils.isEmpty(preferences.getString("uid", ""))){
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this,MainActivity.class);
                    startActivity(intent);
                }
                // Removes this screen from the back stack, so Back from the next screen does not
                // return here.
                finish();
                break;
            // Skip stores nothing and starts no screen; it only calls finishActivity on the
            // CacheActivity instance.
            case R.id.tv_skip:
                cacheActivity.finishActivity();
                break;
            // Each tile toggles. If the check image is visible, the tile counts as selected, so a
            // click restores the white circle and the unselected text color and hides the image.
            // Otherwise the click applies the tile's colored circle and white text and shows the
            // image. The tile branches differ only in their views and circle drawable.
            case R.id.ll_zhuhuikaoshi:
                if (ivZhuhuikaoshi.getVisibility() == View.VISIBLE) {
                    llZhuhuikaoshi.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvZhuhuikaoshi1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvZhuhuikaoshi2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivZhuhuikaoshi.setVisibility(View.GONE);
                } else {
                    llZhuhuikaoshi.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvZhuhuikaoshi1.setTextColor(getResources().getColor(R.color.white));
                    tvZhuhuikaoshi2.setTextColor(getResources().getColor(R.color.white));
                    ivZhuhuikaoshi.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_siliu:
                if (ivSiliu.getVisibility() == View.VISIBLE) {
                    llSiliu.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvSiliu1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvSiliu2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivSiliu.setVisibility(View.GONE);
                } else {
                    llSiliu.setBackground(getResources().getDrawable(R.drawable.red_circle));
                    tvSiliu1.setTextColor(getResources().getColor(R.color.white));
                    tvSiliu2.setTextColor(getResources().getColor(R.color.white));
                    ivSiliu.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_tuofuyasi:
                if (ivTuofuyasi.getVisibility() == View.VISIBLE) {
                    llTuofuyasi.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvTuofuyasi1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvTuofuyasi2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivTuofuyasi.setVisibility(View.GONE);
                } else {
                    llTuofuyasi.setBackground(getResources().getDrawable(R.drawable.red_circle));
                    tvTuofuyasi1.setTextColor(getResources().getColor(R.color.white));
                    tvTuofuyasi2.setTextColor(getResources().getColor(R.color.white));
                    ivTuofuyasi.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_gongwuyuan:
                if (ivGongwuyuan.getVisibility() == View.VISIBLE) {
                    llGongwuyuan.setBackground(getResources().getDrawable(R.drawable.white_circle));

                    tvGongwuyuan1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvGongwuyuan2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivGongwuyuan.setVisibility(View.GONE);
                } else {
                    llGongwuyuan.setBackground(getResources().getDrawable(R.drawable.purple_circle));
                    tvGongwuyuan1.setTextColor(getResources().getColor(R.color.white));
                    tvGongwuyuan2.setTextColor(getResources().getColor(R.color.white));
                    ivGongwuyuan.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_canjiabianlun:
                if (ivCanjiabianlun.getVisibility() == View.VISIBLE) {
                    llCanjiabianlun.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvCanjiabianlun1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvCanjiabianlun2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivCanjiabianlun.setVisibility(View.GONE);
                } else {
                    llCanjiabianlun.setBackground(getResources().getDrawable(R.drawable.green_circle));
                    tvCanjiabianlun1.setTextColor(getResources().getColor(R.color.white));
                    tvCanjiabianlun2.setTextColor(getResources().getColor(R.color.white));
                    ivCanjiabianlun.setVisibility(View.VISIBLE);
                }
                break;
            // This tile has only one text view, so only tvLikesheng2 changes color.
            case R.id.ll_likesheng:
                if (ivLikesheng.getVisibility() == View.VISIBLE) {
                    llLikesheng.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvLikesheng2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivLikesheng.setVisibility(View.GONE);
                } else {
                    llLikesheng.setBackground(getResources().getDrawable(R.drawable.purple_circle));
                    tvLikesheng2.setTextColor(getResources().getColor(R.color.white));
                    ivLikesheng.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_fudaohaizi:
                if (ivFudaohazi.getVisibility() == View.VISIBLE) {
                    llFudaohaizi.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvFudaohaizi1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvFudaohaizi2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivFudaohazi.setVisibility(View.GONE);
                } else {
                    llFudaohaizi.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvFudaohaizi1.setTextColor(getResources().getColor(R.color.white));
                    tvFudaohaizi2.setTextColor(getResources().getColor(R.color.white));
                    ivFudaohazi.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Creates the Toast once with the application context and afterwards only swaps its text
     * before showing it. Quick repeated calls therefore update one Toast instead of building new
     * ones.
     */
    public void showTextToast(String msg) {
        if (mtoast == null) {
            mtoast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mtoast.setText(msg);
        }
        mtoast.show();
    }

    /**
     * Collects the label of every selected tile, meaning any tile whose check image is VISIBLE, by
     * joining the tile's two texts with concat and no separator. The order is fixed by this
     * method, not by the order of clicks. Nothing is removed, so calling it twice without clearing
     * experience adds the same labels again.
     */
    public void getText(){
        if(ivCanjiabianlun.getVisibility()==View.VISIBLE){
            String out = tvCanjiabianlun1.getText().toString().concat(tvCanjiabianlun2.getText().toString());
            experience.add(out);
        }
        if(ivFudaohazi.getVisibility()==View.VISIBLE){
            String out = tvFudaohaizi1.getText().toString().concat(tvFudaohaizi2.getText().toString());
            experience.add(out);
        }
        if(ivGongwuyuan.getVisibility()==View.VISIBLE){
            String out = tvGongwuyuan1.getText().toString().concat(tvGongwuyuan2.getText().toString());
            experience.add(out);
        }
        // This tile's label is the text of tvLikesheng2 alone.
        if(ivLikesheng.getVisibility()==View.VISIBLE){
            String out = tvLikesheng2.getText().toString();
            experience.add(out);
        }
        if(ivSiliu.getVisibility()==View.VISIBLE){
            String out = tvSiliu1.getText().toString().concat(tvSiliu2.getText().toString());
            experience.add(out);
        }
        if(ivTuofuyasi.getVisibility()==View.VISIBLE){
            String out = tvTuofuyasi1.getText().toString().concat(tvTuofuyasi2.getText().toString());
            experience.add(out);
        }
        if(ivZhuhuikaoshi.getVisibility()==View.VISIBLE){
            String out = tvZhuhuikaoshi1.getText().toString().concat(tvZhuhuikaoshi2.getText().toString());
            experience.add(out);
        }
    }

    @Override
    protected void onDestroy() {
        cacheActivity.finishActivity();
        super.onDestroy();
    }
}
