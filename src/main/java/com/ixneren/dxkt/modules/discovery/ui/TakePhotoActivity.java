package com.ixneren.dxkt.modules.discovery.ui;

import com.ixneren.dxkt.base.BaseActivity;

public class TakePhotoActivity extends BaseActivity {
}
