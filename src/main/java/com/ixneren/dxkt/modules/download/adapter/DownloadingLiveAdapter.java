/*
 * Lists replay downloads held by a VodDownLoader. Each row's title comes from a
 * DownloadLivebackBean that LivebackDBHlper looks up by the entity's download id. Its progress
 * comes from the entity's percent. The entity status picks the label and the icon. A tap on
 * rl_state calls the shared loader: stopped, failed or denied downloads are started again, and
 * begun or started ones are stopped. The tap itself changes no row state here.
 */
package com.ixneren.dxkt.modules.download.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.download.LivebackDBHlper;
import com.ixneren.dxkt.modules.download.domain.DownloadLivebackBean;
import com.example.doxue.R;
import com.gensee.download.VodDownLoadEntity;
import com.gensee.download.VodDownLoadStatus;
import com.gensee.download.VodDownLoader;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DownloadingLiveAdapter extends BaseQuickAdapter<VodDownLoadEntity,BaseViewHolder>{
   private VodDownLoader mVodDownLoader;
    public DownloadingLiveAdapter(int layoutResId, @Nullable List<VodDownLoadEntity> data, VodDownLoader mVodDownLoader) {
        super(layoutResId, data);
        this.mVodDownLoader = mVodDownLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, VodDownLoadEntity item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_state = (TextView) helper.getView(R.id.tv_state);
        ImageButton ib_state = (ImageButton) helper.getView(R.id.ib_state);
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressBar);
        RelativeLayout rl_state = (RelativeLayout) helper.getView(R.id.rl_state);
        DownloadLivebackBean downloadLivebackBean = LivebackDBHlper.getIntance().getBean(item.getDownLoadId());
        // With no stored bean the title is left as it was, so a reused row keeps its previous
        // text. With chapter 2, section 3 and title "Intro", the label reads "2.3 Intro".
        if(downloadLivebackBean!=null){
            tv_title.setText(downloadLivebackBean.getChapter_order() + "." + downloadLivebackBean.getSection_order()+" " + downloadLivebackBean.getSection_title());
        }
        progressBar.setProgress(item.getnPercent());

        // Captured as a final value, so the click listener acts on the status seen at bind time,
        // not at click time. A row not rebound after a change still issues the old action.
        final int status=item.getnStatus();
        if (status == VodDownLoadStatus.STOP.getStatus()) {
            //暂停
            tv_state.setText("已暂停");
            ib_state.setImageResource(R.drawable.icon_download);
        } else if (status == VodDownLoadStatus.BEGIN.getStatus() || status== VodDownLoadStatus.START.getStatus()) {
            tv_state.setText(item.getnPercent() + "%");
            ib_state.setImageResource(R.drawable.icon_downloadpause);
        }else if(status== VodDownLoadStatus.WAIT.getStatus()){
            //等待
            tv_state.setText("等待");
            ib_state.setImageResource(R.drawable.icon_downloading);
        }else if(status== VodDownLoadStatus.FINISH.getStatus()){
            tv_state.setText("完成");
            ib_state.setImageResource(R.drawable.icon_downloadfinish);
        }else{
            ib_state.setImageResource(R.drawable.icon_downloading);
        }
        // Resume stopped/failed downloads, pause running ones
        rl_state.setOnClickListener(v -> {
            if(status==VodDownLoadStatus.FAILED.getStatus()|| status==VodDownLoadStatus.STOP.getStatus()||status==VodDownLoadStatus.DENY.getStatus()){
                mVodDownLoader.download(item.getDownLoadId());
            }else if(status== VodDownLoadStatus.BEGIN.getStatus()||status== VodDownLoadStatus.START.getStatus()){
                mVodDownLoader.stop(item.getDownLoadId());
                Logger.e("暂停");
            }
        });
    }
}
