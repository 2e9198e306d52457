/*
 * Supplies a list of fragments and their tab titles to a ViewPager, and lets the caller swap in a
 * new set. setFragments removes the old fragments from the FragmentManager before installing the
 * new list. Because getItemPosition returns POSITION_NONE, the pager discards and rebuilds every
 * page after notifyDataSetChanged.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class CourseViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> listfrsgment;
    private List<String> tags;
    private FragmentManager fm;
    private String[] mTitles;

    public CourseViewPagerAdapter(FragmentManager fm, String[] mTitles,List<Fragment> listfrsgment) {
        super(fm);
        this.mTitles = mTitles;
        this.listfrsgment = listfrsgment;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return listfrsgment.get(position);
    }



    @Override
    public int getCount() {
        return listfrsgment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles is indexed by the same position as the fragment list, so it needs at least as
        // many entries.
        return mTitles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        //每次都要强制刷新
        return POSITION_NONE;
    }

    public void setFragments(List<Fragment> fragments, String[] mTitles) {
        this.mTitles = mTitles;
        if (this.listfrsgment != null) {
            // FragmentPagerAdapter reuses a fragment it finds under a page's tag, so the old
            // fragments are removed first to make getItem supply the new ones.
            // executePendingTransactions completes that removal before notifyDataSetChanged
            // rebuilds the pages.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.listfrsgment) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.listfrsgment = fragments;
        notifyDataSetChanged();
    }
}
