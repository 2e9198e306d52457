package com.ixneren.dxkt.modules.personal.ui;

import com.ixneren.dxkt.base.BaseActivity;

public class AppSetActivity extends BaseActivity {
}
