package com.renraro.version.ixneren.pay;

import com.ixneren.dxkt.base.BaseActivity;

public class DoAlipayActivity extends BaseActivity {
}
