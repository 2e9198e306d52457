/*
 * Builds the download manager screen as a ViewPager of three fragment pages tied to a TabLayout.
 * The three fragments are created once in onCreate. The adapter returns those same instances by
 * position, and it labels each page from titles at the same index.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.example.doxue.R;

/**
 * 我的下载: 正在下载、已下载的课程和直播回放下载三个标签页
 */
public class DownloadManageActivity extends BaseActivity {

    @BindView(R.id.tab_download)
    TabLayout tabDownload;
    @BindView(R.id.viewpager_download)
    ViewPager viewpagerDownload;

    private final String[] titles = {"正在下载", "已下载", "直播回放"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manage);
        ButterKnife.bind(this);
        initToolbar("我的下载");
        // The order here must match titles, because getItem and getPageTitle index both arrays
        // with the same position: for example, position 1 is DownloadedCourseFragment under the
        // second title.
        final Fragment[] fragments = {DownloadingFragment.newInstance(), DownloadedCourseFragment.newInstance(),
                DownLoadingLiveFragment.newInstance()};
        viewpagerDownload.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // A limit equal to the page count (3) keeps every other page within reach of the current
        // one, so switching tabs never drops and recreates any of the three fragments.
        viewpagerDownload.setOffscreenPageLimit(fragments.length);
        // Creates one tab per adapter page, labelled with getPageTitle, and keeps the tab
        // selection and the page in step both ways.
        tabDownload.setupWithViewPager(viewpagerDownload);
    }
}
