/*
 * Draws one vote option row: a letter, the option text, a vote count and a percent bar. The flags
 * passed in at construction choose among three display states: results public, submitted but
 * unpublished, and still choosing. Colors come from each answer's choose and correct flags.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doxue.R;
import com.gensee.vote.VotePlayerAnswer;
import com.renraro.version.view.PercentLemon;

import java.util.List;

public class LiveVoteOptionsAdapter extends BaseQuickAdapter<VotePlayerAnswer, BaseViewHolder> {
    /**
     * Letters are picked by adapter position, and the array has eight entries, so only positions 0
     * to 7 have a letter.
     */
    private String[] option={"A","B","C","D","E","F","G","H"};
    private boolean isPublicResult;
    private boolean isPublic;
    private int total;//总人数
    private boolean isUserSubmit;//用户是否已提交投票
    private Context context;
    /**
     * The data list is the question's answers list, so choice flags changed elsewhere show up
     * after a refresh.
     */
    public LiveVoteOptionsAdapter(int layoutResId, @Nullable List<VotePlayerAnswer> data, Context context,boolean isPublicResult,boolean isPublic,int total,boolean isUserSubmit) {
        super(layoutResId, data);
        this.isPublic = isPublic;
        this.isPublicResult = isPublicResult;
        this.total=total;
        this.isUserSubmit=isUserSubmit;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VotePlayerAnswer item) {
        TextView tvTitle=helper.getView(R.id.tv_title);
        TextView tvOption=helper.getView(R.id.tv_option);
        PercentLemon lemon=helper.getView(R.id.percentlemon_progress);
        LinearLayout ll_result=helper.getView(R.id.ll_result);
        TextView tvSelectNum=helper.getView(R.id.tv_select_num);
        // Each answer's own vote count, shown as a number of people.
        tvSelectNum.setText(item.getTotal()+"人");
        lemon.setRawTextSize(16);
        // The bar shows this answer's share of all voters as 0 to 100. For example, 3 of 12 gives
        // 3/12*100 = 25.0. A zero on either side gives 0 instead of dividing.
        float percent=total==0||item.getTotal()==0 ? 0:(float)item.getTotal()/(float) total*100;
        lemon.setPercent(percent);
        tvOption.setText(option[helper.getAdapterPosition()]+".  ");
        tvTitle.setText(item.getM_strText());
        // When results are public, the count and bar are shown. A chosen option takes the fixed
        // highlight color and others take color_66, and a correct option then overrides both with
        // the theme color.
        if(isPublicResult){
            ll_result.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(item.isM_bChoose() ? Color.parseColor("#CE000C"):ContextCompat.getColor(context,R.color.color_66));
            tvOption.setTextColor(item.isM_bChoose() ? Color.parseColor("#CE000C"):ContextCompat.getColor(context,R.color.color_66));
            if(item.isM_bCorrect()){
                tvTitle.setTextColor(ContextCompat.getColor(context,R.color.theme));
                tvOption.setTextColor(ContextCompat.getColor(context,R.color.theme));
            }
        }else{
            // After submitting, the colors are the same as in the public state, but the count and
            // bar stay hidden.
            if(isUserSubmit){
                ll_result.setVisibility(View.GONE);
                tvTitle.setTextColor(item.isM_bChoose() ? Color.parseColor("#CE000C"):ContextCompat.getColor(context,R.color.color_66));
                tvOption.setTextColor(item.isM_bChoose() ? Color.parseColor("#CE000C"):ContextCompat.getColor(context,R.color.color_66));
                if(item.isM_bCorrect()){
                    tvTitle.setTextColor(ContextCompat.getColor(context,R.color.theme));
                    tvOption.setTextColor(ContextCompat.getColor(context,R.color.theme));
                }
            }else{
                // While the user is still choosing, the theme color marks the chosen options
                // instead of the correct ones.
                ll_result.setVisibility(View.GONE);
                if(item.isM_bChoose()){
                    tvTitle.setTextColor(ContextCompat.getColor(context,R.color.theme));
                    tvOption.setTextColor( ContextCompat.getColor(context,R.color.theme));
                }else{
                    tvTitle.setTextColor(ContextCompat.getColor(context,R.color.color_66));
                    tvOption.setTextColor( ContextCompat.getColor(context,R.color.color_66));
                }
            }
        }

    }
}
