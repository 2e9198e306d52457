/*
 * Feeds an ExpandableListView with course chapters as groups and their lessons as children. Each
 * lesson row is drawn from its purchase, expiry, study and download state. The chapter list is a
 * shallow copy taken in the constructor and replaced by setData, which triggers a redraw.
 * setSelectChildGroup marks the lesson now playing so its row is highlighted. As a
 * DownloadController observer, attached by registerObserver and detached by unRegisterObserver, it
 * forwards each download update as a message on the supplied Handler.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.common.utils.download.DownloadController;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.example.doxue.R;
import com.renraro.version.bean.SectionBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailExpandableListAdapter extends BaseExpandableListAdapter implements DownloadController.Observer {
    /**
     * Shallow copy of the caller's list, so later adds or removes by the caller do not change what
     * the adapter shows until setData is called.
     */
    private List<SectionBean.DataBean.DirBean> chapterList;
    private final LayoutInflater layoutInflater;
    private Context context;
    /**
     * Position of the highlighted lesson; -1 in both fields means none is selected, because no
     * position is negative.
     */
    private int selectChild = -1;
    private int selectgroup = -1;
    /**
     * Receives message 1 on each download update.
     */
    private Handler handler;

    public CourseDetailExpandableListAdapter(Context context, ArrayList<SectionBean.DataBean.DirBean> chapterList, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.chapterList = (ArrayList<SectionBean.DataBean.DirBean>) chapterList.clone();
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list is copied again and notifyDataSetChanged redraws rows with it; the selection
     * indexes are kept and may point at a different lesson afterwards.
     */
    public void setData(ArrayList<SectionBean.DataBean.DirBean> chapterList) {
        this.chapterList = (ArrayList<SectionBean.DataBean.DirBean>) chapterList.clone();
        this.notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
        return chapterList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The chapter's jielist must not be null; a chapter with an empty list expands to nothing.
        return chapterList.get(groupPosition).getJielist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chapterList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chapterList.get(groupPosition).getJielist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child position, so it repeats across chapters, which matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SectionBean.DataBean.DirBean jieGroup = chapterList.get(groupPosition);
        String video_title = jieGroup.getVideo_title();
        String order = jieGroup.getOrder();
        // A new row is inflated on every call and convertView is not reused, so no state carries
        // over from recycled rows.
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.version_buied_coursegroup, null);
        TextView group_textView = (TextView) relativeLayout.findViewById(R.id.group_textView);
        group_textView.setText(order + ". " + video_title);
        ImageView groupIcon = (ImageView) relativeLayout.findViewById(R.id.groupIcon);
        return relativeLayout;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // expandedMenuModel and subMenuModel are the same lesson object, read twice from the same
        // indexes.
        SectionBean.DataBean.DirBean.JielistBean expandedMenuModel = (chapterList.get(groupPosition).getJielist()).get(childPosition);
        int isBuy = expandedMenuModel.getIsBuy();
        SectionBean.DataBean.DirBean menuModel = chapterList.get(groupPosition);
        SectionBean.DataBean.DirBean.JielistBean subMenuModel = menuModel.getJielist().get(childPosition);

        String group_order = menuModel.getOrder();
        String order = subMenuModel.getOrder();
        String video_title = expandedMenuModel.getVideo_title();
        String duration = expandedMenuModel.getDuration();
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.version_unbuied_coursechild, null);
        TextView tvChild = (TextView) linearLayout.findViewById(R.id.childTo);
        TextView tvChildCoursTime = (TextView) linearLayout.findViewById(R.id.child_course_time);
        ImageView ivPlayImage = (ImageView) linearLayout.findViewById(R.id.showPlayImageView);
        ImageView img_local = (ImageView) linearLayout.findViewById(R.id.img_local);
        ImageView iv_single_buy = (ImageView) linearLayout.findViewById(R.id.iv_single_buy);
        iv_single_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("1111111111111111");
            }
        });
        //视频名称
        tvChild.setText(group_order + "." + order + " " + video_title);
        // Lesson rows have three looks: bought and expired (grey text, expired icons, buy button),
        // bought and valid (studied lessons show 已学 instead of the duration), and not bought (buy
        // button only if is_single_buy is 1).
        if (isBuy == 1) {
            //如果改课时已经购买，且过有效期
            if (expandedMenuModel.isExpire()) {
                ivPlayImage.setImageResource(R.mipmap.expired_nosee);
                tvChild.setTextColor(ContextCompat.getColor(context, R.color.color_ea));
                tvChildCoursTime.setTextColor(ContextCompat.getColor(context, R.color.color_ea));
                img_local.setImageResource(R.mipmap.catalog_section_state_expired);
                iv_single_buy.setVisibility(View.VISIBLE);
                tvChildCoursTime.setText(duration);
            } else {//如果没有过期
                iv_single_buy.setVisibility(View.GONE);
                //如果该课程是已学状态
                if (expandedMenuModel.getIsStudy() == 1) {
                    ivPlayImage.setImageResource(R.mipmap.play_nosee);
                    tvChild.setTextColor(ContextCompat.getColor(context, R.color.color_66));
                    tvChildCoursTime.setTextColor(ContextCompat.getColor(context, R.color.color_66));
                    img_local.setImageResource(R.mipmap.this_locality_did_not_see);
                    tvChildCoursTime.setText("已学");
                } else {//未学状态
                    ivPlayImage.setImageResource(R.mipmap.play_nosee);
                    tvChild.setTextColor(ContextCompat.getColor(context, R.color.color_66));
                    tvChildCoursTime.setTextColor(ContextCompat.getColor(context, R.color.color_66));
                    img_local.setImageResource(R.mipmap.this_locality_did_not_see);
                    tvChildCoursTime.setText(duration);
                }
            }
        } else {//未购买
            if (expandedMenuModel.getIs_single_buy() == 1) {
                iv_single_buy.setVisibility(View.VISIBLE);
            } else {
                iv_single_buy.setVisibility(View.GONE);
            }
            ivPlayImage.setImageResource(R.mipmap.unpurchased_nosee);
            tvChild.setTextColor(ContextCompat.getColor(context, R.color.color_66));
            tvChildCoursTime.setTextColor(ContextCompat.getColor(context, R.color.color_66));
            tvChildCoursTime.setText(duration);
        }
        // Runs after the purchase styling, so the playing lesson's icons and theme colour replace
        // whatever that branch set.
        if (groupPosition == selectgroup && childPosition == selectChild) {
            ivPlayImage.setImageResource(R.mipmap.play_seeing);
            tvChild.setTextColor(ContextCompat.getColor(context, R.color.theme));
            tvChildCoursTime.setTextColor(ContextCompat.getColor(context, R.color.theme));
            img_local.setImageResource(R.mipmap.this_locality_playing_on);
        }
        NumberProgressBar numberProgressBar = (NumberProgressBar) linearLayout.findViewById(R.id.numberProgressBar);
        // With a maximum of 100, the wrapper's progress value is read as a percentage.
        numberProgressBar.setMax(100);
        //获得下载结构的信息
        DownloadInfo downloadInfo = DataSet.getDownloadInfo(expandedMenuModel.getVideo_id());
        //如果该课时已经购买，且过有效期
        if (expandedMenuModel.getIsBuy() == 1 && Constants.isExpireNew(expandedMenuModel.getExpire_time())) {
            numberProgressBar.setVisibility(View.GONE);
            img_local.setVisibility(View.VISIBLE);
            tvChildCoursTime.setVisibility(View.GONE);
        } else if (null != downloadInfo && expandedMenuModel.getIsBuy() == 1) {
            // With no active download wrapper the bar keeps its fresh value, because the row was
            // just inflated.
            if (DownloadController.getDownloadWrapper(expandedMenuModel.getVideo_id()) != null) {
                numberProgressBar.setProgress((int) DownloadController.getDownloadWrapper(expandedMenuModel.getVideo_id()).getDownloadProgressBarValue());
            }
            int status = downloadInfo.getStatus();
            // Status 400 shows the local icon and hides the duration and bar; 100, 200 and 300
            // show the bar next to the duration; 0 and any other value show only the duration.
            if (downloadInfo.getStatus() == 400) {
                img_local.setVisibility(View.VISIBLE);
                tvChildCoursTime.setVisibility(View.GONE);
                numberProgressBar.setVisibility(View.GONE);
            } else if (status == 0) {
                numberProgressBar.setVisibility(View.GONE);
                img_local.setVisibility(View.GONE);
                tvChildCoursTime.setVisibility(View.VISIBLE);
            } else if (status == 200 || status == 300 || status == 100) {
                numberProgressBar.setVisibility(View.VISIBLE);
                img_local.setVisibility(View.GONE);
                tvChildCoursTime.setVisibility(View.VISIBLE);
            } else {
                numberProgressBar.setVisibility(View.GONE);
                img_local.setVisibility(View.GONE);
                tvChildCoursTime.setVisibility(View.VISIBLE);
            }
        } else {
            numberProgressBar.setVisibility(View.GONE);
            img_local.setVisibility(View.GONE);
            tvChildCoursTime.setVisibility(View.VISIBLE);
        }
        return linearLayout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only bought lessons can be selected; for others the call does nothing and the old highlight
     * stays. Indexes out of range throw from List.get.
     */
    public void setSelectChildGroup(int group, int file) {//找到当前播放的课时组和课时
        SectionBean.DataBean.DirBean.JielistBean files = chapterList.get(group).getJielist().get(file);
        if (files.getIsBuy() == 1) {
            this.selectgroup = group;
            this.selectChild = file;
            notifyDataSetChanged();
        }
    }


    /**
     * 注册观察者
     */
    public void registerObserver() {
        // Must be paired with unRegisterObserver, or DownloadController keeps calling update on
        // this adapter.
        DownloadController.attach(this);
    }

    /**
     * 删除观察者
     */
    public void unRegisterObserver() {
        DownloadController.detach(this);
    }

    @Override
    public void update() {
        // Does not redraw anything here. It only sends message 1 to the constructor's handler,
        // which must act on it.
        handler.sendEmptyMessage(1);
    }
}
