package com.ixneren.dxkt.modules.login.ui;

/**
 * 注册: 手机号 + 验证码 + 密码, 即 RegisterPhoneActivity 的注册用途(也可传 type)
 */
public class RegisterActivity extends RegisterPhoneActivity {

    @Override
    protected int defaultType() {
        return TYPE_REGISTER;
    }
}
