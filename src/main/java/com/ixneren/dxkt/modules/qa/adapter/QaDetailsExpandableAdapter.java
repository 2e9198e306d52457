/*
 * Shows the answers to one question as a two-level list: each level-0 row is an answer, and each
 * level-1 row is one of that answer's follow-up questions, which has its own nested list of
 * replies. convert binds a row by its view type. Answer rows can expand or collapse their
 * follow-ups and toggle a like. The like is shown at once, sent to the server in setZan, and
 * reverted if the request fails. Taps on either row type go out through DetailsListener, which
 * must be set before rows are clicked.
 */
package com.ixneren.dxkt.modules.qa.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.view.RoundBackgroundColorSpan;
import com.ixneren.dxkt.modules.qa.bean.InputCommentBean;
import com.ixneren.dxkt.modules.qa.bean.QaDetailsLevelOne;
import com.ixneren.dxkt.modules.qa.bean.QaListBean;
import com.ixneren.dxkt.modules.qa.bean.QaDetailsLevelTwo;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Entities in the list must report item type 0 or 1. A type-0 entity is cast to QaDetailsLevelOne
 * and a type-1 entity to QaDetailsLevelTwo, so any other pairing throws ClassCastException.
 */
public class QaDetailsExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = "QaDetailsExpandableAdapter";
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Used for image loading, span resources and the nested layout manager.
     */
    private Context context;
    /**
     * Handlers call this without a null check, so a row tap before setOnDetailsListener throws
     * NullPointerException.
     */
    private DetailsListener detailsListener;

    public QaDetailsExpandableAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        this.context = context;
        //注册一级、二级条目布局
        addItemType(TYPE_LEVEL_0, R.layout.item_qadetails_expandable_lv0);
        // Each type id is mapped to its layout here; convert switches on the same ids to pick the
        // binding.
        addItemType(TYPE_LEVEL_1, R.layout.item_qadetails_expandable_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0://一级
                final QaDetailsLevelOne qaDetailsLevelOne = (QaDetailsLevelOne) item;
                //绑定一级标题
                TextView tv_nickname = holder.getView(R.id.tv_nickname);
                TextView tv_ctime = holder.getView(R.id.tv_ctime);
                TextView tv_title = holder.getView(R.id.tv_title);
                final TextView tv_answer = holder.getView(R.id.tv_answer);
                final TextView tv_comment_num = holder.getView(R.id.tv_comment_num);
                final TextView tv_zan_num = holder.getView(R.id.tv_zan_num);
                CircleImageView iv_header = holder.getView(R.id.iv_header);
                LinearLayout ll_comment = holder.getView(R.id.ll_comment);
                final ImageView iv_zan = holder.getView(R.id.iv_zan);
                tv_nickname.setText(qaDetailsLevelOne.getData().getOwd_answer_name());
                // The answer time must be a numeric string, or parseLong throws
                // NumberFormatException and binding fails.
                tv_ctime.setText(MyTimeUtils.TimeStamp2date("yyyy-MM-dd HH:mm", Long.parseLong(qaDetailsLevelOne.getData().getOwd_answer_ctime())));
                tv_title.setText(qaDetailsLevelOne.getData().getOwd_answer_desc());
                tv_zan_num.setText(qaDetailsLevelOne.getData().getOwd_answer_zan_count() + "人点赞");
                tv_comment_num.setText(qaDetailsLevelOne.getData().getOwd_zhuiwen_count() + "条评论");
                if (TextUtils.isEmpty(qaDetailsLevelOne.getData().getOwd_answer_image())) {
                    ImageLoader.load(context, R.drawable.defaultuser, iv_header);
                } else {
                    ImageLoader.load(context, qaDetailsLevelOne.getData().getOwd_answer_image(), iv_header);
                }
                // With no follow-ups the preview line is hidden and its text cleared. This matters
                // because recycled holders may still show a previous row's preview.
                if (qaDetailsLevelOne.getData().getOwd_zhuiwens() == null || qaDetailsLevelOne.getData().getOwd_zhuiwens().size() == 0) {
                    tv_answer.setVisibility(View.GONE);
                    tv_answer.setText("");
                } else {
                    tv_answer.setVisibility(View.VISIBLE);
                    String content = (qaDetailsLevelOne.getData().getOwd_zhuiwens().get(0)).getOwd_z_question_desc();
                    // The non-greedy pattern strips each inline img tag separately, so text
                    // between two images is kept. The two-character label is prepended so the span
                    // below covers exactly indices 0 to 2.
                    SpannableString sb = new SpannableString("最新" + content.replaceAll("<img src(.*?)/>", ""));
                    sb.setSpan(new RoundBackgroundColorSpan(context, R.color.theme_30, "最新", 24,
                                    R.color.theme, 0, 20),
                            0, 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_answer.setText(sb);
                }
                // State 1 means the current user has liked this answer; any other value shows the
                // unliked icon.
                iv_zan.setImageResource(qaDetailsLevelOne.getData().getOwd_answer_zan_state() == 1 ? R.mipmap.qa_answer_zan_f : R.mipmap.qa_answer_zan_n);

                // The model, icon and count are updated before the request so the tap feels
                // immediate. setZan undoes the model change if the server call fails. For example,
                // state 0 with count 5 becomes state 1 with count 6.
                iv_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (qaDetailsLevelOne.getData().getOwd_answer_zan_state() == 1) {
                            //已赞，点赞数减一
                            qaDetailsLevelOne.getData().setOwd_answer_zan_state(0);
                            iv_zan.setImageResource(R.mipmap.qa_answer_zan_n);
                            qaDetailsLevelOne.getData().setOwd_answer_zan_count(qaDetailsLevelOne.getData().getOwd_answer_zan_count() - 1);
                            tv_zan_num.setText(qaDetailsLevelOne.getData().getOwd_answer_zan_count() + "人点赞");
                        } else {
                            //未赞，点赞数加一
                            qaDetailsLevelOne.getData().setOwd_answer_zan_state(1);
                            iv_zan.setImageResource(R.mipmap.qa_answer_zan_f);
                            qaDetailsLevelOne.getData().setOwd_answer_zan_count(qaDetailsLevelOne.getData().getOwd_answer_zan_count() + 1);
                            tv_zan_num.setText(qaDetailsLevelOne.getData().getOwd_answer_zan_count() + "人点赞");
                        }
                        setZan(qaDetailsLevelOne.getData());
                    }
                });
                // The position is read at click time, not at bind time, because expanding or
                // collapsing shifts the rows below. The trailing 0 marks the id as an answer id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        // The adapter position less one is passed on as the row index.
                        detailsListener.submitCommentListener(new InputCommentBean(pos - 1, qaDetailsLevelOne.getData().getOwd_answer_id(), 0));
                    }
                });
                // The row's current adapter position is passed to the library's expand or
                // collapse. Those calls insert or remove this answer's sub-items directly after
                // it.
                ll_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (qaDetailsLevelOne.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            // A follow-up row takes its nickname and avatar from the QaDetailsLevelTwo item itself
            // rather than from its data bean.
            case TYPE_LEVEL_1://二级
                final QaDetailsLevelTwo qaDetailsLevelTwo = (QaDetailsLevelTwo) item;
                TextView tv_nickname1 = holder.getView(R.id.tv_nickname);
                TextView tv_ctime1 = holder.getView(R.id.tv_ctime);
                TextView tv_title1 = holder.getView(R.id.tv_title);
                CircleImageView iv_header1 = holder.getView(R.id.iv_header);
                tv_nickname1.setText(qaDetailsLevelTwo.getNickname());
                // As with answers, the follow-up time must parse as a long.
                tv_ctime1.setText(MyTimeUtils.TimeStamp2date("yyyy-MM-dd HH:mm", Long.parseLong(qaDetailsLevelTwo.getData().getOwd_z_ctime())));
                tv_title1.setText(qaDetailsLevelTwo.getData().getOwd_z_question_desc());
                if (TextUtils.isEmpty(qaDetailsLevelTwo.getHeader_url())) {
                    ImageLoader.load(context, R.drawable.defaultuser, iv_header1);
                } else {
                    ImageLoader.load(context, qaDetailsLevelTwo.getHeader_url(), iv_header1);
                }

                //绑定三级布局
                RecyclerView recyclerView3 = holder.getView(R.id.recycleview);
                // A new layout manager and adapter are created on every bind, so a recycled holder
                // never keeps the previous row's replies.
                recyclerView3.setLayoutManager(new LinearLayoutManager(context));


                // The reply list, plus the header and name values the item holds for its children,
                // go straight to the nested adapter.
                QaDetailsLevelAdapter adapter = new QaDetailsLevelAdapter(R.layout.item_questails_level, qaDetailsLevelTwo.getData().getOwd_z_answer(), context, qaDetailsLevelTwo.getChildren_header(), qaDetailsLevelTwo.getChildren_name());
                recyclerView3.setAdapter(adapter);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        // The trailing 1 marks the id as a follow-up id, unlike the 0 sent for
                        // answers. The index is again adapter position minus one.
                        detailsListener.submitCommentListener(new InputCommentBean(pos - 1, qaDetailsLevelTwo.getData().getOwd_z_id(), 1));
                    }
                });

                break;

            default:
                break;
        }
    }

    public void setOnDetailsListener(DetailsListener listener) {
        this.detailsListener = listener;
    }

    /**
     * Receives the row index, the target id and its kind, for the caller to open comment input.
     */
    public interface DetailsListener {
        void submitCommentListener(InputCommentBean bean);
    }


    /**
     * Receives the bean after its like state has already been flipped, and sends that answer's id
     * with the user's uid read from shared preferences. The request runs on the IO scheduler and
     * its result is handled on the main thread.
     */
    private void setZan(QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean answer) {
        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService().putZan(uidString, 2, null, answer.getOwd_answer_id(), "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // On success the server's "info" string is shown as a toast. The
                        // optimistic state is left as it is.
                        ToastUtil.showShort(jsonObject.get("info").getAsString());
                    }
                }, throwable -> {
                    // 没有点成: 赞和赞数恢复原样
                    answer.setOwd_answer_zan_state(1 - answer.getOwd_answer_zan_state());
                    // The reverted state decides the count adjustment. After a like (state 1,
                    // count 6), failure sets state 0, which subtracts one and gives count 5. After
                    // an unlike (state 0, count 4), failure sets state 1 and adds one, giving 5.
                    answer.setOwd_answer_zan_count(answer.getOwd_answer_zan_count() + (answer.getOwd_answer_zan_state() == 1 ? 1 : -1));
                    // The icon and count text were set directly on views, so the whole list is
                    // rebound to redraw them from the reverted model.
                    notifyDataSetChanged();
                });
    }
}
