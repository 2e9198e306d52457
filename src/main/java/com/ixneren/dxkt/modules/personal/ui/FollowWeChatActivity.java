/*
 * Shows a fixed prompt, built around the app's name string, asking the user to follow the WeChat
 * official account.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.ixneren.dxkt.base.BaseActivity;
import com.example.doxue.R;

/**
 * 选好报考专业后: 提示关注微信公众号
 */
public class FollowWeChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_wechat);
        initToolbar("关注微信公众号");
        TextView tvFollowWechat = (TextView) findViewById(R.id.tv_follow_wechat);
        // The account name is read from the app_name resource, so it follows whatever that string
        // holds.
        tvFollowWechat.setText("微信搜索「" + getString(R.string.app_name) + "」公众号并关注, 及时获取考试资讯");
    }
}
