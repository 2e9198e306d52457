/*
 * ListView adapter for purchased courses. Each row shows the title, the cover, a progress line and
 * a start-learning line. The progress line gives learned/total and bought/total section counts.
 * The start-learning line depends on whether a section was opened before. Rows are inflated once
 * and reused through a ViewHolder stored as the view's tag.
 */
package com.ixneren.dxkt.modules.personal.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.personal.domain.BuyCourseInfo;
import com.example.doxue.R;

import java.util.List;

/**
 * 类描述：我的课程页面适配器
 */
public class BuyCoursesAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    private List<BuyCourseInfo.DataBean> list;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Replaces the backing list; getCount treats null as empty.
     */
    public void setList(List<BuyCourseInfo.DataBean> list) {
        this.list = list;
    }


    public BuyCoursesAdapter(Context context) {
        // Only this constructor opens the DOUXUE preferences and their editor; the two-argument
        // constructor leaves both null.
        preferences = context.getSharedPreferences("DOUXUE", Context.MODE_PRIVATE);
        editor = preferences.edit();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public BuyCoursesAdapter(Context context, List<BuyCourseInfo.DataBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null list is ignored, so list stays null and getCount reports 0.
        if (list != null) {
            this.list = list;
        }

    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Only positions below getCount are valid here; any other position throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BuyCoursesAdapter.ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means no parent's layout params are applied to the item
            // root.
            convertView = inflater.inflate(R.layout.item_buycourses_manager, null);
            holder = new BuyCoursesAdapter.ViewHolder();
            holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.tv_play = (ImageView) convertView.findViewById(R.id.tv_play);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_plan = (TextView) convertView.findViewById(R.id.tv_plan);
            holder.tv_start_learn = (TextView) convertView.findViewById(R.id.tv_start_learn);
            // Storing the holder as the tag lets recycled views skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (BuyCoursesAdapter.ViewHolder) convertView.getTag();
        }
        // For example, learned 3, total 10 and bought 8 give 已经完成:3/10 购买节数:8/10.
        holder.tv_plan.setText("已经完成:" + list.get(position).getLearned_count() + "/"
                + list.get(position).getTotal_count()+ " " +"购买节数:" +
                list.get(position).getBought_jie_count()+"/"+list.get(position).getTotal_count());
        holder.tv_name.setText(list.get(position).getVideo_title());
        ImageLoader.load(context, list.get(position).getImgurl(), holder.iv_logo);
        BuyCourseInfo.DataBean.LastOpenedSectionBean last_opened_section = list.get(position).getLast_opened_section();
        // An id of 0 means no section has been opened yet. getLast_opened_section must be
        // non-null, and the id must be numeric or parseInt throws NumberFormatException. Each
        // branch sets the text, the colour and the play icon, so a recycled row never keeps the
        // other state.
        if (Integer.parseInt(last_opened_section.getId()) == 0) {//没有学习过课程 显示开始学习
            holder.tv_start_learn.setText("开始学习");
            holder.tv_start_learn.setTextColor(context.getResources().getColor(R.color.font_font05_color));
            holder.tv_play.setBackgroundResource(R.drawable.playorange_u);
        } else {
            // For example, chapter order 2, order 5 and title Intro give 上回学习到:2.5  Intro.
            holder.tv_start_learn.setText("上回学习到:" + last_opened_section.getChapter_order()+"."+last_opened_section.getOrder()+"  "+last_opened_section.getVideo_title());
            holder.tv_start_learn.setTextColor(context.getResources().getColor(R.color.font_font06_color));
            holder.tv_play.setBackgroundResource(R.drawable.playblue_u);
        }
        return convertView;
    }


    public static class ViewHolder {
        ImageView iv_logo, tv_play;
        TextView tv_name, tv_plan, tv_start_learn;
    }
}
