/*
 * Fragment base that calls lazyLoad every time the fragment is reported visible, so
 * implementations must tolerate repeated calls.
 */
package com.ixneren.dxkt.base;

import android.support.v4.app.Fragment;

/**
 * Fragment基类: 对用户可见时调用 lazyLoad() 懒加载
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
