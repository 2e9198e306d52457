/*
 * Pages a caller-supplied list of fragments: position n shows fragments.get(n), and the page count
 * is the list size.
 */
package com.ixneren.dxkt.modules.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 标签页的 fragment 适配器
 */
public class MyFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the caller's list by reference, so changes to it show up in getItem and getCount.
     */
    private List<Fragment> fragments;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
