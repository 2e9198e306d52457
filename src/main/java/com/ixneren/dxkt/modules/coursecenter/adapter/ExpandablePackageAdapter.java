/*
 * Binds a three-level list of a package's courses, chapters and sections into a RecyclerView,
 * choosing each row's layout by the item type registered in the constructor. Course rows expand or
 * collapse their children through the base adapter's expand and collapse calls, and their arrow
 * opens a course detail screen. Chapter rows only show a title. Section rows share one layout with
 * two panels: live-class sections show a schedule and a status worked out from the current time,
 * and other sections show duration and purchase state and open the player once bought. Holders are
 * recycled between live and recorded sections, so each bind sets both panels' visibility and the
 * row's click listener.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.modules.coursecenter.domain.PackageChapterBean;
import com.ixneren.dxkt.modules.coursecenter.domain.PackageCourseBean;
import com.ixneren.dxkt.modules.coursecenter.domain.PackageSectionBean;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.SectionPlayerActivity;
import com.example.doxue.R;

import java.util.List;

public class ExpandablePackageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item-type keys that convert() switches on; the constructor maps each one to its row layout.
     */
    public static final int COURSE = 0;
    public static final int CHAPTER = 1;
    public static final int SECTION = 2;

    /**
     * Used to start activities and to resolve colours and drawables in the click handlers and
     * status branches.
     */
    private Context context;

    public ExpandablePackageAdapter(List<MultiItemEntity> data, Context context) {
        // The list handed to super is the one that expand and collapse later insert child rows
        // into and remove them from.
        super(data);
        addItemType(COURSE, R.layout.item_course_package_details);
        addItemType(CHAPTER, R.layout.item_chapter_package_details);
        addItemType(SECTION, R.layout.item_section_package_details);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (item.getItemType()) {
            case COURSE:
                final PackageCourseBean courseBean = (PackageCourseBean) item;
                holder.setText(R.id.title,courseBean.getVideo_title());
                ImageView ivArrow = holder.getView(R.id.iv_arrow);
                // kctype picks the detail screen's type extra: "1" sends 1, "2" sends 5 and "3"
                // sends 3, so a course with kctype "2" opens with type 5. Any other kctype,
                // including null, does nothing.
                ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String kctype = courseBean.getKctype();
                        if ("1".equals(kctype)) {
                            Intent intent = new Intent(context, CourseVideoCourseDetailActivity.class);
                            intent.putExtra("vid", courseBean.getVid());
                            intent.putExtra("type", 1);
                            context.startActivity(intent);
                        }else if ("2".equals(kctype)){
                            Intent intent = new Intent(context, CourseVideoCourseDetailActivity.class);
                            intent.putExtra("vid", courseBean.getVid());
                            intent.putExtra("type", 5);
                            context.startActivity(intent);
                        }else if ("3".equals(kctype)){
                            Intent intent = new Intent(context, CourseVideoCourseDetailActivity.class);
                            intent.putExtra("vid", courseBean.getVid());
                            intent.putExtra("type", 3);
                            context.startActivity(intent);
                        }
                    }
                });
                // A tap on the whole row toggles the course's children. The arrow has its own
                // listener, so tapping the arrow opens details instead of toggling.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!courseBean.hasSubItem()) return;
                        // The position is read when the row is tapped, not when it is bound,
                        // because expanding or collapsing other courses shifts adapter positions
                        // after this row was bound.
                        int pos = holder.getAdapterPosition();
                        if (courseBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case CHAPTER:
                PackageChapterBean chapterBean = (PackageChapterBean) item;
                holder.setText(R.id.title,chapterBean.getChapter_title());
                break;
            case SECTION:
                final PackageSectionBean sectionBean=(PackageSectionBean) item;
                final RelativeLayout rlCourseType=holder.getView(R.id.rl_course_type);
                ConstraintLayout layout=holder.getView(R.id.rl_live_type);
                // Live and recorded sections use one layout with two panels, so each branch sets
                // both panels' visibility; a recycled holder may still show the other panel.
                if ("2".equals(sectionBean.getKctype())){//直播课
                    layout.setVisibility(View.VISIBLE);
                    rlCourseType.setVisibility(View.GONE);
                    // Clears the player listener that a recycled recorded-section holder may still
                    // carry, so tapping a live section does nothing.
                    holder.itemView.setOnClickListener(null);
                    TextView tvLiveTitle=holder.getView(R.id.tv_live_title);
                    TextView tvTime=holder.getView(R.id.tv_time);
                    TextView tvLiveStatus=holder.getView(R.id.tv_live_status);
                    // The title is dirOrder, a dot, sectionOrder, two spaces, then the video
                    // title: dir 2, section 3 and title Intro give "2.3  Intro".
                    tvLiveTitle.setText(sectionBean.getDirOrder()+"."+sectionBean.getSectionOrder()+"  "+sectionBean.getJielistBean().getVideo_title());
                    // A teacher name, when present, goes before the time label. broadcast_time
                    // goes through Long.parseLong, so it must be a decimal string; null or other
                    // text throws NumberFormatException while binding.
                    tvTime.setText((TextUtils.isEmpty(sectionBean.getJielistBean().getTeacher_name())? "直播时间: ":sectionBean.getJielistBean().getTeacher_name()+"  直播时间: ")+ MyTimeUtils.TimeStamp2date("MM月dd日  (EEE)  HH:mm", Long.valueOf(Long.parseLong(sectionBean.getJielistBean().getBroadcast_time()))));
                    // The current time in whole seconds is compared with broadcast_time and
                    // broadcast_endtime. Before the start the row shows not started, between start
                    // and end it shows live, and otherwise it shows ended or the playback label,
                    // depending on whether a playback URL exists.
                    if (System.currentTimeMillis()/1000<Long.parseLong(sectionBean.getJielistBean().getBroadcast_time())){
                        tvLiveStatus.setText("未开始");
                        tvLiveStatus.setTextColor(ContextCompat.getColor(context,R.color.color_33));
                        // Every status branch sets the compound drawables, so a recycled holder
                        // that last showed the live icon loses it.
                        tvLiveStatus.setCompoundDrawables(null,null,null,null);
                    }else if(System.currentTimeMillis()/1000>Long.parseLong(sectionBean.getJielistBean().getBroadcast_time())&&System.currentTimeMillis()/1000<Long.parseLong(sectionBean.getJielistBean().getBroadcast_endtime())){
                        tvLiveStatus.setText("正在直播");
                        tvLiveStatus.setTextColor(ContextCompat.getColor(context,R.color.theme));
                        Drawable drawableTop=context.getResources().getDrawable( R.mipmap.live_catalog_being);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its minimum size first; without bounds the icon would not show.
                        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                        tvLiveStatus.setCompoundDrawables(null,null,drawableTop,null);
                    }else {
                        if (TextUtils.isEmpty(sectionBean.getJielistBean().getLive_playback_url())){
                            tvLiveStatus.setText("已结束");
                            tvLiveStatus.setTextColor(ContextCompat.getColor(context,R.color.color_99));
                            tvLiveStatus.setCompoundDrawables(null,null,null,null);
                        }else
                        {
                            tvLiveStatus.setText("观看回放");
                            tvLiveStatus.setTextColor(ContextCompat.getColor(context,R.color.theme));
                            tvLiveStatus.setCompoundDrawables(null,null,null,null);
                        }

                    }
                }else{
                    layout.setVisibility(View.GONE);
                    rlCourseType.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_course_title,sectionBean.getDirOrder()+"."+sectionBean.getSectionOrder()+"  "+sectionBean.getJielistBean().getVideo_title());

                    TextView tvDuration=holder.getView(R.id.tv_duration);
                    ImageView ivSingleBuy=holder.getView(R.id.iv_single_buy);
                    ImageView ivIsBuy=holder.getView(R.id.iv_isbuy);
                    // Bought sections hide the single-purchase badge and get the play icon. The
                    // duration text changes to the studied label once a study record with a
                    // non-empty id exists.
                    if (sectionBean.getJielistBean().getIsBuy()==1){
                        ivSingleBuy.setVisibility(View.GONE);
                        ivIsBuy.setImageResource(R.mipmap.play_nosee);
                        tvDuration.setText(sectionBean.getJielistBean().getStudy() == null || TextUtils.isEmpty(sectionBean.getJielistBean().getStudy().getId()) ? sectionBean.getJielistBean().getDuration() : "已学");
                    }else {//未购买
                        tvDuration.setText(sectionBean.getJielistBean().getDuration());
                        // The single-purchase badge shows only for sections that are not bought
                        // and have is_single_buy equal to 1.
                        if (sectionBean.getJielistBean().getIs_single_buy()==1){
                            ivSingleBuy.setVisibility(View.VISIBLE);
                        }else {
                            ivSingleBuy.setVisibility(View.GONE);
                        }
                        ivIsBuy.setImageResource(R.mipmap.unpurchased_nosee);
                    }
                    // The listener is always attached, but it starts SectionPlayerActivity only
                    // when isBuy is 1 at tap time. Sections that are not bought ignore the tap.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (sectionBean.getJielistBean().getIsBuy()==1) {
                                Intent intent = new Intent(context, SectionPlayerActivity.class);
                                intent.putExtra("videoplay", sectionBean.getPlayVideoBean());
                                intent.putExtra("video_title", sectionBean.getVideo_title());
                                intent.putExtra("imageurl", sectionBean.getVideo_image());
                                context.startActivity(intent); }
                        }
                    });
                }
                break;
        }
    }
}
