package com.ixneren.dxkt.modules.qa.ui;

import com.ixneren.dxkt.base.BaseFragment;

public class CourseSectionQAFragment extends BaseFragment {
    public void refresh(String sectionid) {
    }

    @Override
    protected void lazyLoad() {
    }
}
