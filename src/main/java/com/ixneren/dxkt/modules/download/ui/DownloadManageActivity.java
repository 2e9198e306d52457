package com.ixneren.dxkt.modules.download.ui;

import com.ixneren.dxkt.base.BaseActivity;

public class DownloadManageActivity extends BaseActivity {
}
