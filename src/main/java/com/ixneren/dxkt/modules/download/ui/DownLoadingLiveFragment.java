/*
 * Shows the recordings managed by the shared VodDownLoader and lets the user play or delete them.
 * initView gets the downloader with this fragment as its listener, starts it and builds the
 * adapter on the downloader's list. Every download callback posts a message to myHandler, which
 * reloads that list into the adapter. A tap checks the stored DownloadLivebackBean for a local
 * file and an expiry, then opens LivePlayBackActivity. A long press asks before removing the entry
 * from the downloader, the adapter and the database.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.common.utils.download.LivebackDBHlper;
import com.ixneren.dxkt.modules.coursecenter.ui.LivePlayBackActivity;
import com.ixneren.dxkt.modules.download.adapter.DownloadingLiveAdapter;
import com.ixneren.dxkt.modules.download.domain.DownloadLivebackBean;
import com.example.doxue.R;
import com.gensee.download.VodDownLoader;

public class DownLoadingLiveFragment extends BaseFragment implements VodDownLoader.OnDownloadListener {
    @BindView(R.id.recycleview_live)
    RecyclerView recycleviewLive;
    private DownloadingLiveAdapter downloadingLiveAdapter;

    private static DownLoadingLiveFragment downloadingFragment;

    /**
     * Every download callback sends this code, but the handler never reads msg.what, so any
     * message causes the same refresh.
     */
    public static final int STATE_CHANGE = 0x01;
    private VodDownLoader mVodDownLoader;


    /**
     * The handler is bound to the looper of the thread that constructs the fragment. Callbacks,
     * from whatever thread they arrive on, send it a message instead of touching the adapter
     * themselves, and each message replaces the adapter data with the downloader's current list.
     */
    protected Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            downloadingLiveAdapter.setNewData(mVodDownLoader.getDownloadList());
        }
    };
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_downloading_list, container, false);
        ButterKnife.bind(this, rootView);
        // initView must run before getData, because getData uses the adapter and the downloader
        // that initView creates.
        initView();
        getData();
        return rootView;
    }

    public static DownLoadingLiveFragment newInstance() {
        return new DownLoadingLiveFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, but onCreateView still runs for each
        // new view, so initView fetches the downloader and builds a new adapter each time.
        setRetainInstance(true);
    }


    private void initView() {
        // The same downloader is handed to the adapter below, so rows and this fragment act on one
        // shared download list.
        mVodDownLoader = VodDownLoader.instance(getActivity(), this, Constants.download_path);
        mVodDownLoader.download();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        recycleviewLive.setLayoutManager(linearLayoutManager);
        downloadingLiveAdapter = new DownloadingLiveAdapter(R.layout.item_downloading_liveback, mVodDownLoader.getDownloadList(), mVodDownLoader);
        recycleviewLive.setAdapter(downloadingLiveAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recycleview_empty_view,
                recycleviewLive, false);
        TextView tv_title=(TextView)emptyView.findViewById(R.id.tv_title);
        tv_title.setText("没有下载数据");
        downloadingLiveAdapter.setEmptyView(emptyView);
        downloadingLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), LivePlayBackActivity.class);
                // The row position indexes the downloader's list, and its download id is the key
                // for the stored bean; with no stored bean the tap does nothing.
                DownloadLivebackBean downloadLivebackBean = LivebackDBHlper.getIntance().getBean(mVodDownLoader.getDownloadList().get(position).getDownLoadId());
                if (downloadLivebackBean!=null) {
                    // onDLFinish fills in the local path, so an empty path means there is no
                    // finished file to play yet.
                    if (TextUtils.isEmpty(downloadLivebackBean.getLocalPath())) {
                        return;
                    }
                    // Checks run only when expire_time is set. expire_time is in seconds: with
                    // 1700000000 and the clock at 1700000500 seconds the course is refused. A
                    // course with isBuy 0 is refused at any time.
                    if (downloadLivebackBean.getExpire_time()!=null) {
                        if (downloadLivebackBean.getIsBuy()==0||Long.parseLong(downloadLivebackBean.getExpire_time()) < System.currentTimeMillis()/1000) {
                            ToastUtil.showShort("课程已过期");
                            return;
                        }
                    }
                    intent.putExtra("localpath", downloadLivebackBean.getLocalPath());
                    intent.putExtra("vod_id", downloadLivebackBean.getVod_id());
                    intent.putExtra("id", downloadLivebackBean.getLive_id());
                    intent.putExtra("section_id", downloadLivebackBean.getSection_id());
                    intent.putExtra("number", downloadLivebackBean.getLiveback_url());
                    // Joins chapter order, section order and section name, e.g. 3, 2 and "Intro"
                    // give "3.2 Intro".
                    intent.putExtra("title", downloadLivebackBean.getChapter_order()+"."+downloadLivebackBean.getSection_order()+" "+downloadLivebackBean.getSection_title());
                    startActivity(intent);
                }
            }
        });
        downloadingLiveAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                showDialog(i, mVodDownLoader.getDownloadList().get(i).getDownLoadId());
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }

    /**
     * position and downloadId are fixed when the dialog opens. Confirming removes the download,
     * the adapter row and the database record for that id.
     */
    private void showDialog(final int position, final String downloadId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage("确定删除吗 ").setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mVodDownLoader.delete(downloadId);
                downloadingLiveAdapter.remove(position);


                LivebackDBHlper.getIntance().delete(downloadId);

            }
        })
                .setNegativeButton("取消", null)
                .show();
    }

    private void getData() {
        downloadingLiveAdapter.setNewData(mVodDownLoader.getDownloadList());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDLFinish(String downId, String localPath) {
        // Stores where the finished file lives so that a later tap can play it, then refreshes the
        // list.
        DownloadLivebackBean bean=LivebackDBHlper.getIntance().getBean(downId);
        bean.setLocalPath(localPath);
        LivebackDBHlper.getIntance().update(bean);
        myHandler.sendEmptyMessage(STATE_CHANGE);
    }


    @Override
    public void onDLPrepare(String s) {
        // This and the remaining callbacks ignore their arguments and only request a refresh from
        // the downloader's list.
        myHandler.sendEmptyMessage(STATE_CHANGE);
    }

    @Override
    public void onDLPosition(String s, int i) {
        myHandler.sendEmptyMessage(STATE_CHANGE);
    }

    @Override
    public void onDLStart(String s) {
        myHandler.sendEmptyMessage(STATE_CHANGE);
    }

    @Override
    public void onDLStop(String s) {
        myHandler.sendEmptyMessage(STATE_CHANGE);
    }

    @Override
    public void onDLError(String s, int i) {
        myHandler.sendEmptyMessage(STATE_CHANGE);
    }
}
