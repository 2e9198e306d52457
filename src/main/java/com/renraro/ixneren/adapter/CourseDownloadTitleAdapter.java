/*
 * Supplies list rows for course download titles, each showing an image from the URL in pairs, a
 * name from pairs01 and a section count from countArray, all read at the same position. The three
 * lists are indexed in parallel, so pairs01 and countArray need at least as many entries as pairs,
 * whose size sets the row count. Recycled rows reuse a ViewHolder stored as the view's tag.
 */
package com.renraro.ixneren.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.dxkt.component.ImageLoader;
import com.example.doxue.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CourseDownloadTitleAdapter extends BaseAdapter{
	
	/**
	 * Only the first element of each pair, an image URL, is read here.
	 */
	protected List<Pair<String, Integer>> pairs;
	protected List<Pair<String, Integer>> pairs01;
	/**
	 * Reassigned on every getView call to the holder of the row being bound.
	 */
	private ViewHolder viewHolder;
	static final List<String> displayedImages = Collections
			.synchronizedList(new LinkedList<String>());
	protected Context context;
	private ArrayList<String> course_title = new ArrayList<String>();
	private ArrayList<String> countArray=new ArrayList<String>();
	public CourseDownloadTitleAdapter(Context context,List<Pair<String, Integer>> pairs,List<Pair<String, Integer>> pairs01,ArrayList<String> countArray) {		
		this.pairs = pairs;
		this.pairs01 = pairs01;
		this.context = context;
		this.countArray=countArray;
	}
	static class ViewHolder {
		public ImageView photo;
		public TextView name;
		public TextView haveView;
		public TextView sectionCount;
	}	
	@Override
	public int getCount() {
		return pairs.size();
	}
	@Override
	public Object getItem(int position) {
		return pairs.get(position);
	}

	/**
	 * Gives callers the name pair at the same position as getItem.
	 */
	public Object getItem01(int position) {
		return pairs01.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A row is inflated only when no recycled view is passed in, and the saved holder avoids
		// repeating the findViewById lookups.
		if (convertView == null){
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.activity_activity_coursedownload_title,null);
			viewHolder.photo= (ImageView) convertView.findViewById(R.id.myCoursePhotoImageView);
			viewHolder.name=(TextView) convertView.findViewById(R.id.view_name);
			viewHolder.haveView=(TextView) convertView.findViewById(R.id.have_view);
			viewHolder.sectionCount=(TextView) convertView.findViewById(R.id.have_zhangjie);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String img = pairs.get(position).first;
		viewHolder.photo.setTag(img);
		// The placeholder is set first so a recycled row stops showing the previous row's image,
		// and it stays when the URL is empty.
		viewHolder.photo.setImageResource(R.drawable.photo_bg_circle);
		if (!TextUtils.isEmpty(img)) {
			try {
				ImageLoader.load(context, img, viewHolder.photo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		viewHolder.name.setText(pairs01.get(position).first);
		// For example, a count of "12" is shown as 共12节.
		viewHolder.sectionCount.setText("共"+countArray.get(position)+"节");
		return convertView;
	}
}
