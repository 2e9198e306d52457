/*
 * Lets the user pick one of eight program options and then opens ExperienceActivity with that
 * choice. Rows can be toggled freely: each tap flips the row's background, its label color and its
 * check mark's visibility, and it moves countNumber up or down by one. The next button requires
 * countNumber to be exactly 1. It then calls getText to read the selected label into
 * target_project and starts ExperienceActivity with both spschool and target_project. All user
 * feedback goes through one reusable Toast in showTextToast.
 */
package com.ixneren.dxkt.modules.steps.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doxue.R;
import com.renraro.version.ixneren.CacheActivity;

public class TargetProjectActivity extends AppCompatActivity {
    /**
     * Skip link; tapping it calls cacheActivity.finishActivity rather than opening the next step.
     */
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * One clickable row per option; onViewClicked toggles the option whose row was tapped.
     */
    @BindView(R.id.ll_MBA)
    LinearLayout llMBA;
    @BindView(R.id.ll_jingjiliankao)
    LinearLayout llJingjiliankao;
    @BindView(R.id.ll_MLIS)
    LinearLayout llMLIS;
    @BindView(R.id.ll_MAud)
    LinearLayout llMAud;
    @BindView(R.id.ll_EMBA)
    LinearLayout llEMBA;
    @BindView(R.id.ll_MPA)
    LinearLayout llMPA;
    @BindView(R.id.ll_MPAcc)
    LinearLayout llMPAcc;
    @BindView(R.id.ll_MTA)
    LinearLayout llMTA;
    /**
     * Selection indicators. Their visibility is the only record of which options are chosen:
     * VISIBLE means selected, GONE means not selected.
     */
    @BindView(R.id.iv_MBA)
    ImageView ivMBA;
    @BindView(R.id.iv_jingjiliankao)
    ImageView ivJingjiliankao;
    @BindView(R.id.iv_MLIS)
    ImageView ivMLIS;
    @BindView(R.id.iv_MAud)
    ImageView ivMAud;
    @BindView(R.id.iv_EMBA)
    ImageView ivEMBA;
    @BindView(R.id.iv_MPA)
    ImageView ivMPA;
    @BindView(R.id.iv_MPAcc)
    ImageView ivMPAcc;
    @BindView(R.id.iv_MTA)
    ImageView ivMTA;
    /**
     * Labels whose text is the value passed forward for the chosen option; the color shows whether
     * the option is selected.
     */
    @BindView(R.id.tv_MBA)
    TextView tvMBA;
    @BindView(R.id.tv_jingjiliankao)
    TextView tvJingjiliankao;
    @BindView(R.id.tv_MLIS)
    TextView tvMLIS;
    @BindView(R.id.tv_MAud)
    TextView tvMAud;
    @BindView(R.id.tv_EMBA)
    TextView tvEMBA;
    @BindView(R.id.tv_MPA)
    TextView tvMPA;
    @BindView(R.id.tv_MPAcc)
    TextView tvMPAcc;
    @BindView(R.id.tv_MTA)
    TextView tvMTA;
    /**
     * Proceeds only when one option, and no more, is selected.
     */
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Running number of selected options. It matches the visible indicators only if all indicators
     * start hidden in the layout, since it starts at 0 and moves by exactly one per toggle.
     */
    private int countNumber = 0;

