/*
 * Serves a list of question fragments to a ViewPager, one page per entry in list order, with page
 * state handled by FragmentStatePagerAdapter.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 题目页适配器
 */
public class QuestionFragmentAdapter extends FragmentStatePagerAdapter {
    
    /**
     * The list is held by reference, so entries the caller adds or removes show up after
     * notifyDataSetChanged.
     */
    private ArrayList<Fragment> listfrsgment;
    
    
    public QuestionFragmentAdapter(FragmentManager fm, ArrayList<Fragment> listfrsgment) {
        super(fm);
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
    public int getItemPosition(Object object) {
        //返回POSITION_NONE，调用notifyDataSetChanged时会移除原来的页面并重新创建
        return POSITION_NONE;
    }
}
