/*
 * Renders one row for each fellow learner: a masked nickname, an avatar, a progress percentage
 * shown as text and on a progress bar, and an optional comment. The percentage comes from the
 * learned count, which arrives as a numeric string, and the total count. The comment block is
 * hidden when there is no comment. Images load with the context held by the base adapter.
 */
package com.ixneren.dxkt.modules.mycourse.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.ImageLoader;
import com.example.doxue.R;
import com.renraro.cuplmba.utils.LearnTogetherData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TogetherLearnAdapter extends BaseQuickAdapter<LearnTogetherData.DataBean, BaseViewHolder> {

    public TogetherLearnAdapter(@LayoutRes int layoutResId, @Nullable List<LearnTogetherData.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnTogetherData.DataBean item) {
        CircleImageView mCiHead = helper.getView(R.id.cimg_head);
        TextView mTvNickName = helper.getView(R.id.tv_nickname);
        TextView mTvProgress = helper.getView(R.id.tv_progress);
        ProgressBar mProgressBar = helper.getView(R.id.progressBar);
        TextView togetherNoteTextView = helper.getView(R.id.togetherNoteTextView);
        LinearLayout togetherCommentLinearLayout = helper.getView(R.id.togetherCommentLinearLayout);
        TextView togetherCommentTextView = helper.getView(R.id.togetherCommentTextView);
        String uname = item.getUname();
        // Masks the name so that at most its first and last characters show. "Alice" becomes
        // "A***e", "Al" becomes "A***" and a one-character name becomes "*". An empty name is left
        // as it is, and a null name stays null.
        if (uname != null) {
            if (uname.length() > 2) {
                uname = uname.substring(0, 1) + "***" + uname.substring(uname.length() - 1, uname.length());
            } else if (uname.length() == 2) {
                uname = uname.substring(0, 1) + "***";
            } else if (uname.length() == 1) {
                uname = "*";
            }
        }
        String learnedNum = item.getLearned_count();
        int videoNum = item.getTotal_count();
        String headImg = item.getHeadimg();
        item.getNote();
        String nickName = uname;
        String comment = item.getComment();
        // The block is switched both ways, so a reused row does not keep the visibility it had for
        // the previous item.
        if (TextUtils.isEmpty(comment)){
            togetherCommentLinearLayout.setVisibility(View.GONE);
        }else {
            togetherCommentLinearLayout.setVisibility(View.VISIBLE);
        }
        // Integer percent, rounded down: 7 of 20 gives 700 / 20 = 35. A total of 0 gives 0 instead
        // of dividing by zero. learned_count must parse as an int, or the bind throws
        // NumberFormatException.
        int percent = videoNum == 0 ? 0 : (Integer.parseInt(learnedNum) * 100) / videoNum;
        // An empty avatar URL skips the load, so the view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(headImg)) {
            ImageLoader.load(mContext, headImg, mCiHead);
        }
        mTvNickName.setText(nickName);
        mTvProgress.setText("学习进度：" + percent + "%");
        mProgressBar.setProgress(percent);
        togetherCommentTextView.setText(comment);
    }
}
