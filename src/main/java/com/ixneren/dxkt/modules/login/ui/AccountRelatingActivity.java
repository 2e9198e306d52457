/*
 * Lets a user who arrives from a third-party sign-in choose how to link that identity. It shows
 * the nickname and avatar passed in the launching intent. It then opens either phone registration
 * for a new account or a form for linking an existing account, forwarding the user id and type.
 * The activity registers itself with MyApplication on creation and calls
 * MyApplication.clearActivity when left through the toolbar home button or the back key.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *
 * 选择关联方式
 */
public class AccountRelatingActivity extends BaseActivity {
    @BindView(R.id.photo_image)
    CircleImageView photoImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_which_relating)
    TextView tvWhichRelating;
    /**
     * These four fields are copied from intent extras in onCreate, and any of them is null if the
     * caller omitted it.
     */
    private String nickname;
    private String usericon;
    private String userID;
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_relating);
        ButterKnife.bind(this);
        initToolbar("返回");
        Intent intent = getIntent();
        nickname = intent.getStringExtra("nickname");
        usericon = intent.getStringExtra("usericon");
        userID = intent.getStringExtra("userID");
        type = intent.getStringExtra("type");
        initView();
        MyApplication.addActivity(this);
    }

    private void initView() {
        // Empty values leave the layout's default name text and image in place.
        if (!TextUtils.isEmpty(nickname)){
            tvName.setText(nickname);
        }
        if (!TextUtils.isEmpty(usericon)){
            ImageLoader.load(this,usericon,photoImage);
        }
    }

    @OnClick({R.id.tv_relating_new_account, R.id.tv_relating_old_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_relating_new_account://进注册页，注册新账号进行关联
                Intent intent = new Intent(this, RegisterPhoneActivity.class);
                // The new-account path passes the integer 4 as type, not the type string received
                // here.
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.tv_relating_old_account://如果有老账号，填写老账号信息进行关联
                Intent intent1 = new Intent(this, RelatingOldAccountActivity.class);
                // The user id is forwarded under the lower-case key userid. Request code 102
                // identifies this launch when a result comes back.
                intent1.putExtra("userid", userID);
                intent1.putExtra("type", type);
                startActivityForResult(intent1,102);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The activity finishes first, and then the registered activities are cleared.
            this.finish();
            MyApplication.clearActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApplication.clearActivity();
    }

}
