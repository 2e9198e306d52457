package com.ixneren.dxkt.modules.mycourse.ui;

import android.net.Uri;

import com.ixneren.dxkt.base.BaseFragment;

public class MyOrderPracticeFragment extends BaseFragment {
    public void refresh() {
    }

    public void refresh(String sectionid) {
    }

    @Override
    protected void lazyLoad() {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
