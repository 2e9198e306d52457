package com.ixneren.dxkt.modules.discovery.ui;

import com.ixneren.dxkt.base.BaseFragment;

public class QusetionSubjectiveFragment extends BaseFragment {
    @Override
    protected void lazyLoad() {
    }
}
