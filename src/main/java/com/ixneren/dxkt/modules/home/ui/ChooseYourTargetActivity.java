/*
 * Lets the user pick one exam category from nine tappable rows and hands that choice back to the
 * screen that opened it. onCreate first resets every row to the unselected look through initbg,
 * then highlights the row named by the "choose" intent extra and sets the choose field to that
 * row's full label. A tap on a row repeats the same reset-then-highlight step and overwrites
 * choose. The enter button returns choose as an activity result whose request-independent result
 * code depends on the "from_to" extra. finish is overridden, so each call to it, including the one
 * made by the enter button, can log an analytics event.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doxue.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ChooseYourTargetActivity extends Activity {

    @BindView(R.id.tv_mba)
    TextView tvMba;
    @BindView(R.id.ll_mba)
    LinearLayout llMba;
    @BindView(R.id.tv_emba)
    TextView tvEmba;
    @BindView(R.id.ll_emba)
    LinearLayout llEmba;
    @BindView(R.id.tv_mpacc)
    TextView tvMpacc;
    @BindView(R.id.ll_mpacc)
    LinearLayout llMpacc;
    @BindView(R.id.tv_mpa)
    TextView tvMpa;
    @BindView(R.id.ll_mpa)
    LinearLayout llMpa;
    @BindView(R.id.tv_mta)
    TextView tvMta;
    @BindView(R.id.ll_mta)
    LinearLayout llMta;
    @BindView(R.id.tv_mlis)
    TextView tvMlis;
    @BindView(R.id.ll_mlis)
    LinearLayout llMlis;
    @BindView(R.id.tv_maud)
    TextView tvMaud;
    @BindView(R.id.ll_maud)
    LinearLayout llMaud;
    @BindView(R.id.tv_mem)
    TextView tvMem;
    @BindView(R.id.ll_mem)
    LinearLayout llMem;
    @BindView(R.id.tv_eco)
    TextView tvEco;
    @BindView(R.id.ll_eco)
    LinearLayout llEco;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.ll_back)
    ImageView llBack;
    /**
     * Assigned only when enter is pressed with a home-page caller, so it stays null in every other
     * path.
     */
    public SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Full label of the selected category, which is what the caller receives. It starts as the MBA
     * label, so the MBA branch in onCreate does not assign it. If the extra matches no branch, no
     * row is highlighted but this MBA label is still returned.
     */
    private String choose="工商管理硕士(MBA)";
    /**
     * Caller tag read from the "from_to" extra. The caller must supply it, because both the enter
     * handler and finish call equals on it.
     */
    private String fromTo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_your_target);
        ButterKnife.bind(this);
        // Resets every row before one is highlighted, so at most one row looks selected.
        initbg();
        Intent intent = getIntent();
        // The caller passes the short code, such as "MTA", or, for the economics row, the full
        // label "经济类联考".
        String choose1 = intent.getStringExtra("choose");
         fromTo = intent.getStringExtra("from_to");
        // The extra must be non-null, because this first test calls equals on the extra itself.
        // For example, an extra of "MTA" skips this branch, sets choose to "旅游管理硕士(MTA)" and
        // paints the MTA row blue with white text.
        if (choose1.equals("MBA")) {
            llMba.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
            tvMba.setTextColor(getResources().getColor(R.color.white));
        } else if ("EMBA".equals(choose1)) {
            choose = "高级工商管理硕士(EMBA)";
            llEmba.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
            tvEmba.setTextColor(getResources().getColor(R.color.white));
        } else if ("MPAcc".equals(choose1)) {
            choose = "会计硕士(MPAcc)";
            llMpacc.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
            tvMpacc.setTextColor(getResources().getColor(R.color.white));
        } else if ("MPA".equals(choose1)) {
            choose = "公共管理硕士(MPA)";
            llMpa.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
            tvMpa.setTextColor(getResources().getColor(R.color.white));
        } else if ("MTA".equals(choose1)) {
            choose = "旅游管理硕士(MTA)";
            llMta.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
            tvMta.setTextColor(getResources().getColor(R.color.white));
        }
        else if ("MLIS".equals(choose1)) {
            choose = "图书情报硕士(MLIS)";
            llMlis.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
            tvMlis.setTextColor(getResources().getColor(R.color.white));
        }
        else if ("MAud".equals(choose1)) {
            choose = "审计硕士(MAud)";
            llMaud.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
            tvMaud.setTextColor(getResources().getColor(R.color.white));
        }
        else if ("MEM".equals(choose1)) {
            choose = "工程管理硕士(MEM)";
            llMem.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
            tvMem.setTextColor(getResources().getColor(R.color.white));
        }else if ("经济类联考".equals(choose1)){
            choose = "经济类联考";
            llEco.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
            tvEco.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Gives all nine rows the unselected drawable and black text. Each caller then recolors
     * exactly one row, so this reset must run before any highlight.
     */
    private void initbg() {
        llMba.setBackground(getResources().getDrawable(R.drawable.text_box_blcakcir));
        llEmba.setBackground(getResources().getDrawable(R.drawable.text_box_blcakcir));
        llMpacc.setBackground(getResources().getDrawable(R.drawable.text_box_blcakcir));
        llMpa.setBackground(getResources().getDrawable(R.drawable.text_box_blcakcir));
        llMlis.setBackground(getResources().getDrawable(R.drawable.text_box_blcakcir));
        llMaud.setBackground(getResources().getDrawable(R.drawable.text_box_blcakcir));
        llMem.setBackground(getResources().getDrawable(R.drawable.text_box_blcakcir));
        llEco.setBackground(getResources().getDrawable(R.drawable.text_box_blcakcir));
        llMta.setBackground(getResources().getDrawable(R.drawable.text_box_blcakcir));
        tvMba.setTextColor(getResources().getColor(R.color.black));
        tvEmba.setTextColor(getResources().getColor(R.color.black));
        tvMpacc.setTextColor(getResources().getColor(R.color.black));
        tvMpa.setTextColor(getResources().getColor(R.color.black));
        tvMta.setTextColor(getResources().getColor(R.color.black));
        tvMlis.setTextColor(getResources().getColor(R.color.black));
        tvMaud.setTextColor(getResources().getColor(R.color.black));
        tvMem.setTextColor(getResources().getColor(R.color.black));
        tvEco.setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * Single handler for all eleven bound views; the switch tells them apart by view id.
     */
    @OnClick({R.id.ll_mba, R.id.ll_emba, R.id.ll_mpacc, R.id.ll_mpa, R.id.ll_mta, R.id.ll_mlis, R.id.ll_maud, R.id.ll_mem, R.id.ll_eco,R.id.btn_enter,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mba:
                // Clears the previous highlight first; without it, two rows could look selected
                // while choose holds only the latest label.
                initbg();
                llMba.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
                tvMba.setTextColor(getResources().getColor(R.color.white));
                choose = "工商管理硕士(MBA)";
                break;
            case R.id.ll_emba:
                initbg();
                llEmba.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
                tvEmba.setTextColor(getResources().getColor(R.color.white));
                choose = "高级工商管理硕士(EMBA)";
                break;
            case R.id.ll_mpacc:
                initbg();
                llMpacc.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
                tvMpacc.setTextColor(getResources().getColor(R.color.white));
                choose = "会计硕士(MPAcc)";
                break;
            case R.id.ll_mpa:
                initbg();
                llMpa.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
                tvMpa.setTextColor(getResources().getColor(R.color.white));
                choose = "公共管理硕士(MPA)";
                break;
            case R.id.ll_mta:
                initbg();
                llMta.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
                tvMta.setTextColor(getResources().getColor(R.color.white));
                choose = "旅游管理硕士(MTA)";
                break;
            case R.id.ll_mlis:
                initbg();
                llMlis.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
                tvMlis.setTextColor(getResources().getColor(R.color.white));
                choose = "图书情报硕士(MLIS)";
                break;
            case R.id.ll_maud:
                initbg();
                llMaud.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
                tvMaud.setTextColor(getResources().getColor(R.color.white));
                choose = "审计硕士(MAud)";
                break;
            case R.id.ll_mem:
                initbg();
                llMem.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
                tvMem.setTextColor(getResources().getColor(R.color.white));
                choose = "工程管理硕士(MEM)";
                break;
            case R.id.ll_eco:
                initbg();
                llEco.setBackground(getResources().getDrawable(R.drawable.text_box_bluecir));
                tvEco.setTextColor(getResources().getColor(R.color.white));
                choose = "经济类联考";
                break;
            // The result depends on fromTo. A value other than the two handled here does nothing:
            // no result is set and the screen stays open.
            case R.id.btn_enter:
            	// With a home-page caller, this branch logs the choice with choose as the "type"
            	// attribute and returns it with result code 100. It also stores the choice under
            	// key "choose" in the private "DOUXUE" preferences. finish only marks the activity
            	// as finishing, so the preference write after it still runs, and commit writes
            	// synchronously. Because finish is overridden, this path also logs the close
            	// event.
            	if(fromTo.equals("from_homepagefragment")){
            		 HashMap<String, String> map = new HashMap<String, String>();
                     map.put("type", choose);
                     MobclickAgent.onEvent(this, "home_page_fragment_into_selectExamType_event", map);
		                setResult(100,new Intent().putExtra("choose",choose));
		                finish();
		                preferences = getSharedPreferences("DOUXUE", Context.MODE_PRIVATE);
		                editor = preferences.edit();
		                editor.putString("choose",choose);
		                editor.commit();
            	}else if(fromTo.equals("from_personinfoactivity")){
            		  // With a personal-info caller, the choice is returned with result code 101;
            		  // nothing is logged and no preference is written.
            		  setResult(101,new Intent().putExtra("choose",choose));
  	                finish();
            	}
              
                break;
             case R.id.ll_back:
                 // Closes without calling setResult, so the caller receives the default canceled
                 // result and no choice.
                 finish();
                 break;
        }
    }
    
    @Override
    public void finish() {
    	// The base finish runs first. The close event is then logged only for the home-page
    	// caller, whichever path closed the screen.
    	super.finish();
    	if(fromTo.equals("from_homepagefragment")){
	         MobclickAgent.onEvent(this, "home_page_fragment_close_selectExamType_event");
    	}
    }
}
