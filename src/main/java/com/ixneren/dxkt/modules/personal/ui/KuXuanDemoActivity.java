/*
 * Shows one user's study-centre profile page. onCreate reads portrait, username and uid from the
 * launching intent's extras, then builds the collapsing toolbar and binds the views. It then
 * starts five independent RxJava requests to the same study-centre API, one per type key. Each
 * request fills its own TextView on the main thread, so responses may arrive in any order. The
 * extras must be read before initToolbar and initView, because both use username or headImg.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class KuXuanDemoActivity extends AppCompatActivity {

    private CircleImageView photo_image;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinatorLayout;
    private RelativeLayout relativeLayout;
    private String headImg;
    private TextView tvUsername,mDidMokao,mStudydays,mStudyHours,mStudyEvolve,mTestNum,mCourseNum;
    private String username,uid;
    final static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());


    public static final int TEST_APPLY=101;
    public static final int STUDY_TIME=102;
    public static final int STUDY_EVOLVE=103;

    public static final int TEST_NUM=104;
    public static final int COURSE_NUM=105;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rankpersonal);
        Intent intent=getIntent();
        // The caller must supply extras under the keys portrait, username and uid; getExtras
        // returns null when the intent carries none.
        Bundle bundle=intent.getExtras();
        headImg=bundle.getString("portrait");
        username=bundle.getString("username");
        uid=bundle.getString("uid");
        // initView must run before initData, because the request callbacks write into the TextView
        // fields that initView assigns.
        initToolbar();
        initView();
        initData();
    }

    private void initView() {
        coordinatorLayout= (CoordinatorLayout) findViewById(R.id.coordinate);
        collapsingToolbarLayout= (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBarLayout= (AppBarLayout) findViewById(R.id.appbar_layout);
        relativeLayout= (RelativeLayout) findViewById(R.id.rl_img);
        photo_image= (CircleImageView) findViewById(R.id.headimage);
        tvUsername= (TextView) findViewById(R.id.personal_username);
        mDidMokao= (TextView) findViewById(R.id.tv_didmokao);
        mStudydays= (TextView) findViewById(R.id.tv_studydays);
        mStudyHours= (TextView) findViewById(R.id.tv_study_hours);
        mStudyEvolve= (TextView) findViewById(R.id.tv_study_evolve);
        mTestNum= (TextView) findViewById(R.id.tv_test_num);
        mCourseNum= (TextView) findViewById(R.id.tv_course_buied);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //21以下版本关闭fitsSystemWindows
            coordinatorLayout.setFitsSystemWindows(false);
            collapsingToolbarLayout.setFitsSystemWindows(false);
            appBarLayout.setFitsSystemWindows(false);
            relativeLayout.setFitsSystemWindows(false);
        }
        tvUsername.setText(username);//显示用户名
        initPhoto(headImg);//显示用户图像的头像
    }

    private void initData()//学习中心 RxJava

    {
        // The "test_apply" response holds an object under data with flags mokao and beikao and a
        // user_ctime timestamp. subscribeOn(io) keeps the network call off the UI thread, and
        // observeOn(mainThread) allows setText in the callback. On error the stack trace is
        // printed and the views keep their layout defaults.
        RetrofitSingleton.getInstance().getsApiService().getStudyCenterInfo("test_apply",uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((obj)->{

                    JsonObject object=(JsonObject) obj.get("data");


                    int mokao=object.get("mokao").getAsInt();
                    int beikao=object.get("beikao").getAsInt();

                    // user_ctime arrives as a string of epoch seconds and is turned into a whole
                    // number of days since then.
                    String days=ctimeToDays(object.get("user_ctime").getAsString());
                    String s1;
                    String s2;
                    // Only a flag equal to 1 counts as taken part; 0 or any other value shows the
                    // not-taken-part text.
                    if (mokao==1){s1="公益模考:已參加";}else {
                        s1="公益模考:未參加";
                    }
                    if (beikao==1){s2="公益教室:已參加";}else {
                        s2="公益教室:未參加";
                    }
                    mDidMokao.setText(s1+" "+s2);
                    mStudydays.setText("已在都学网学习"+days+"天");

                }, Throwable::printStackTrace);

        RetrofitSingleton.getInstance().getsApiService().getStudyCenterInfo("study_time",uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((obj)->{

                    // For study_time, data is a plain string shown unchanged.
                    String st=obj.get("data").getAsString();
                    mStudyHours.setText(st);

                }, Throwable::printStackTrace);

        RetrofitSingleton.getInstance().getsApiService().getStudyCenterInfo("study_evolve",uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((obj)->{
                    // A percent sign is appended, so a data value of "45" is shown as "45%".
                    String st=obj.get("data").getAsString()+"%";
                    mStudyEvolve.setText(st);

                }, Throwable::printStackTrace);


        // The question count is taken from data and shown as returned.
        RetrofitSingleton.getInstance().getsApiService().getStudyCenterInfo("test_questions_number",uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((obj)->{
                    String st=obj.get("data").getAsString();
                    mTestNum.setText(st);

                }, Throwable::printStackTrace);
        RetrofitSingleton.getInstance().getsApiService().getStudyCenterInfo("get_user_course",uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((obj)->{
                    // This endpoint puts the value in a top-level count field rather than in data.
                    // Concatenating with "" turns the int into text, so 3 becomes "3".
                    String st=obj.get("count").getAsInt()+"";
                    mCourseNum.setText(st);
                }, Throwable::printStackTrace);

    }

    private void initToolbar() {
        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar_person_page);
        toolbar.setNavigationIcon(R.drawable.back_ico02);
        // The collapsing layout is looked up locally because initToolbar runs before initView, so
        // the field is still null at this point.
        CollapsingToolbarLayout collapsingToolbarLayout= (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setExpandedTitleColor(0x00ffffff);//展开的文字透明
        collapsingToolbarLayout.setCollapsedTitleTextColor(0xffffffff);//合并的文字颜色

        // The title uses the username read from extras; a missing username would show "null"
        // before the suffix.
        collapsingToolbarLayout.setTitle(username+"的学习中心");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the back navigation icon simply closes this activity.
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainpage, menu);
        // Returning true makes the inflated mainpage menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and triggers no action; other items go to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initPhoto(String path) {
        // A null or empty portrait path skips loading, so the layout's default avatar stays.
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.load(this,path,photo_image);
        }
    }

    /**
     * ctime is epoch seconds as a decimal string, and Long.parseLong throws NumberFormatException
     * on anything else. The elapsed seconds are divided by 86400 and rounded up. For example,
     * 90000 seconds ago gives 90000/86400 ≈ 1.04, which becomes "2". A timestamp equal to now
     * gives "0".
     */
    public static String ctimeToDays(String ctime){
        long times=System.currentTimeMillis()/1000-Long.parseLong(ctime);

        // Casting to float before dividing prevents integer division, which would floor the result
        // before Math.ceil could round it up.
        int daya= (int) Math.ceil((float)times/(3600*24));
        return daya+"";
    }
}
