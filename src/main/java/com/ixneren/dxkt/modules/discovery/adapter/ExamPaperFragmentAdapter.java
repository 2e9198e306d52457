/*
 * Pages through a fixed list of fragments and takes the page titles from a parallel array, so the
 * titles array needs at least as many entries as the list.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ExamPaperFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private ArrayList<Fragment> listfrsgment;

    public ExamPaperFragmentAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> listfrsgment) {
        super(fm);
        this.mTitles = titles;
        this.listfrsgment = listfrsgment;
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
        return mTitles[position];
    }

    /**
     * Leaving this empty skips the base class's removal, so pages scrolled out of view keep their
     * fragments.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁Fragment
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged treat every page as changed, so each page
     * is set up again.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
