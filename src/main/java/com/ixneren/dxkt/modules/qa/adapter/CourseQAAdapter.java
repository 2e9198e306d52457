/*
 * Binds each question row of a course Q&A list: nickname, title, a preview of the first answer,
 * answer and like counts, avatar and date. Tapping the like icon updates the item and the row at
 * once, then setZan sends the change. If that request fails, setZan reverses the change on the
 * item and redraws the whole list. Both the click handler and the error callback change the bound
 * item objects, and convert reads them back on every rebind.
 */
package com.ixneren.dxkt.modules.qa.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.view.RoundBackgroundColorSpan;
import com.ixneren.dxkt.modules.qa.bean.CourseQAListBean;
import com.example.doxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseQAAdapter extends BaseQuickAdapter<CourseQAListBean.DataBean, BaseViewHolder> {

  /**
   * Used for Glide loads and for building the badge span; it is set once in the constructor.
   */
  private Context context;

  public CourseQAAdapter(@LayoutRes int layoutResId, @Nullable List<CourseQAListBean.DataBean> data, Context context) {
    super(layoutResId, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, CourseQAListBean.DataBean item) {
    TextView tvTime = helper.getView(R.id.tv_time);
    helper.setText(R.id.tv_nickname, item.getUser_name());
    TextView title = helper.getView(R.id.tv_title);
    TextView answer = helper.getView(R.id.tv_answer);
    TextView tvCommentNum = helper.getView(R.id.tv_comment_num);
    TextView tvZanNum = helper.getView(R.id.tv_zan_num);
    tvCommentNum.setText(item.getQst_comment_count() + "条回答");
    tvZanNum.setText(item.getQst_help_count() + "人点赞");
    ImageView ivZan = helper.getView(R.id.iv_zan);
    // Only is_help equal to 1 counts as liked; any other value shows the unliked icon.
    ivZan.setImageResource(item.getIs_help() == 1 ? R.mipmap.item_course_qa_zan_f : R.mipmap.item_course_qa_zan_n);
    // A new listener is set on each bind because rows are recycled, and the lambda uses this
    // bind's item and views. The row changes before the request is sent. qst_help_count must be a
    // decimal integer string, or parseInt throws.
    ivZan.setOnClickListener(v -> {
      if (item.getIs_help() == 1) {
        item.setIs_help(0);
        ivZan.setImageResource(R.mipmap.item_course_qa_zan_n);
        // Example: count "5" with is_help 1 becomes "4", and type "2" is sent to withdraw the
        // like.
        item.setQst_help_count((Integer.parseInt(item.getQst_help_count()) - 1) + "");
        tvZanNum.setText(item.getQst_help_count() + "人点赞");
        setZan(item, "2");
      } else {
        item.setIs_help(1);
        ivZan.setImageResource(R.mipmap.item_course_qa_zan_f);
        item.setQst_help_count((Integer.parseInt(item.getQst_help_count()) + 1) + "");
        tvZanNum.setText(item.getQst_help_count() + "人点赞");
        setZan(item, "1");
      }
    });
    // A null list and an empty list both hide the preview. The text is also cleared so a recycled
    // row keeps no old answer.
    if (item.getQst_comments() == null || item.getQst_comments().size() == 0) {
      answer.setVisibility(View.GONE);
      answer.setText("");
    } else {
      answer.setVisibility(View.VISIBLE);
      String a = item.getQst_comments().get(0).getUser_name() + ":" + item.getQst_comments().get(0).getQst_description();

      // Only the first comment is previewed, with image tags removed. The lazy (.*?) stops at the
      // nearest />, so two tags are removed one by one and the text between them stays.
      String newText = "最新" + item.getQst_comments().get(0).getUser_name() + "的回答：" + item.getQst_comments().get(0).getQst_description().replaceAll("<img src(.*?)/>", "");
      SpannableString mSpannableString = new SpannableString(newText);
      // The span covers indices 0 to 2, which is exactly the two-character prefix added above, so
      // the badge frames that prefix and not the user name.
      mSpannableString.setSpan(new RoundBackgroundColorSpan(context, R.color.theme_30, "最新", 24f, R.color.theme, 0f, 20f),
        0,
        2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      answer.setText(mSpannableString);
    }

    // A null or empty title falls back to the description with its image tags removed, so the
    // description must then be non-null.
    title.setText(TextUtils.isEmpty(item.getQst_title()) ? item.getQst_description().replaceAll("<img src(.*?)/>", "") : item.getQst_title());

    CircleImageView avatar = helper.getView(R.id.img_header);
    // Both branches call Glide, so a recycled avatar is always replaced, either by the user's
    // image or by the default head.
    if(!TextUtils.isEmpty(item.getUser_headimg())){
      Glide.with(context).load(item.getUser_headimg())
        .into(avatar);
    }else{
      Glide.with(context).load(R.mipmap.head)
        .into(avatar);

    }
    // ctime must parse as a long. It is passed to MyTimeUtils with the dashed year-month-day
    // pattern.
    tvTime.setText(MyTimeUtils.TimeStamp2date("yyyy-MM-dd", Long.parseLong(item.getCtime())));
  }

  /**
   * Sends a like (type "1") or unlike (type "2") for the item's id, with the uid of the stored
   * user. The work runs on the io scheduler, and the result is handled on the main thread, where
   * the adapter may be changed.
   */
  private void setZan(CourseQAListBean.DataBean item, String type) {
    String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
    RetrofitSingleton
      .getInstance()
      .getsApiService()
      .setQAHelp(uid, item.getId(), type)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(o -> {

      }, throwable -> {
        // 没有点成: 赞和赞数恢复原样
        item.setIs_help("1".equals(type) ? 0 : 1);
        // This reverses the step already shown: after a failed like, 6 becomes 5 and is_help goes
        // back to 0. notifyDataSetChanged rebinds every row, so the icon and count are redrawn
        // from the restored item. The success callback does nothing because the row already shows
        // the new state.
        item.setQst_help_count((Integer.parseInt(item.getQst_help_count()) + ("1".equals(type) ? -1 : 1)) + "");
        notifyDataSetChanged();
      });
  }
}
