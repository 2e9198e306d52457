/*
 * Fills one row of a study-time leaderboard for each user entry. convert picks the name to show.
 * For ranks 1 to 3 it shows a medal image, and for any other rank it shows the plain number. It
 * then loads the avatar and formats the total and daily-average study times through toHours, which
 * turns a count of seconds into hours with one decimal place.
 */
package com.ixneren.dxkt.modules.mycourse.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.mycourse.domain.MyLearnRankRecycleviewData;
import com.example.doxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyLearnRankAdapter extends BaseQuickAdapter<MyLearnRankRecycleviewData.DataBean.UserTopTenBean,BaseViewHolder> {

    private Context context;

    public MyLearnRankAdapter(@LayoutRes int layoutResId, @Nullable List<MyLearnRankRecycleviewData.DataBean.UserTopTenBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLearnRankRecycleviewData.DataBean.UserTopTenBean item) {
        TextView tvrank = helper.getView(R.id.tv_rank);
        TextView name = helper.getView(R.id.tv_name);
        TextView learntime = helper.getView(R.id.tv_learntime);
        TextView learnTimeAvg = helper.getView(R.id.tv_learntime_avg);
        CircleImageView head = helper.getView(R.id.iv_head);
        ImageView imgRank = helper.getView(R.id.iv_rank);
        // Uses the phone number when the user name is null or empty.
        name.setText(TextUtils.isEmpty(item.getUname()) ? item.getPhone() : item.getUname());
        int rank = item.getRank();
        // Ranks 3, 2 and 1 each set their own medal image and hide the text. Every other value, 0
        // and negatives included, hides the image and shows the number as text. Each branch sets
        // both views, because a reused row would otherwise keep the last item's visibility.
        if (rank != 3) {
            if (rank != 2) {
                if (rank != 1) {
                    imgRank.setVisibility(View.GONE);
                    tvrank.setVisibility(View.VISIBLE);
                    tvrank.setText(rank + "");
                } else {
                    imgRank.setVisibility(View.VISIBLE);
                    tvrank.setVisibility(View.GONE);
                    imgRank.setImageResource(R.mipmap.rank_1);
                }
            } else {
                imgRank.setVisibility(View.VISIBLE);
                tvrank.setVisibility(View.GONE);
                imgRank.setImageResource(R.mipmap.rank_2);
            }
        } else {
            imgRank.setVisibility(View.VISIBLE);
            tvrank.setVisibility(View.GONE);
            imgRank.setImageResource(R.mipmap.rank_3);
        }
        ImageLoader.load(context,item.getHeadimg(),head);
        // study_time must parse as a whole number of seconds. A null, empty or non-numeric string
        // throws NumberFormatException, and this row is not finished binding.
        learntime.setText(toHours(Long.valueOf(Long.parseLong(item.getStudy_time()))) + "h");
        learnTimeAvg.setText("平均每天" + toHours(Long.valueOf(Long.parseLong(item.getStudy_time_avg()))) + "h");

    }

    /**
     * Converts seconds to hours and counts only whole minutes. For 5430 s, shi is 1 and yu is
     * (5430 - 3600) / 60 = 30, so the result is 1 + 30/60, formatted as "1.5". Leftover seconds
     * are dropped before rounding to one decimal place. The format uses the default locale, so the
     * decimal mark can be a comma.
     */
    public String toHours(Long ss) {
        int shi = (int) (ss / 3600);
        int yu = (int) ((ss - shi * 3600) / 60);
        return String.format("%.1f", (shi + yu / 60d));
    }
}