    /**
     * Created on first use and kept so later messages reuse the same Toast.
     */
    private Toast mtoast;
    /**
     * spschool is read from the launching Intent in onCreate and passed straight through;
     * target_project is set by getText on the next button.
     */
    public String spschool, target_project;
    /**
     * Receives this activity in onCreate; the skip link calls finishActivity on the same instance.
     */
    public CacheActivity cacheActivity = new CacheActivity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.target_project);
        ButterKnife.bind(this);
        // Null if the launching Intent carried no such extra; the null is passed on unchanged.
        spschool = getIntent().getStringExtra("spschool");
        cacheActivity.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Ten views share this handler. Each option case looks at the current visibility of its
     * indicator rather than at countNumber, so the count and the indicators stay in step toggle by
     * toggle. Several options can be selected at once; that is rejected only when next is pressed.
     */
    @OnClick({R.id.tv_skip, R.id.ll_MBA, R.id.ll_jingjiliankao, R.id.ll_MLIS, R.id.ll_MAud, R.id.ll_EMBA, R.id.ll_MPA, R.id.ll_MPAcc, R.id.ll_MTA, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_skip:
                cacheActivity.finishActivity();
                break;
            case R.id.ll_MBA:
                // Deselect path: restore the white_circle background and the default text color,
                // hide the indicator and decrement. The else path applies blue_circle, white text
                // and a visible indicator, and increments.
                if (ivMBA.getVisibility() == View.VISIBLE) {
                    llMBA.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvMBA.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivMBA.setVisibility(View.GONE);
                    countNumber--;
                } else {
                    llMBA.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvMBA.setTextColor(getResources().getColor(R.color.white));
                    ivMBA.setVisibility(View.VISIBLE);
                    countNumber++;
                }
                break;
            case R.id.ll_EMBA:
                if (ivEMBA.getVisibility() == View.VISIBLE) {
                    llEMBA.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvEMBA.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivEMBA.setVisibility(View.GONE);
                    countNumber--;
                } else {
                    llEMBA.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvEMBA.setTextColor(getResources().getColor(R.color.white));
                    ivEMBA.setVisibility(View.VISIBLE);
                    countNumber++;
                }
                break;
            case R.id.ll_MPAcc:
                if (ivMPAcc.getVisibility() == View.VISIBLE) {
                    llMPAcc.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvMPAcc.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivMPAcc.setVisibility(View.GONE);
                    countNumber--;
                } else {
                    llMPAcc.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvMPAcc.setTextColor(getResources().getColor(R.color.white));
                    ivMPAcc.setVisibility(View.VISIBLE);
                    countNumber++;
                }
                break;
            case R.id.ll_MPA:
                if (ivMPA.getVisibility() == View.VISIBLE) {
                    llMPA.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvMPA.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivMPA.setVisibility(View.GONE);
                    countNumber--;
                } else {
                    llMPA.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvMPA.setTextColor(getResources().getColor(R.color.white));
                    ivMPA.setVisibility(View.VISIBLE);
                    countNumber++;
                }
                break;
            case R.id.ll_MLIS:
                if (ivMLIS.getVisibility() == View.VISIBLE) {
                    llMLIS.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvMLIS.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivMLIS.setVisibility(View.GONE);
                    countNumber--;
                } else {
                    llMLIS.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvMLIS.setTextColor(getResources().getColor(R.color.white));
                    ivMLIS.setVisibility(View.VISIBLE);
                    countNumber++;
                }
                break;
            case R.id.ll_MTA:
                if (ivMTA.getVisibility() == View.VISIBLE) {
                    llMTA.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvMTA.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivMTA.setVisibility(View.GONE);
                    countNumber--;
                } else {
                    llMTA.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvMTA.setTextColor(getResources().getColor(R.color.white));
                    ivMTA.setVisibility(View.VISIBLE);
                    countNumber++;
                }
                break;
            case R.id.ll_MAud:
                if (ivMAud.getVisibility() == View.VISIBLE) {
                    llMAud.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvMAud.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivMAud.setVisibility(View.GONE);
                    countNumber--;
                } else {
                    llMAud.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvMAud.setTextColor(getResources().getColor(R.color.white));
                    ivMAud.setVisibility(View.VISIBLE);
                    countNumber++;
                }
                break;
            case R.id.ll_jingjiliankao:
                if (ivJingjiliankao.getVisibility() == View.VISIBLE) {
                    llJingjiliankao.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvJingjiliankao.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivJingjiliankao.setVisibility(View.GONE);
                    countNumber--;
                } else {
                    llJingjiliankao.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvJingjiliankao.setTextColor(getResources().getColor(R.color.white));
                    ivJingjiliankao.setVisibility(View.VISIBLE);
                    countNumber++;
                }
                break;
            case R.id.ll_next:
                // Example: tap MPA and MTA, so countNumber is 2 and next only shows the prompt;
                // tap MPA again, countNumber is 1, and next carries MTA's label forward. A count
                // of 0 also shows the prompt.
                if (countNumber == 1) {
                    getText();
                    // The selected label is shown briefly as confirmation. This activity stays on
                    // the back stack because nothing here finishes it.
                    showTextToast(target_project);
                    Intent intent = new Intent(TargetProjectActivity.this, ExperienceActivity.class);
                    intent.putExtra("spschool", spschool);
                    intent.putExtra("sptarget_project", target_project);
                    startActivity(intent);
                } else {
                    // Shows a fixed prompt and returns without navigating.
                    showTextToast("选择一个联考类型");
                    return;
                }

                break;
        }
    }

    /**
     * If a message is already on screen, setText changes it in place, so fast repeated taps update
     * one toast instead of stacking several.
     */
    public void showTextToast(String mes) {
        if (mtoast == null) {
            mtoast = Toast.makeText(getApplicationContext(), mes, Toast.LENGTH_SHORT);
        } else {
            mtoast.setText(mes);
        }
        mtoast.show();
    }


    /**
     * Takes the first visible indicator in the order MBA, jingjiliankao, MLIS, MAud, EMBA, MPA,
     * MPAcc, MTA and stores its label. The caller only invokes this when countNumber is 1. If no
     * indicator is visible, nothing is assigned and target_project keeps its last value.
     */
    public void getText() {
        if (ivMBA.getVisibility() == View.VISIBLE) {
            target_project = tvMBA.getText().toString();
        } else if (ivJingjiliankao.getVisibility() == View.VISIBLE) {
            target_project = tvJingjiliankao.getText().toString();
        } else if (ivMLIS.getVisibility() == View.VISIBLE) {
            target_project = tvMLIS.getText().toString();
        } else if (ivMAud.getVisibility() == View.VISIBLE) {
            target_project = tvMAud.getText().toString();
        } else if (ivEMBA.getVisibility() == View.VISIBLE) {
            target_project = tvEMBA.getText().toString();
        } else if (ivMPA.getVisibility() == View.VISIBLE) {
            target_project = tvMPA.getText().toString();
        } else if (ivMPAcc.getVisibility() == View.VISIBLE) {
            target_project = tvMPAcc.getText().toString();
        } else if (ivMTA.getVisibility() == View.VISIBLE) {
            target_project = tvMTA.getText().toString();
        }
    }

}
