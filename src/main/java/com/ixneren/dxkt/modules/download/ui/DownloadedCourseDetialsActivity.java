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
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.download.adapter.DownloadedDetailsAdapter;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.example.doxue.R;

import java.util.List;

/**
 * 已下载课程的视频列表, 点击一项在课程页中播放本地视频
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
        data = (List<DownloadInfo>) getIntent().getSerializableExtra("data");
        initToolbar(getIntent().getStringExtra("tabel"));
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DownloadedDetailsAdapter adapter = new DownloadedDetailsAdapter(R.layout.item_downloaded_details, data, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownloadInfo info = data.get(position);
                Intent intent = new Intent(DownloadedCourseDetialsActivity.this, CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", info.getVid());
                intent.putExtra("type", 1);
                intent.putExtra("download", info.getVideoId());
                startActivity(intent);
            }
        });
        recycleview.setAdapter(adapter);
    }
}
