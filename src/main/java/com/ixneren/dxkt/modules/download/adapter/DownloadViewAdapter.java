/*
 * Feeds a list of DownloadInfo records into a list widget, one DownloadView per row. When getView
 * has no view to recycle, it builds a fresh DownloadView from the record and tags it with the
 * record's video id. A recycled DownloadView is updated in place only when both its title and its
 * tag match the current record, and then only its progress fields change. Otherwise a new view
 * replaces it. The list passed in is kept by reference, so any change to it shows on the next
 * getCount or getView.
 */
package com.ixneren.dxkt.modules.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.ixneren.dxkt.modules.download.ui.DownloadView;

import java.util.List;

public class DownloadViewAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Context context = null;
    /**
     * Shared with the caller, not copied. Positions index it directly, so position 0 is the first
     * element.
     */
    private List<DownloadInfo> downloadInfos;

    public DownloadViewAdapter(Context context, List<DownloadInfo> downloadInfos) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.downloadInfos = downloadInfos;
    }

    /**
     * Appends to the shared list but does not call notifyDataSetChanged, so the new row appears
     * only after the adapter is refreshed.
     */
    public void addDownloadInfo(DownloadInfo downloadInfo) {
        downloadInfos.add(downloadInfo);
    }

    @Override
    public int getCount() {
        return downloadInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return downloadInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when an item is inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DownloadInfo downloadInfo = downloadInfos.get(position);
        String title = downloadInfo.getTitle();

        if(view == null){
            view = new DownloadView(context,downloadInfo.getIsfree(),downloadInfo.getTitle(),downloadInfo.getStatusInfo(),downloadInfo.getProgressText(),
                    downloadInfo.getProgress(),downloadInfo.getVideo_title());
            // The video id stored here is read back when this view is recycled, to decide whether
            // it still shows the same record.
            view.setTag(downloadInfo.getVideoId());
        }else if(view instanceof DownloadView){
            DownloadView downloadView = (DownloadView) view;
            String oldTitle = downloadView.getTitle();
            // Both sides go through String.valueOf, so the id and the tag object compare as text
            // whatever their types: id 42 and a tag holding 42 both become "42".
            if(oldTitle.equals(title) && String.valueOf(downloadInfo.getVideoId()).equals(String.valueOf(downloadView.getTag()))){
                String oldNumber = downloadView.getTitle();
                // Same title and id means the same record, so only progress and progress text are
                // refreshed. Status and the free flag keep their earlier values.
                downloadView.setProgress(downloadInfo.getProgress());
                downloadView.setProgressText(downloadInfo.getProgressText());
            }else{
                // On a mismatch the recycled view is dropped and a new one is built, as if none
                // had been passed in.
                view = new DownloadView(context,downloadInfo.getIsfree(),downloadInfo.getTitle(),downloadInfo.getStatusInfo(),downloadInfo.getProgressText(),
                        downloadInfo.getProgress(),downloadInfo.getVideo_title());
                view.setTag(downloadInfo.getVideoId());
            }
        }
        return view;
    }
}
