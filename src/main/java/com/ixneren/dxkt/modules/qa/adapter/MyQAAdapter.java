/*
 * Binds the user's own questions in two row layouts: item type 0 uses the course layout and type 1
 * the teacher layout. Both show title and creation date. Type 0 adds tag name and answer count,
 * and a tap on the section calls goSectionCourse. Type 1 shows the text with its first image, a
 * status label and elapsed time, and an urge button that calls goUrge. The listener comes from
 * setListener and must be set before any of these taps.
 */
package com.ixneren.dxkt.modules.qa.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.common.utils.StringUtils;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.qa.bean.QaListBean;
import com.example.doxue.R;

import java.util.ArrayList;
import java.util.List;

public class MyQAAdapter extends BaseMultiItemQuickAdapter<MyQAMultipleItem, BaseViewHolder> {

  private OnListener onListener;
  private Context context;

  public MyQAAdapter(List<MyQAMultipleItem> data, Context context) {
    super(data);
    addItemType(0, R.layout.item_my_qa_course);
    addItemType(1, R.layout.item_my_qa_teacher);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, final MyQAMultipleItem item) {
    // Every item's data is cast to QuestionListBean, whichever view type it has.
    QaListBean.DataBean.QuestionListBean itemData = (QaListBean.DataBean.QuestionListBean) item.getData();

    TextView title = helper.getView(R.id.tv_title);
    TextView time = helper.getView(R.id.tv_time);
    time.setText(MyTimeUtils.TimeStamp2date("yyyy-MM-dd", Long.parseLong(itemData.getCtime())));
    title.setText(itemData.getTitle());

    // The view type comes from each MyQAMultipleItem and must match one of the two addItemType
    // keys.
    switch (helper.getItemViewType()) {
      case 0: {
        TextView answerCount = helper.getView(R.id.tv_answer_count);
        TextView section = helper.getView(R.id.tv_section_name);

        section.setText(itemData.getTag_type_name());
        answerCount.setText("已收到" + itemData.getAnswer_count() + "条回答");
        section.setOnClickListener(v -> onListener.goSectionCourse(itemData.getVideo_id(), itemData.getSection_id()));
      }
      break;
      case 1: {

        TextView answerTime = helper.getView(R.id.tv_answer_time);
        TextView urgeAnswer = helper.getView(R.id.tv_urge_answer);
        TextView tvTagName = helper.getView(R.id.tv_tag_name);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivContent = helper.getView(R.id.iv_content);
        String content;
        //判断是否带图片
        if (itemData.getContent().contains("<img")) {
          ivContent.setVisibility(View.VISIBLE);
          ArrayList<String> imageList = StringUtils.getImgSrc(itemData.getContent());
          // The first src is loaded only when the list is non-null, non-empty and its first entry
          // is not empty.
          if (imageList != null && imageList.size() != 0 && !TextUtils.isEmpty(imageList.get(0)))
            ImageLoader.load(context, imageList.get(0), ivContent);
          content = itemData.getContent().replaceAll("<(.*?)>", "");
        } else {
          ivContent.setVisibility(View.GONE);
          content = itemData.getContent();
        }
        tvContent.setText(content);
        tvTagName.setText(itemData.getTag_type_name());
        // The status is a string code; a value other than "1", "2" or "3" leaves tvStatus,
        // answerTime and urgeAnswer as they were.
        switch (itemData.getStatus()) {
          case "1": {
            tvStatus.setText("待解答");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_33));
            // Elapsed time is now in seconds minus ctime, so ctime is read as Unix seconds here.
            answerTime.setText("已过" + MyTimeUtils.secondTodata(System.currentTimeMillis() / 1000 - Long.parseLong(itemData.getCtime())) + "还未收到回答/");
            // Whole minutes of at least 60 means one hour or more: 3599 s gives 59 and hides the
            // button, while 3600 s gives 60 and shows it if is_asked is 0.
            if ((System.currentTimeMillis() / 1000 - Long.parseLong(itemData.getCtime())) / 60 >= 60) {
              if (itemData.getIs_asked() == 0) urgeAnswer.setVisibility(View.VISIBLE);
              else urgeAnswer.setVisibility(View.GONE);
            } else urgeAnswer.setVisibility(View.GONE);
          }

          break;
          case "2": {
            tvStatus.setText("已关闭");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_99));
            // For a closed question the answer's own time is used when answer_info exists;
            // otherwise the question's ctime is used.
            answerTime.setText("提问" + MyTimeUtils.secondTodata(System.currentTimeMillis()/1000 -
              (itemData.getAnswer_info()==null?Long.parseLong(itemData.getCtime()):Long.parseLong(itemData.getAnswer_info().getAnswer_ctime()))) + "后收到回答/");
            urgeAnswer.setVisibility(View.GONE);

          }
          break;
          case "3": {
            tvStatus.setText("在沟通");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_33));
            answerTime.setText("提问" + MyTimeUtils.secondTodata(System.currentTimeMillis() / 1000 - Long.parseLong(itemData.getCtime())) + "后收到回答/");
            urgeAnswer.setVisibility(View.GONE);
          }
          break;

        }
        // The button hides itself before goUrge is called, so the same question cannot be urged
        // twice from this row.
        urgeAnswer.setOnClickListener(v -> {
          urgeAnswer.setVisibility(View.GONE);
          onListener.goUrge(((QaListBean.DataBean.QuestionListBean) item.getData()).getId());
        });
      }

      break;
    }
  }

  public void setListener(OnListener onListener) {
    this.onListener = onListener;
  }

  /**
   * Callbacks for row taps, supplied by the screen that owns the list.
   */
  public interface OnListener {
    void goUrge(String questionId);

    void goSectionCourse(String videoId, String sectionId);
  }
}
