/*
 * Renders the download queue, one DownloaderWrapper per row, using the version_downloadingitem
 * layout. On first inflation the row's five child views are cached in a ViewHolder, which is
 * stored as the row's tag. getView branches on the wrapper's numeric status. Codes 100 and 300
 * show a fixed label; any other code shows the percent. Every branch writes the title, the
 * progress text and the bar, so a recycled row never keeps values from its previous item. Only the
 * icon and the label differ between branches.
 */
package com.ixneren.dxkt.modules.download.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.download.DownloaderWrapper;
import com.example.doxue.R;

import java.util.List;

/**
 * 下载中的适配器
 */
public class DownloadingAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference. getCount and getView read it live, so callers change the list and then
	 * refresh the adapter.
	 */
	private List<DownloaderWrapper> downloadInfos; 
	
	public DownloadingAdapter(Context context, List<DownloaderWrapper> downloadInfos ) {
		super();
		this.context = context;
		this.downloadInfos = downloadInfos;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.version_downloadingitem, null);
			holder.child_videoTitle = (TextView) convertView.findViewById(R.id.child_videoTitle);
			holder.loadingButton = (ImageButton) convertView.findViewById(R.id.loadingButton);
			holder.loadingNumberProgressBar = (ProgressBar) convertView.findViewById(R.id.loadingNumberProgressBar);
			holder.loadingNumberProgressTextView = (TextView) convertView.findViewById(R.id.loadingNumberProgressTextView);
			holder.loadingProgressTextTextView = (TextView) convertView.findViewById(R.id.loadingProgressTextTextView);
			// Storing the holder as the tag lets a recycled row skip the five findViewById
			// lookups. The cast in the else branch relies on every convertView having come from
			// this method.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		DownloaderWrapper downloaderInfo = downloadInfos.get(position);
		// Status 100 is the waiting code, as in getStatusStr. The label is set to a fixed waiting
		// text rather than a percent.
		if (downloaderInfo.getStatus() == 100) {
			//等待
			holder.loadingNumberProgressTextView.setText("等待");
			holder.loadingButton.setImageResource(R.drawable.icon_download);
			holder.child_videoTitle.setText(downloaderInfo.getDownloadInfo().getVideo_title());
			holder.loadingProgressTextTextView.setText(downloaderInfo.getDownloadProgressText(this.context));
			holder.loadingNumberProgressBar.setProgress((int)downloaderInfo.getDownloadProgressBarValue());
		} else if (downloaderInfo.getStatus() == 300) {
			//暂停
			holder.loadingNumberProgressTextView.setText("已暂停");
			holder.loadingButton.setImageResource(R.drawable.icon_downloadpause);
			holder.child_videoTitle.setText(downloaderInfo.getDownloadInfo().getVideo_title());
			holder.loadingProgressTextTextView.setText(downloaderInfo.getDownloadProgressText(this.context));
			holder.loadingNumberProgressBar.setProgress((int)downloaderInfo.getDownloadProgressBarValue());
		} else {
			//下载中
			holder.loadingButton.setImageResource(R.drawable.icon_downloading);
			// The int cast drops any fractional part, so a value of 57.9 is shown as "57%" and the
			// bar is set to 57.
			holder.loadingNumberProgressTextView.setText((int)downloaderInfo.getDownloadProgressBarValue() + "%");
			holder.child_videoTitle.setText(downloaderInfo.getDownloadInfo().getVideo_title());
			holder.loadingProgressTextTextView.setText(downloaderInfo.getDownloadProgressText(this.context));
            holder.loadingNumberProgressBar.setProgress((int)downloaderInfo.getDownloadProgressBarValue());
		}
		return convertView;
	}

	/**
	 * Maps the same status codes to labels: 100 waiting, 200 downloading, 300 paused, 400
	 * finished. Any other code gives null.
	 */
	private String getStatusStr(final int status) {
		switch (status) {
		case 100:
			return "等待中";
		case 200:
			return "下载中";
		case 300:
			return "已暂停";
		case 400:
			return "已完成";
		default:
			return null;
		}
	}

	/**
	 * One field per child view looked up when a row is first inflated. The holder lives as that
	 * row's tag.
	 */
	public class ViewHolder {
		TextView child_videoTitle;
		
		ImageButton loadingButton;
		ProgressBar loadingNumberProgressBar;
		TextView loadingNumberProgressTextView;
		TextView loadingProgressTextTextView;
	} 
}
