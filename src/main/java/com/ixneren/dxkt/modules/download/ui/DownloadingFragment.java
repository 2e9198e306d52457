/*
 * Shows the downloads still in progress from DownloadController's shared list and lets the user
 * tap or delete them. The adapter is built over the same list object as
 * DownloadController.downloadingList, so notifyDataSetChanged shows the controller's changes.
 * While resumed, the fragment is attached as a controller observer, and update() moves each
 * notification onto the UI thread; onPause detaches it. A tap passes the position to the
 * controller, and a long press asks for confirmation before deleting the item's file and its
 * entry.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.download.DownloadController;
import com.ixneren.dxkt.common.utils.download.DownloaderWrapper;
import com.ixneren.dxkt.modules.download.adapter.DownloadingAdapter;

import java.io.File;
import java.util.List;

public class DownloadingFragment extends BaseFragment implements DownloadController.Observer {

    private static final String TAG = "DownloadingFragment";
    private static DownloadingFragment downloadingFragment;
    private ListView downloadingListView;
    private Context context;
    private DownloadingAdapter downloadingAdapter;
    /**
     * Read when the fragment is constructed; the adapter keeps this same list object, so changes
     * that DownloadController makes to it appear after a refresh.
     */
    private List<DownloaderWrapper> downloadingInfos = DownloadController.downloadingList;
    private FragmentActivity activity;

    public static DownloadingFragment newInstance() {
        return new DownloadingFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The list views are built on the application context; only the empty-state TextView uses
        // the activity.
        context = activity.getApplicationContext();
        RelativeLayout layout = new RelativeLayout(context);
        initView(layout);
        return layout;
    }

    private void initView(RelativeLayout layout) {
        layout.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        downloadingListView = new ListView(context);
        // Padding is in pixels; the list keeps 120 px free below its last row.
        downloadingListView.setPadding(10, 10, 10, 120);
        downloadingListView.setDivider(null);
        layout.addView(downloadingListView, params);

        TextView emptydate = new TextView(getActivity());
        RelativeLayout.LayoutParams emptydateParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        emptydate.setLayoutParams(emptydateParams);
        emptydate.setGravity(Gravity.CENTER);
        emptydate.setText("没有正在下载的视频!");
        emptydate.setVisibility(View.GONE);
        ((ViewGroup) (downloadingListView.getParent())).addView(emptydate);
        downloadingListView.setEmptyView(emptydate);


        downloadingAdapter = new DownloadingAdapter(getActivity(), downloadingInfos);
        downloadingListView.setAdapter(downloadingAdapter);
        downloadingListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                DownloadingFragment.this.showDialog(position);
                return true;
            }
        });
        downloadingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The controller decides what a tap does to the item at this position; the list is
                // redrawn right after so the new state shows.
                DownloadController.parseItemClick(position);
                DownloadingFragment.this.updateListView();
            }
        });
    }

    private void updateListView() {
        downloadingAdapter.notifyDataSetChanged();
        downloadingListView.invalidate();
    }


    @Override
    public void update() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateListView();
                // downloadingCount only falls here, tracking the smallest list size since onResume
                // reset it: size 3 at resume, then 2 sets it to 2, and a later 3 leaves it at 2.
                int currentDownloadingCount = DownloadController.downloadingList.size();
                if (currentDownloadingCount < downloadingCount) {
                    downloadingCount = currentDownloadingCount;
                }
            }
        });
    }


    @Override
    public void onPause() {
        // Pairs with the attach in onResume, so no updates reach the fragment while it is paused.
        DownloadController.detach(this);
        super.onPause();

    }

    int downloadingCount = 0;

    @Override
    public void onResume() {
        downloadingCount = DownloadController.downloadingList.size();
        DownloadController.attach(DownloadingFragment.this);
        super.onResume();
    }

    /**
     * 长按删除
     *
     * @param position
     */
    private void deleteItem(int position) {
        // The wrapper is read before the controller removes the entry, because position points at
        // it only until then.
        DownloaderWrapper wrapper = (DownloaderWrapper) downloadingAdapter.getItem(position);
        String videoId = wrapper.getDownloadInfo().getVideoId();
        // The file is <external storage>/CCDownload/<videoId>.mp4; a missing file is skipped and
        // the result of delete() is not checked.
        File file = new File(Environment.getExternalStorageDirectory() + "/CCDownload", videoId + ".mp4");
        if (file.exists()) {
            file.delete();
        }
        DownloadController.deleteDownloadingInfo(position);
        updateListView();
    }

    private void showDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确定删除吗？")
                .setTitle("提示")
                .setPositiveButton("确定", (dialog, which) -> {
                    deleteItem(position);
                    downloadingAdapter.notifyDataSetChanged();
                    downloadingListView.invalidate();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
