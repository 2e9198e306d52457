package com.ixneren.dxkt.modules.coursecenter.ui;

import com.ixneren.dxkt.base.BaseActivity;

public class LiveBeingActivity extends BaseActivity {
    public static boolean isUserComment;
}
