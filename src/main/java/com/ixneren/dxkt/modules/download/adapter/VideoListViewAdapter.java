/*
 * Shows one VideoListView per row, built from two parallel lists of (String, Integer) pairs. The
 * list pairs sets the count and gives the first string, the integer and the tag. pairs01 gives a
 * second string at the same index. A new view is built on every getView call and convertView is
 * ignored.
 */
package com.ixneren.dxkt.modules.download.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixneren.dxkt.modules.player.ui.VideoListView;

import java.util.ArrayList;
import java.util.List;

public class VideoListViewAdapter extends BaseAdapter {

    protected List<Pair<String,Integer>> pairs;
    protected List<Pair<String,Integer>> pairs01;
    protected Context context;
    private ArrayList<String> jiedata_array = new ArrayList<>();
    private ArrayList<String> xuhao_array = new ArrayList<>();

    /**
     * pairs01 must be at least as long as pairs, or getView throws IndexOutOfBoundsException. The
     * list passed as jiedata_array replaces the field's initial empty list.
     */
    public VideoListViewAdapter(Context context,List<Pair<String,Integer>> pairs,List<Pair<String,Integer>> pairs01,ArrayList<String> jiedata_array){
        this.pairs = pairs;
        this.pairs01 = pairs01;
        this.context = context;
        this.jiedata_array = jiedata_array;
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
     * Reads the same index from the parallel list pairs01.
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
        Pair<String,Integer> pair = pairs.get(position);
        Pair<String,Integer> pair01 = pairs01.get(position);
        VideoListView view = new VideoListView(context,pair.first,pair01.first,pair.second);
        // The tag holds the row's first string from pairs.
        view.setTag(pair.first);
        return view;
    }
}
