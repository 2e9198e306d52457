/*
 * Lets the user pick target schools from eight toggleable tiles and passes the picked names to
 * TargetProjectActivity. Each tile click in onViewClicked flips that tile between a selected look
 * (a colored circle, white text and a visible check image) and an unselected look, and moves
 * countNumber up or down by one to match. Pressing the next button checks that countNumber is
 * between one and three. getText then collects the text of every tile whose check image is visible
 * into schools, which is joined into spSchool and sent as the "spschool" extra. The skip button
 * instead calls finishActivity on the CacheActivity instance this activity registered with in
 * onCreate.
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

import java.util.ArrayList;
import java.util.List;

public class TargetSchoolActivity extends AppCompatActivity {

    /**
     * Each school tile is a LinearLayout with two TextViews for its name and an ImageView check
     * mark; the others tile has only one TextView. onViewClicked and getText both read the check
     * mark's visibility as the tile's selected state.
     */
    @BindView(R.id.ll_beijingdaxue)
    LinearLayout llBeijingdaxue;
    @BindView(R.id.ll_zhongguorenmin)
    LinearLayout llZhongguorenmin;
    @BindView(R.id.tv_others)
    TextView tvOthers;
    @BindView(R.id.ll_others)
    LinearLayout llOthers;
    @BindView(R.id.ll_zhongshandaxue)
    LinearLayout llZhongshandaxue;
    @BindView(R.id.ll_fudandaxue)
    LinearLayout llFudandaxue;
    @BindView(R.id.ll_qinghuadaxue)
    LinearLayout llQinghuadaxue;
    @BindView(R.id.ll_shanghaiantai)
    LinearLayout llShanghaiantai;
    @BindView(R.id.ll_shanghaigaoji)
    LinearLayout llShanghaigaoji;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_beijing1)
    TextView tvBeijing1;
    @BindView(R.id.tv_beijing2)
    TextView tvBeijing2;
    @BindView(R.id.iv_beijing)
    ImageView ivBeijing;
    @BindView(R.id.tv_zhongguorenmin1)
    TextView tvZhongguorenmin1;
    @BindView(R.id.tv_zhongguorenmin2)
    TextView tvZhongguorenmin2;
    @BindView(R.id.iv_zhongguorenmin)
    ImageView ivZhongguorenmin;
    @BindView(R.id.iv_others)
    ImageView ivOthers;
    @BindView(R.id.tv_zhongshandaxue1)
    TextView tvZhongshandaxue1;
    @BindView(R.id.tv_zhongshandaxue2)
    TextView tvZhongshandaxue2;
    @BindView(R.id.iv_zhongshandaxue)
    ImageView ivZhongshandaxue;
    @BindView(R.id.tv_fudandaxue1)
    TextView tvFudandaxue1;
    @BindView(R.id.tv_fudandaxue2)
    TextView tvFudandaxue2;
    @BindView(R.id.iv_fudandaxue)
    ImageView ivFudandaxue;
    @BindView(R.id.tv_qinghua1)
    TextView tvQinghua1;
    @BindView(R.id.tv_qinghua2)
    TextView tvQinghua2;
    @BindView(R.id.iv_qinghua)
    ImageView ivQinghua;
    @BindView(R.id.tv_shanghaiantai1)
    TextView tvShanghaiantai1;
    @BindView(R.id.tv_shanghaiantai2)
    TextView tvShanghaiantai2;
    @BindView(R.id.iv_shanghaiantai)
    ImageView ivShanghaiantai;
    @BindView(R.id.tv_shanghaigaoji1)
    TextView tvShanghaigaoji1;
    @BindView(R.id.tv_shanghaigaoji2)
    TextView tvShanghaigaoji2;
    @BindView(R.id.iv_shanghaigaoji)
    ImageView ivShanghaigaoji;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    public String spSchool  ="";
    /**
     * Number of tiles currently selected. It stays equal to the number of visible check images
     * because every toggle changes it by exactly one, in the direction that matches the toggle.
     */
    private int countNumber = 0;
    CacheActivity cacheActivity = new CacheActivity();
    /**
     * Names gathered by getText for one press of the next button; the list is emptied again before
     * navigating.
     */
    List<String> schools = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.target_school);
        // Binding must follow setContentView so the annotated views exist in the inflated layout;
        // the @OnClick routing to onViewClicked is also set up here.
        ButterKnife.bind(this);
        // Registers this activity through addActivity; the skip button later calls finishActivity
        // on this same instance.
        cacheActivity.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Handles every tile, the next button and the skip button. The tile cases differ only in which
     * views they touch and which selected drawable they apply.
     */
    @OnClick({R.id.ll_beijingdaxue, R.id.ll_qinghuadaxue, R.id.ll_shanghaiantai, R.id.ll_zhongguorenmin, R.id.ll_shanghaigaoji, R.id.ll_fudandaxue, R.id.ll_others, R.id.ll_zhongshandaxue, R.id.ll_next,R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                    // Skip leaves without checking countNumber and without passing any selection
                    // onward.
                    cacheActivity.finishActivity();
                break;
            case R.id.ll_beijingdaxue:
                // A tile whose check image is not VISIBLE (GONE or INVISIBLE) counts as
                // unselected, so this branch selects it.
                if(ivBeijing.getVisibility() != View.VISIBLE){
                    llBeijingdaxue.setBackground(getResources().getDrawable(R.drawable.red_circle));
                    tvBeijing1.setTextColor(getResources().getColor(R.color.white));
                    tvBeijing2.setTextColor(getResources().getColor(R.color.white));
                    ivBeijing.setVisibility(View.VISIBLE);
                    countNumber = countNumber + 1;
                }else {
                    llBeijingdaxue.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvBeijing1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvBeijing2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivBeijing.setVisibility(View.GONE);
                    // This decrement mirrors the increment in the branch above, which keeps
                    // countNumber equal to the number of selected tiles.
                    countNumber = countNumber - 1;
                }
                break;
            case R.id.ll_qinghuadaxue:
                if(ivQinghua.getVisibility() != View.VISIBLE){
                    llQinghuadaxue.setBackground(getResources().getDrawable(R.drawable.purple_circle));
                    tvQinghua1.setTextColor(getResources().getColor(R.color.white));
                    tvQinghua2.setTextColor(getResources().getColor(R.color.white));
                    ivQinghua.setVisibility(View.VISIBLE);
                    countNumber = countNumber + 1;
                }else {
                    llQinghuadaxue.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvQinghua1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvQinghua2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivQinghua.setVisibility(View.GONE);
                    countNumber = countNumber - 1;
                }
                break;
            case R.id.ll_shanghaiantai:
                if(ivShanghaiantai.getVisibility() != View.VISIBLE){
                    llShanghaiantai.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvShanghaiantai1.setTextColor(getResources().getColor(R.color.white));
                    tvShanghaiantai2.setTextColor(getResources().getColor(R.color.white));
                    ivShanghaiantai.setVisibility(View.VISIBLE);
                    countNumber = countNumber + 1;
                }else {
                    llShanghaiantai.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvShanghaiantai1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvShanghaiantai2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivShanghaiantai.setVisibility(View.GONE);
                    countNumber = countNumber - 1;
                }
                break;
            case R.id.ll_zhongguorenmin:
                if(ivZhongguorenmin.getVisibility() != View.VISIBLE){
                    llZhongguorenmin.setBackground(getResources().getDrawable(R.drawable.red_circle));
                    tvZhongguorenmin1.setTextColor(getResources().getColor(R.color.white));
                    tvZhongguorenmin2.setTextColor(getResources().getColor(R.color.white));
                    ivZhongguorenmin.setVisibility(View.VISIBLE);
                    countNumber = countNumber + 1;
                }else {
                    llZhongguorenmin.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvZhongguorenmin1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvZhongguorenmin2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivZhongguorenmin.setVisibility(View.GONE);
                    countNumber = countNumber - 1;
                }
                break;
            case R.id.ll_shanghaigaoji:
                if(ivShanghaigaoji.getVisibility() != View.VISIBLE){
                    llShanghaigaoji.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvShanghaigaoji1.setTextColor(getResources().getColor(R.color.white));
                    tvShanghaigaoji2.setTextColor(getResources().getColor(R.color.white));
                    ivShanghaigaoji.setVisibility(View.VISIBLE);
                    countNumber = countNumber + 1;
                }else {
                    llShanghaigaoji.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvShanghaigaoji1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvShanghaigaoji2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivShanghaigaoji.setVisibility(View.GONE);
                    countNumber = countNumber - 1;
                }
                break;
            case R.id.ll_fudandaxue:
                if(ivFudandaxue.getVisibility() != View.VISIBLE){
                    llFudandaxue.setBackground(getResources().getDrawable(R.drawable.blue_circle));
                    tvFudandaxue1.setTextColor(getResources().getColor(R.color.white));
                    tvFudandaxue2.setTextColor(getResources().getColor(R.color.white));
                    ivFudandaxue.setVisibility(View.VISIBLE);
                    countNumber = countNumber + 1;
                }else {
                    llFudandaxue.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvFudandaxue1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvFudandaxue2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivFudandaxue.setVisibility(View.GONE);
                    countNumber = countNumber - 1;
                }
                break;
            // The others tile has a single name view, so only tvOthers is recolored.
            case R.id.ll_others:
                if(ivOthers.getVisibility() != View.VISIBLE){
                    llOthers.setBackground(getResources().getDrawable(R.drawable.green_circle));
                    tvOthers.setTextColor(getResources().getColor(R.color.white));
                    ivOthers.setVisibility(View.VISIBLE);
                    countNumber = countNumber + 1;
                }else {
                    llOthers.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvOthers.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivOthers.setVisibility(View.GONE);
                    countNumber = countNumber - 1;
                }
                break;
            case R.id.ll_zhongshandaxue:
                if(ivZhongshandaxue.getVisibility() != View.VISIBLE){
                    llZhongshandaxue.setBackground(getResources().getDrawable(R.drawable.green_circle));
                    tvZhongshandaxue1.setTextColor(getResources().getColor(R.color.white));
                    tvZhongshandaxue2.setTextColor(getResources().getColor(R.color.white));
                    ivZhongshandaxue.setVisibility(View.VISIBLE);
                    countNumber = countNumber + 1;
                }else {
                    llZhongshandaxue.setBackground(getResources().getDrawable(R.drawable.white_circle));
                    tvZhongshandaxue1.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    tvZhongshandaxue2.setTextColor(getResources().getColor(R.color.target_school_text_color));
                    ivZhongshandaxue.setVisibility(View.GONE);
                    countNumber = countNumber - 1;
                }
                break;
            case R.id.ll_next:
                 // The limits are checked only here, not while toggling, so the user can select
                 // four or more tiles and is stopped only on pressing next. For example, with
                 // countNumber at 4 this shows the at-most-three message and leaves every
                 // selection as it is.
                 if(countNumber > 3){
                    showTextToast("至多选择三所学校");
                }else if(countNumber>=1){
                     showTextToast("您选了"+countNumber+"学校");
                     // getText fills schools in a fixed tile order, not in the order the tiles
                     // were clicked.
                     getText();
                     // Each name gets an asterisk in front of it, so selecting two tiles whose
                     // joined texts are A and B gives "*A*B", with a separator before the first
                     // name too.
                     for(int i = 0;i<schools.size();i++){
                         if(schools.get(i)!=null){
                             spSchool = spSchool + "*"+ schools.get(i);
                         }
                     }
                     // Emptying the list stops a later press of next from adding this press's
                     // names to spSchool a second time.
                     schools.removeAll(schools);

                    Intent intent = new Intent(this,TargetProjectActivity.class);
                     // NEW_TASK together with CLEAR_TASK clears the current task before
                     // TargetProjectActivity starts, so this screen is finished and pressing back
                     // does not return to it.
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                     intent.putExtra("spschool",spSchool);
                     // The extra already holds the joined string, and Java strings are immutable,
                     // so resetting the field leaves the extra unchanged and only prepares for the
                     // next press.
                     spSchool = "";
                     startActivity(intent);
                }else {
                    // Reached only when countNumber is 0 or below; it shows the at-least-one
                    // message and stays on this screen.
                    showTextToast("至少选择一所学校");
                }
                break;
        }
    }
    /**
     * A single Toast reused for every message, created the first time showTextToast runs.
     */
    public Toast mtoast ;
    /**
     * Reusing one Toast and only swapping its text makes a new message replace the one on screen
     * instead of queueing behind it. Building it with the application context means it does not
     * hold this activity.
     */
    public void showTextToast(String text) {
        if (mtoast == null) {
            mtoast = Toast.makeText(getApplicationContext(), text,
                    Toast.LENGTH_SHORT);
        } else {
            mtoast.setText(text);
        }
        mtoast.show();
    }
    /**
     * Appends one name for each tile whose check image is visible, joining the tile's two text
     * views with no separator. It reads the current view state and only ever adds to schools, so
     * call it with schools empty, or names from an earlier call remain in the list.
     */
    public void getText() {
        String t ;
        if(ivBeijing.getVisibility() == View.VISIBLE){
            String t1 = tvBeijing1.getText().toString();
            String t2 = tvBeijing2.getText().toString();
            t = t1.concat(t2);
            schools.add(t);
        }if(ivZhongguorenmin.getVisibility() == View.VISIBLE){
            String t1 = tvZhongguorenmin1.getText().toString();
            String t2 = tvZhongguorenmin2.getText().toString();
            t = t1.concat(t2);
            schools.add(t);
        }if(ivOthers.getVisibility() == View.VISIBLE){
            t = tvOthers.getText().toString();
            schools.add(t);
        }if(ivZhongshandaxue.getVisibility() == View.VISIBLE){
            String t1 = tvZhongshandaxue1.getText().toString();
            String t2 = tvZhongshandaxue2.getText().toString();
            t = t1.concat(t2);
            schools.add(t);
        }if(ivFudandaxue.getVisibility() == View.VISIBLE){
            String t1 = tvFudandaxue1.getText().toString();
            String t2 = tvFudandaxue2.getText().toString();
            t = t1.concat(t2);
            schools.add(t);
        }if(ivQinghua.getVisibility() == View.VISIBLE){
            String t1 = tvQinghua1.getText().toString();
            String t2 = tvQinghua2.getText().toString();
            t = t1.concat(t2);
            schools.add(t);
        }if(ivShanghaiantai.getVisibility() == View.VISIBLE){
            String t1 = tvShanghaiantai1.getText().toString();
            String t2 = tvShanghaiantai2.getText().toString();
            t = t1.concat(t2);
            schools.add(t);
        }if(ivShanghaigaoji.getVisibility() == View.VISIBLE){
            String t1 = tvShanghaigaoji1.getText().toString();
            String t2 = tvShanghaigaoji2.getText().toString();
            t = t1.concat(t2);
            schools.add(t);
        }
    }
}
