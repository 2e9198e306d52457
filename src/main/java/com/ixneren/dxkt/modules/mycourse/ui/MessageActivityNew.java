package com.ixneren.dxkt.modules.mycourse.ui;

import com.ixneren.dxkt.base.BaseActivity;

public class MessageActivityNew extends BaseActivity {
}
