/*
 * Lists the videos of one downloaded course. The list arrives in the intent as a serializable
 * extra under "data", and the toolbar title under "tabel". Tapping a row turns that DownloadInfo
 * into a PlayVideoBean and opens SectionPlayerActivity with it, along with the course title and
 * image url.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.modules.coursecenter.domain.PlayVideoBean;
import com.ixneren.dxkt.modules.coursecenter.ui.SectionPlayerActivity;
import com.ixneren.dxkt.modules.download.adapter.DownloadedDetailsAdapter;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.example.doxue.R;

import java.util.List;

/**
 * 已下载课程的视频列表, 点击一项在播放页中播放本地视频 (PlayVideoBean.isFromDown)
 */
public class DownloadedCourseDetialsActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private List<DownloadInfo> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_course_detials);
        ButterKnife.bind(this);
        // The unchecked cast expects a List<DownloadInfo>. The list is kept in a field because the
        // click handler below looks rows up by position in this same list that the adapter shows.
        data = (List<DownloadInfo>) getIntent().getSerializableExtra("data");
        initToolbar(getIntent().getStringExtra("tabel"));
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DownloadedDetailsAdapter adapter = new DownloadedDetailsAdapter(R.layout.item_downloaded_details, data, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownloadInfo info = data.get(position);
                // Jie_data must have the form "chapter.section", for example "3.2", so order[0] is
                // the chapter and order[1] the section. A value without a dot, or with a part that
                // is not an integer, makes the click throw.
                String[] order = info.getJie_data().split("\\."); // 章.节
                Intent intent = new Intent(DownloadedCourseDetialsActivity.this, SectionPlayerActivity.class);
                // Both numbers become zero-based. With "3.2" the bean receives section index 1
                // first and chapter index 2 second, matching the argument order of this
                // constructor.
                intent.putExtra("videoplay", new PlayVideoBean(true, info.getVid(), info.getVideoId(), info.getVideo_title(),
                        Integer.parseInt(order[1]) - 1, Integer.parseInt(order[0]) - 1, info.getJieid(), info.getZhangid(), 0, false));
                intent.putExtra("video_title", info.getCoursetitle());
                intent.putExtra("imageurl", info.getImageurl());
                startActivity(intent);
            }
        });
        recycleview.setAdapter(adapter);
    }
}
