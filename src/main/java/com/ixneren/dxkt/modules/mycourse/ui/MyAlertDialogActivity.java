/*
 * Shows a course-section rating dialog: five stars set a score, seven tag texts toggle on and off,
 * and a text box takes free comments. A Timer started in onCreate runs CountdownTask each second,
 * which lowers countNumber and asks handler to print the remaining seconds on the submit button;
 * at zero the task submits a default rating and closes the dialog. Clicking any control, or a
 * touch that reaches the activity, cancels the timer. This ends the countdown for good, because a
 * cancelled Timer cannot be scheduled again. Submitting posts the play-next-video event, sends the
 * score, selected tags and text through insertAssess, and finishes.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.mycourse.domain.EventMessagePlayNextVideo;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class MyAlertDialogActivity extends AppCompatActivity {
    /**
     * The tvAssess fields are bound to the ids tv_assess1 to tv_assess7 in order, and the click
     * switch maps each id to its field, so keep both in step when renaming.
     */
    @BindView(R.id.tv_assess1)
    TextView tvAssess1;
    @BindView(R.id.tv_assess2)
    TextView tvAssess3;
    @BindView(R.id.tv_assess3)
    TextView tvAssess5;
    @BindView(R.id.tv_assess4)
    TextView tvAssess6;
    @BindView(R.id.tv_assess5)
    TextView tvAssess7;
    @BindView(R.id.tv_assess6)
    TextView tvAssess8;
    @BindView(R.id.tv_assess7)
    TextView tvAssess9;
    SharedPreferences preferences;
    /**
     * Seconds left before auto-submit. CountdownTask writes it on the timer thread and resets it
     * to 6 when it fires, while handler reads it on the main thread.
     */
    public int countNumber = 6;
    String uid;
    /**
     * Free text from etGain, captured only when the submit button is pressed.
     */
    public String myAccsess;
    public String jieid;
    public String zhangid;
    public String nextVideo;
    @BindView(R.id.et_gain)
    EditText etGain;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_star1)
    ImageView ivStar1;
    @BindView(R.id.iv_star2)
    ImageView ivStar2;
    @BindView(R.id.iv_star3)
    ImageView ivStar3;
    @BindView(R.id.iv_star4)
    ImageView ivStar4;
    @BindView(R.id.iv_star5)
    ImageView ivStar5;
    @BindView(R.id.tv_scores)
    TextView tvScores;
    /**
     * Selected tag texts, each followed by "#". It is built on submit and emptied right after
     * getData, so a later build does not append to old entries.
     */
    StringBuffer newAssess = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         Window window = getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_alert_dialog);
         ButterKnife.bind(this);
        timer.schedule(task, 1000, 1000); // 延时1000ms后执行，1000ms执行一次
        // The timer is already running before the extras are read. jieid and zhangid stay null if
        // the intent lacks them and are passed to insertAssess as they are.
        Intent intent = getIntent();
        if (intent != null) {
            jieid = intent.getStringExtra("jieid");
            zhangid = intent.getStringExtra("zhangid");
            nextVideo = intent.getStringExtra("nextvideo");
            // With no next video the button shows the plain submit label, so handler and stopTimer
            // keep the short label rather than the variant containing "提交并".
            if (nextVideo==null) {
                btnSubmit.setText("提交");
            }

        }

    }

    @OnClick({
            R.id.iv_close, R.id.tv_assess1, R.id.tv_assess2, R.id.tv_assess3, R.id.tv_assess4,
            R.id.tv_assess5, R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4,
            R.id.iv_star5, R.id.tv_assess6, R.id.tv_assess7, R.id.btn_submit, R.id.et_gain
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Every case stops the countdown first, so once the user interacts, the dialog
                // waits for an explicit submit or close.
                stopTimer();
                myAccsess = etGain.getText().toString();
                EventBus.getDefault().post(new EventMessagePlayNextVideo("PlayNextVideo"));
                List<String> assess = new ArrayList<String>();
                Resources res = getResources();
                // Tags are looked up by the resource names tv_assess1 to tv_assess7. A tag counts
                // as selected when its text colour equals red_color, as set by
                // changeTextViewState; selecting the first and third tags with texts A and C
                // yields "A#C#".
                for (int i = 1; i <= 7; i++) {
                    TextView mButton = (TextView) findViewById(res.getIdentifier("tv_assess" + i, "id", getPackageName()));
                    if (mButton.getCurrentTextColor() == getResources().getColor(R.color.red_color)) {
                        newAssess.append(mButton.getText().toString() + "#");
                    }
                }
                // getData converts newAssess to a string while building the request, before it
                // returns, so clearing the buffer on the next line does not change what is sent.
                getData();
                newAssess.delete(0,newAssess.length());
                finish();


                break;
            case R.id.iv_close:
                stopTimer();
                finish();
                break;

            case R.id.tv_assess1:
                stopTimer();
                changeTextViewState(tvAssess1);

                break;
            case R.id.tv_assess2:
                stopTimer();
                changeTextViewState(tvAssess3);

                break;
            case R.id.tv_assess3:
                stopTimer();
                changeTextViewState(tvAssess5);

                break;
            case R.id.tv_assess4:
                stopTimer();
                changeTextViewState(tvAssess6);

                break;
            case R.id.tv_assess5:
                stopTimer();
                changeTextViewState(tvAssess7);

                break;
            case R.id.tv_assess6:
                stopTimer();
                changeTextViewState(tvAssess8);

                break;
            case R.id.tv_assess7:
                stopTimer();
                changeTextViewState(tvAssess9);

                break;
            // Each star case darkens all five with clearStar, then lights the first N and writes
            // N.0 into tvScores. Pressing star 3 after star 5 leaves stars 1 to 3 lit and "3.0".
            case R.id.iv_star1:
                stopTimer();
                clearStar();
                ivStar1.setImageResource(R.drawable.light_star);
                tvScores.setText("1.0");
                break;
            case R.id.iv_star2:
                stopTimer();
                clearStar();
                ivStar1.setImageResource(R.drawable.light_star);
                ivStar2.setImageResource(R.drawable.light_star);
                tvScores.setText("2.0");
                break;
            case R.id.iv_star3:
                stopTimer();
                clearStar();
                ivStar1.setImageResource(R.drawable.light_star);
                ivStar2.setImageResource(R.drawable.light_star);
                ivStar3.setImageResource(R.drawable.light_star);
                tvScores.setText("3.0");
                break;
            case R.id.iv_star4:
                stopTimer();
                clearStar();
                ivStar1.setImageResource(R.drawable.light_star);
                ivStar2.setImageResource(R.drawable.light_star);
                ivStar3.setImageResource(R.drawable.light_star);
                ivStar4.setImageResource(R.drawable.light_star);
                tvScores.setText("4.0");
                break;
            case R.id.iv_star5:
                stopTimer();
                clearStar();
                ivStar1.setImageResource(R.drawable.light_star);
                ivStar2.setImageResource(R.drawable.light_star);
                ivStar3.setImageResource(R.drawable.light_star);
                ivStar4.setImageResource(R.drawable.light_star);
                ivStar5.setImageResource(R.drawable.light_star);
                tvScores.setText("5.0");
                break;

            case R.id.et_gain:
                stopTimer();
                // Each click on the box registers a listener that, on the keyboard's Done action,
                // hides the soft keyboard and returns true to consume the action. Other actions
                // return false and get default handling.
                etGain.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                            imm.getCurrentInputMethodSubtype();
                            return true;
                        }
                        return false;
                    }
                });

                break;
        }
    }


    /**
     * Sends uid, zhangid, jieid, the score text from tvScores, the joined tags and myAccsess on an
     * IO thread. The success toast is shown on the main thread, and errors are dropped.
     */
    private void getData() {
        preferences = getSharedPreferences("DOUXUE", MODE_PRIVATE);
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();

        RetrofitSingleton.getInstance().getsApiService().insertAssess(uid, zhangid, jieid, tvScores.getText().toString(), newAssess + "", myAccsess)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    Toast.makeText(getApplicationContext(), "评论成功!", Toast.LENGTH_SHORT).show();
                }, throwable -> {
                });
    }

    /**
     * 重置星星
     */
    public void clearStar() {
        ivStar1.setImageResource(R.drawable.dark_star);
        ivStar2.setImageResource(R.drawable.dark_star);
        ivStar3.setImageResource(R.drawable.dark_star);
        ivStar4.setImageResource(R.drawable.dark_star);
        ivStar5.setImageResource(R.drawable.dark_star);
    }

    /**
     * Created during construction on the main thread, so its messages are handled there. It acts
     * only on what == 1, keeps whichever label variant the button already shows (with or without
     * "提交并") and appends the remaining seconds.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(!btnSubmit.getText().toString().contains("提交并")){
                if (msg.what == 1) {
                    btnSubmit.setText("提交   (  " + countNumber + "s  )");
                }
            }else {
                if (msg.what == 1) {
                    btnSubmit.setText("提交并学习下一节   (  " + countNumber + "s  )");
                }
            }
            super.handleMessage(msg);


        }

    };
    //  创建任务计划
    Timer timer = new Timer();


    /**
     * Toggles a tag between selected (red text, red box) and unselected (blue text, blue box). The
     * text colour is the state the submit loop reads back.
     */
    public void changeTextViewState(TextView textView) {

        if (textView.getCurrentTextColor() != getResources().getColor(R.color.red_color)) {
            textView.setTextColor(getResources().getColor(R.color.red_color));
            textView.setBackground(getResources().getDrawable(R.drawable.text_box_red));
        } else {
            textView.setTextColor(getResources().getColor(R.color.blue));
            textView.setBackground(getResources().getDrawable(R.drawable.text_box_blue));
        }


    }


    /**
     * Initialised after handler and timer in field order, so the task holds this activity before
     * onCreate schedules it. A TimerTask can be scheduled only once.
     */
    TimerTask task = new CountdownTask( this);
    @Override
    public boolean onTouchEvent(MotionEvent event) {
         // A touch not consumed by a child view ends the countdown and drops the seconds from the
         // button label, the same steps as stopTimer.
         timer.cancel();
         if(!btnSubmit.getText().toString().contains("提交并")){
             btnSubmit.setText("提交");
         }else{
             btnSubmit.setText("提交并学习下一节");
         }
        return super.onTouchEvent(event);
    }

    /**
     * Cancelling is permanent: timer then rejects any new schedule, so the countdown cannot
     * restart in this activity instance.
     */
    public void stopTimer(){
           timer.cancel();
        if(!btnSubmit.getText().toString().contains("提交并")){
            btnSubmit.setText("提交");
        }else{
            btnSubmit.setText("提交并学习下一节");
        }
    }

}
