package com.ixneren.dxkt.modules.qa.ui;

import com.ixneren.dxkt.base.BaseActivity;

public class MyQaActivity extends BaseActivity {
}
