/*
 * Fills a list view with district entries in the same way as the city list. Rows come from
 * item_area and show each entry's title, and a null list counts as empty.
 */
package com.renraro.version.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.doxue.R;
import com.renraro.version.bean.DistrictBean;

import java.util.List;

/**
 * 类描述：选择地区的区县列表适配器
 */
public class DistrictAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<DistrictBean.DataBean> list;

    public DistrictAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<DistrictBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so their meaning changes whenever a new list is set.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_area, null);
        }
        // The title view is looked up on every call, for new and recycled rows alike.
        TextView tv_area = (TextView) convertView.findViewById(R.id.tv_area);
        tv_area.setText(list.get(position).getTitle());
        return convertView;
    }
}
