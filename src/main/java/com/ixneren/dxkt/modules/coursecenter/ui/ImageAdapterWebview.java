package com.ixneren.dxkt.modules.coursecenter.ui;

import com.ixneren.dxkt.base.BaseActivity;

public class ImageAdapterWebview extends BaseActivity {
}
