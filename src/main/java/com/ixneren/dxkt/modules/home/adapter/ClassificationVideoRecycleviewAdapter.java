/*
 * Renders one home-page category per outer row: the category tag as a heading and a horizontally
 * scrolling nested list of its courses, each card showing a rounded cover, title, price label and
 * learner count. Each outer bind builds a fresh inner BaseQuickAdapter over the category's course
 * list. It also attaches a load-more footer whose click reports the outer row position to the
 * LoadMoreListener given through setLoadMoreListener. Tapping a course maps its kctype to a
 * detail-page type, opens CourseVideoCourseDetailActivity with the course id, and records a Matomo
 * impression.
 */
package com.ixneren.dxkt.modules.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.ixneren.dxkt.modules.coursecenter.domain.CourseCenterBean;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.home.domain.HomeClassfiyCourseBean;
import com.ixneren.dxkt.modules.home.ui.RecycleviewItemLiveDecoration;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;

import java.util.List;

import org.piwik.sdk.extra.TrackHelper;

public class ClassificationVideoRecycleviewAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HomeClassfiyCourseBean, com.chad.library.adapter.base.BaseViewHolder> {

    private Context context;
    /**
     * Set from outside through setLoadMoreListener; the footer click handler calls it with the
     * outer row's adapter position.
     */
    private LoadMoreListener loadMoreListener;

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public ClassificationVideoRecycleviewAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, final HomeClassfiyCourseBean item) {
        // Stops RecyclerView from returning this holder to its pool for reuse at other positions,
        // so each category row keeps the nested list view built for it.
        helper.setIsRecyclable(false);
        TextView tv_title = helper.getView(R.id.tv_title);
        if (item != null && item.getTag() != null) {
            tv_title.setText(item.getTag());
        } else {
            tv_title.setText("");
        }

        RecyclerView recycleview = helper.getView(R.id.classify_video_recycleview_mb_recycleview);
        // A new horizontal layout manager is set on each bind, so the course cards scroll sideways
        // within the row.
        recycleview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        float dimension = context.getResources().getDimension(R.dimen.card_margin_topbottom);
        float dimensionLR = context.getResources().getDimension(R.dimen.card_margin_leftright);

        recycleview.addItemDecoration(new RecycleviewItemLiveDecoration((int) dimension, (int) dimensionLR, (int) dimension));

        if (item.getData() == null) return;
        if (item == null) return;
        // Inside this inner convert, item is the course being drawn; the click listener further
        // down refers instead to the outer category item.
        BaseQuickAdapter<CourseCenterBean.DataBean.ItemsBean, com.chad.library.adapter.base.BaseViewHolder> adapter = new BaseQuickAdapter<CourseCenterBean.DataBean.ItemsBean, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_classify_course, item.getData()) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final CourseCenterBean.DataBean.ItemsBean item) {
                ImageView imageView = helper.getView(R.id.image_cover);
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tv_buy_num = helper.getView(R.id.tv_buy_num);
                // Covers get top corners rounded by 12 and prefer RGB_565 decoding, which uses 2
                // bytes per pixel instead of 4. The default mipmap serves as placeholder and error
                // image, and it is loaded directly when there is no URL.
                if (!TextUtils.isEmpty(item.getMiddle_img())) {
                    RequestOptions options = new RequestOptions();
                    options.optionalTransform( new GlideRoundTransform( 12,0, GlideRoundTransform.CornerType.TOP ));
                    options.error(R.mipmap.image_default);
                    options.placeholder(R.mipmap.image_default);
                    options.format(DecodeFormat.PREFER_RGB_565);
                    Glide.with(context)
                            .load(item.getMiddle_img())
                            .apply(options)
                            .into(imageView);

                }else{
                    Glide.with(context)
                            .load(R.mipmap.image_default)
                            .into(imageView);
                }
                tv_title.setText(item.getTitle());
                // Label precedence: a bought course shows the purchased label. Otherwise is_tlimit
                // "1" selects t_price and any other value selects v_price. Only the literal
                // strings "0", "0.0" and "0.00" count as free, so "0.000" would print as a price.
                if ("1".equals(item.getIs_buy())) {
                    tv_price.setText("已购买");
                    tv_price.setTextColor(ContextCompat.getColor(context, R.color.color_66));
                } else {
                    if ("1".equals(item.getIs_tlimit())) {
                        if ("0".equals(item.getT_price()) || "0.0".equals(item.getT_price()) || "0.00".equals(item.getT_price())) {
                            tv_price.setText("免费");
                            tv_price.setTextColor(ContextCompat.getColor(context, R.color.color_free));
                        } else {
                            tv_price.setText("¥ " + item.getT_price());
                            tv_price.setTextColor(ContextCompat.getColor(context, R.color.color_fb));
                        }
                    } else {
                        if ("0".equals(item.getV_price()) || "0.0".equals(item.getV_price()) || "0.00".equals(item.getV_price())) {
                            tv_price.setText("免费");
                            tv_price.setTextColor(ContextCompat.getColor(context, R.color.color_free));
                        } else {
                            // A non-zero but empty v_price falls back to t_price: with is_tlimit
                            // "0", v_price "" and t_price "99", the label reads "¥ 99".
                            if (TextUtils.isEmpty(item.getV_price())) {
                                tv_price.setText("¥ " + item.getT_price());
                            } else {
                                tv_price.setText("¥ " + item.getV_price());
                            }
                            tv_price.setTextColor(ContextCompat.getColor(context, R.color.color_fb));
                        }
                    }
                }

                // Uses the sold count that includes virtual sales, followed by the learned-count
                // suffix.
                tv_buy_num.setText(item.getSold_count_with_virtual() + "人已学");

            }
        };
        // The footer is inflated on each bind, and its click reports helper.getAdapterPosition(),
        // the outer row's current position, so the listener knows which category asked for more.
        View view = LayoutInflater.from(context).inflate(R.layout.home_load_more, null, true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreListener.loadMoreInfo(helper.getAdapterPosition());
            }
        });
        // Index 0 puts this view first in the footer container, and the horizontal orientation
        // lays the footer out beside the last course card.
        adapter.addFooterView(view, 0, LinearLayout.HORIZONTAL);

        recycleview.setAdapter(adapter);

        adapter.setNewData(item.getData());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                Intent intent = new Intent(MyApplication.getContext(), CourseVideoCourseDetailActivity.class);
                // i indexes this category's course list, so the id comes from the tapped course.
                intent.putExtra("vid", item.getData().get(i).getId());

                // map the course kind to the detail page type
                switch (item.getData().get(i).getKctype()) {
                    // Kind to type: "0" gives 4, "1" gives 1, "2" gives 5, "3" gives 3, "5" gives
                    // 2. Any other kind, such as "4", opens nothing but still reaches the tracking
                    // call below.
                    case "0":
                        intent.putExtra("type", 4);
                        ClassificationVideoRecycleviewAdapter.this.context.startActivity(intent);
                        break;
                    case "1":
                        intent.putExtra("type", 1);
                        ClassificationVideoRecycleviewAdapter.this.context.startActivity(intent);
                        break;
                    case "2":
                        intent.putExtra("type", 5);
                        ClassificationVideoRecycleviewAdapter.this.context.startActivity(intent);
                        break;
                    case "3":
                        intent.putExtra("type", 3);
                        ClassificationVideoRecycleviewAdapter.this.context.startActivity(intent);
                        break;
                    case "5":
                        intent.putExtra("type", 2);
                        ClassificationVideoRecycleviewAdapter.this.context.startActivity(intent);
                        break;
                    default:
                }

                //Matomo 统计首页课程点击
                TrackHelper.track().impression("首页-" + item.getTag() + "-进入课程").piece(item.getData().get(i).getTitle()).with(MyApplication.getInstance().getTracker());

            }
        });

    }

    /**
     * Implemented by the host to load more courses for the category row at the given outer adapter
     * position.
     */
    public interface  LoadMoreListener{
        void loadMoreInfo(int position);
    }

}
