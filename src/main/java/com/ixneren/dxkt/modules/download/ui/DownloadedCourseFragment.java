/*
 * Shows finished downloads as one list row per course, each with a cover image and a file count,
 * and on tap opens that course's files or an expiry dialog. onCreateView builds the list and
 * registers two broadcast receivers. onResume, a tab becoming visible, both receivers and
 * download-state callbacks all lead to initData. initData rebuilds the sorted list of finished
 * items from DataSet and appends any new course titles to the parallel strings and urlImages lists
 * that the adapter reads. Broadcasts and download callbacks reach initData through the two
 * Handlers, and onDestroy releases the receivers and the download observer.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.download.NativeDownloadManager;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.example.doxue.R;
import com.renraro.ixneren.adapter.CourseDownloadTitleAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadedCourseFragment extends Fragment {


    private static final String TAG = "DownloadedCourseFlagmen";
    private String uid;
    private static DownloadedCourseFragment downloadedCourseFragment;
    private DownloadedReceiver receiver;
    private ClearAllReceiver clearAllReceiver;
    private ListView downloadedListView;

    private CourseDownloadTitleAdapter videoListViewAdapter;

    private List<Pair<String, Integer>> pairs, pairs01;
    public static DownloadedCourseFragment newInstance() {
        return new DownloadedCourseFragment();
    }

    public static void deleteInstance() {
        if (downloadedCourseFragment != null) {
            downloadedCourseFragment = null;
        }
    }

    /**
     * Finished downloads in ascending numeric xuhao order, rebuilt from scratch by every initData
     * call; each row filters it by course title.
     */
    private List<DownloadInfo> list;
    /**
     * Sorted xuhao values kept in step with list, so the insert index for each new item can be
     * looked up.
     */
    private List<Integer> intList;
    private MyDownloadedAdapter downloadedAdapter;

    private ArrayList<String> coursetitle_array;
    private ArrayList<String> imageurl;
    private String type = "addmore";
    /**
     * Parallel to urlImages: index i of both describes the same course row. Entries persist across
     * initData calls and are removed only by ClearAllReceiver, which removes from both at one
     * index.
     */
    private ArrayList<String> strings = new ArrayList<>();  //去重过后的数据
    private ArrayList<String> countArray;
    private ArrayList<String> urlImages = new ArrayList<>();

    public void getVideoData() {

    }


    /**
     * Bound to the looper of the thread that creates the fragment, so initData runs there even
     * when a download callback sends the message. What 1 counts completion messages and refreshes
     * only when their number equals the count of .pcm files now in the download directory, then
     * resets; what 2 refreshes on each finished download.
     */
    public Handler myHandler = new Handler(){

        int count = 0;

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    //接收PCM文件处理完成的信息
                    count++;
                    Log.d(TAG, "message handled");
                    // addOldVideo rescans the directory on every message, so the target count
                    // follows files added or removed in the meantime.
                    if (count == addOldVideo().size()) {
                        initData();
                        count = 0;
                    }
                    break;
                case 2:
                    //监听下载完成的通知
                    Log.d(TAG, "downloadFinished");
                    initData();
                    break;
            }
            super.handleMessage(msg);
        }

    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RelativeLayout layout = new RelativeLayout(getActivity());
        layout.setBackgroundColor(Color.WHITE);
        receiver = new DownloadedReceiver();
        // Both receivers are registered on the host activity here and unregistered in onDestroy.
        getActivity().registerReceiver(receiver, new IntentFilter("demo.service.downloading"));
        clearAllReceiver = new ClearAllReceiver();
        getActivity().registerReceiver(clearAllReceiver, new IntentFilter("clearAll"));
        downloadedListView = new ListView(getActivity());
        downloadedListView.setPadding(10, 10, 10, 10);
        downloadedListView.setDivider(ContextCompat.getDrawable(getActivity(),R.drawable.line_heng_ico));
        RelativeLayout.LayoutParams params01 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.addView(downloadedListView, params01);

        TextView emptydate = new TextView(getActivity());
        RelativeLayout.LayoutParams emptydateParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        emptydate.setLayoutParams(emptydateParams);
        emptydate.setGravity(Gravity.CENTER);
        emptydate.setText("没有已下载的视频!");
        emptydate.setVisibility(View.GONE);
        ((ViewGroup) (downloadedListView.getParent())).addView(emptydate);
        downloadedListView.setEmptyView(emptydate);

        return layout;
    }

    private class DownloadedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra also reads as 0, so such broadcasts refresh the list too; any other
            // value is ignored.
            int handle = intent.getIntExtra("handle", 0);
            if (handle == 0) {
                handler.sendEmptyMessage(handle);
            }
        }
    }

    private class ClearAllReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // strings and urlImages are removed at the same index to keep them aligned; a value
            // not found in strings still triggers the refresh.
            String vid = intent.getStringExtra("clear");
            if (strings.contains(vid)) {
                int index = strings.indexOf(vid);
                strings.remove(index);
                urlImages.remove(index);
            }

            handler.sendEmptyMessage(0);
        }
    }


    /**
     * True between onResume and onPause, so a tab becoming visible refreshes only a resumed
     * fragment.
     */
    private boolean isOnResume = false;

    @Override
    public void onResume() {
        Log.d(TAG,"已下载界面，resume......");
        isOnResume = true;
        initData();


        super.onResume();
    }

    @Override
    public void onPause() {
        isOnResume = false;
        super.onPause();
    }


    /**
     * Set whether a Fragment's UI is currently visible to the user. Used by the FragmentPagerAdapter
     * to help determine if a Fragment is displayed or not.
     *
     * @param isVisibleToUser true if this Fragment's UI is currently visible to the user (default),
     *                        false if it is not.
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the first onResume the flag is false, so initData is not reached before
        // onCreateView has created the list.
        if (isOnResume && isVisibleToUser) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Any message, whatever its what, triggers one refresh; both receivers use it.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            initData();
        }

    };

    /**
     * Only entries with status 400 count as finished. Each is inserted at the position of its
     * xuhao in the re-sorted intList. With xuhao 3, 1, 2 the steps are: intList [3] gives index 0,
     * then [1,3] gives index 0, then [1,2,3] gives index 1, so list ends as items 1, 2, 3. With
     * equal xuhao, indexOf finds the first copy, so the later item goes before the earlier one. A
     * non-numeric xuhao throws NumberFormatException.
     */
    public void initData() {
        list = new ArrayList<>();
        intList = new ArrayList<>();
        List<DownloadInfo> downloadInfos = DataSet.getDownloadInfos();
        for (DownloadInfo info : downloadInfos) {
            if (info.getStatus() != 400)
                continue;
            int i = Integer.parseInt(info.getXuhao());
            intList.add(i);
            Collections.sort(intList);
            int index = intList.indexOf(i);
            list.add(index, info);
            // Titles already listed and null titles add no row; a new title's image URL is
            // appended with it so both lists keep matching indexes.
            String coursetitle = info.getCoursetitle();
            if (strings.contains(coursetitle))
                continue;
            if (coursetitle == null)
                continue;
            strings.add(coursetitle);
            urlImages.add(info.getImageurl());
        }

        // The adapter registers itself with NativeDownloadManager only when first created, so
        // observers do not pile up across refreshes; later calls notify and re-set the same
        // adapter.
        if (downloadedAdapter == null) {
            downloadedAdapter = new MyDownloadedAdapter();
            downloadedAdapter.registerObserver();
            downloadedListView.setAdapter(downloadedAdapter);
        } else {
            downloadedAdapter.notifyDataSetChanged();
            downloadedListView.setAdapter(downloadedAdapter);
        }

    }

    /**
     * One row per entry in strings. getItem and getItemId return placeholders, so rows act only
     * through the click listener set in getView. Also receives download state changes from
     * NativeDownloadManager.
     */
    class MyDownloadedAdapter extends BaseAdapter implements NativeDownloadManager.DownloadObserver {
        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call; the recycled view argument is not reused.
            RelativeLayout relativeLayout = (RelativeLayout) View.inflate(getActivity(), R.layout.fragment_downloadedcourse, null);
            ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.seriesIV);
            TextView name = (TextView) relativeLayout.findViewById(R.id.downloadednameTV);
            TextView count = (TextView) relativeLayout.findViewById(R.id.downoadedCountTV);
            // Collects this row's course items from list in list's xuhao order; the click listener
            // captures it, so a tap uses the data from when the row was bound.
            final List<DownloadInfo> itemList = new ArrayList<>();

            String coursetitle = strings.get(position);
            for (DownloadInfo info : list) {
                if (info.getCoursetitle() == null)
                    continue;
                if (info.getCoursetitle().equals(coursetitle))
                    itemList.add(info);
            }
            name.setText(strings.get(position));
            count.setText(itemList.size() + "个文件");
            ImageLoader.load(getActivity(), urlImages.get(position), imageView);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expiry is judged from the row's first item only, and a vid with no entry in
                    // vidExpire counts as not expired. An empty row skips the check and still
                    // opens the details screen.
                    if (itemList.size() > 0) {
                        String vid = itemList.get(0).getVid();
                        String endDate = BaseActivity.vidExpire.get(vid);
                        if (endDate != null && Constants.isExpire(endDate)) {
                            //证明课程过期
                            showExpireDialog(vid);
                            return;
                        }
                    }
                    Intent intent = new Intent(getActivity(), DownloadedCourseDetialsActivity.class);
                    // Sent as a Serializable extra, so the ArrayList and its DownloadInfo items
                    // must be serializable; the course title goes along under "tabel".
                    intent.putExtra("data", (Serializable) itemList);
                    intent.putExtra("tabel", strings.get(position));
                    startActivity(intent);

                }
            });
            return relativeLayout;
        }

        @Override
        public void onDownloadStateChange(DownloadInfo downloadInfo) {

            // Only status 400 (finished) triggers a refresh, posted to myHandler as what 2.
            if (downloadInfo.getStatus() == 400) {
                myHandler.sendEmptyMessage(2);
            }

        }

        @Override
        public void onDownloadProgressChange(DownloadInfo downloadInfo) {

        }

        public void registerObserver() {
            NativeDownloadManager.getInstance().registerObserver(this);
        }

        public void unRegisterObserver() {
            NativeDownloadManager.getInstance().unRegisterObserver(this);
        }
    }

    /**
     * The positive button opens the course detail screen for this vid with type 1; the negative
     * listener is empty, so it only closes the dialog.
     */
    private void showExpireDialog(final String vid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        RelativeLayout rl = (RelativeLayout) View.inflate(getActivity(), R.layout.dialog_custom, null);
        TextView textView = (TextView) rl.findViewById(R.id.dialogTextView);
        textView.setText("课程已过期，是否重新购买？");
        builder.setView(rl);
        builder.setPositiveButton("去购买", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", vid);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

        });
        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    @Override
    public void onDestroy() {
        // Exceptions are swallowed so that a failed unregister, such as for a receiver that is not
        // registered, does not stop the observer cleanup below. If the first call throws, the
        // second receiver is not unregistered.
        try {
            getActivity().unregisterReceiver(receiver);
            getActivity().unregisterReceiver(clearAllReceiver);
        } catch (Exception e) {

        }

        // Unregistering stops NativeDownloadManager callbacks into this destroyed fragment;
        // nulling the adapter makes the next initData create and register a new one.
        if (downloadedAdapter != null) {
            downloadedAdapter.unRegisterObserver();
            downloadedAdapter = null;
        }

        super.onDestroy();
    }

    /**
     * Lists Constants.VIDEO_DOWNLOAD and returns each name ending in .pcm with its four-character
     * extension cut off, e.g. lesson01.pcm gives lesson01. Returns an empty list if the path is
     * missing or is not a directory.
     */
    public List<String> addOldVideo() {
        String videoPath = Constants.VIDEO_DOWNLOAD;
        File f1 = new File(videoPath);
        List<String> videoName = new ArrayList<>();
        if (f1.exists()) {
            if (f1.isDirectory()) {
                File[] files = f1.listFiles();
                for (File file : files) {
                    String fileName = file.getName();
                    if (fileName.endsWith(".pcm")) {
                        String name = file.getName();
                        videoName.add(name.substring(0, fileName.length() - 4));
                    }
                }
            }
        }
        return videoName;
    }



    /**
     * Multiplies the part before the first dot by 10 and appends the part after it as text,
     * because int + String concatenates. So "3.5" gives 30 + "5" = "305", and "12.3" gives "1203".
     * Input without a dot and a second part, or with a non-numeric first part, throws.
     */
    public String jieToXuhao(String a){
        String[] split = a.split("\\.");
        return Integer.parseInt(split[0])*10 +split[1];
    }



}
