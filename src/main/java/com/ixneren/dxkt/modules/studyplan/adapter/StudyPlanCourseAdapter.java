/*
 * Binds study-plan course cards, each with a collapsible list of its sections. convert loads the
 * cover and writes the title, content, section count and time. It shows or hides the section block
 * from the item's isOpen flag. Tapping the arrow flips that flag and has the adapter rebind the
 * row, so the open state lives in the bean and survives recycling. The section block is a nested
 * RecyclerView that gets a fresh StudyPlanCourseSectionAdapter on every bind.
 */
package com.ixneren.dxkt.modules.studyplan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.component.view.RoundBackgroundColorSpan;
import com.ixneren.dxkt.modules.studyplan.domain.StudyPlanCourseBean;
import com.example.doxue.R;

import java.util.List;

public class StudyPlanCourseAdapter extends BaseQuickAdapter<StudyPlanCourseBean, BaseViewHolder> {
    private Context context;

    public StudyPlanCourseAdapter(int layoutResId, @Nullable List<StudyPlanCourseBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyPlanCourseBean item) {

        ImageView imageView = helper.getView(R.id.image_cover);
        ImageView ivarrow = helper.getView(R.id.iv_arrow);
        ivarrow.setTag(helper.getAdapterPosition());
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTimeCount = helper.getView(R.id.tv_time_count);
        TextView tvStart = helper.getView(R.id.tv_status);
        RecyclerView recyclerView = helper.getView(R.id.recycleview);
        LinearLayout llsection = helper.getView(R.id.ll_section);


        // The cover is only loaded for a non-empty URL, with rounded corners, a default image and
        // RGB_565 decoding.
        if (!TextUtils.isEmpty(item.getImageurl())) {
            RequestOptions override = new RequestOptions()
                    .optionalTransform(new GlideRoundTransform(10, 0, GlideRoundTransform.CornerType.ALL))
                    .error(R.mipmap.image_default)
                    .placeholder(R.mipmap.image_default)
                    .format(DecodeFormat.PREFER_RGB_565);
            Glide.with(context).load(item.getImageurl())
                    .apply(override)
                    .into(imageView);
        }


        // Rows at even adapter positions prefix the title with a 未购买 badge. For a title T, the
        // text becomes 未购买T and the rounded span covers indices 0 to 3, exactly the three badge
        // characters. Odd positions show the plain title.
        if (helper.getAdapterPosition() % 2 == 0) {
            SpannableString spannableString = new SpannableString("未购买" + item.getTitle());
            spannableString.setSpan(new RoundBackgroundColorSpan(context, R.color.color_99, "未购买", 22, R.color.white, 0, 10), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
        } else {
            tvTitle.setText(item.getTitle());
        }

        tvContent.setText(item.getContent());
        // The section count and time are joined by two spaces.
        tvTimeCount.setText(item.getSection_count() + "  " + item.getTime());

        if (item.isOpen()) {
            llsection.setVisibility(View.VISIBLE);
        } else {
            llsection.setVisibility(View.GONE);
        }

        ivarrow.setImageResource(item.isOpen() ? R.mipmap.plan_open : R.mipmap.plan_close);
        // The click reads the adapter position when it happens, not at bind time.
        // notifyItemChanged reruns convert, which reapplies both the section visibility and the
        // arrow icon from the new isOpen value.
        ivarrow.setOnClickListener(v->{
            if(item.isOpen()){
                item.setOpen(false);
                ivarrow.setImageResource(R.mipmap.plan_open);
            }else{
                item.setOpen(true);
                ivarrow.setImageResource(R.mipmap.plan_close);
            }
            notifyItemChanged(helper.getAdapterPosition());
        });

        // A new layout manager and section adapter are set on each bind, so a recycled row shows
        // this item's own sections.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new StudyPlanCourseSectionAdapter(R.layout.item_study_plan_course_section,item.getSectionBeans(),context));

    }
}
