/*
 * Shows one question with its answers and follow-ups, loaded by the id passed in the launching
 * intent. onCreate builds a header view and an expandable list. It then requests the question data
 * and the user's visitor flag in parallel. getData fills the header and rebuilds qaList as
 * level-one answers, each holding level-two follow-ups, and the shared adapter renders that list.
 * Tapping a reply target in the adapter stores an InputCommentBean and opens the keyboard. A
 * global layout listener swaps in the bottom input bar while the keyboard is up. Submitting calls
 * putQa, which patches qaList in place using the stored bean's level and position rather than
 * reloading. While the question has no answers, a Handler runnable updates the waiting time every
 * second; onDestroy removes it.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.view.TvImageGetter;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.qa.adapter.QaDetailsExpandableAdapter;
import com.ixneren.dxkt.modules.qa.bean.InputCommentBean;
import com.ixneren.dxkt.modules.qa.bean.QaDetailsLevelOne;
import com.ixneren.dxkt.modules.qa.bean.QaDetailsLevelTwo;
import com.ixneren.dxkt.modules.qa.bean.QaListBean;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseQaDetailsNewActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvTitle;
    TextView tvContent;
    TextView tvOpenClose;
    private TextView tvTagName;
    private CircleImageView ivHeader;
    private TextView tvNickName;
    private TextView tvCtime;
    private TextView tvUrgeAnswer;

    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    /**
     * The adapter is built over the same qaList instance that getData and putQa mutate, so changes
     * only appear on screen after the matching notify, expand or collapse call.
     */
    private QaDetailsExpandableAdapter qaDetailsExpandableAdapter;
    private ArrayList<MultiItemEntity> qaList;
    private String id;
    private int pageNum = 1;
    private QaListBean qaListBean;
    /**
     * Stays 0 until the getUserIdentity response arrives. While it is 1, taps on level-1 reply
     * targets are ignored.
     */
    private int visitor;

    @BindView(R.id.rl_transparent)
    RelativeLayout rlTransparent;
    @BindView(R.id.ll_bottom_input)
    LinearLayout llBottomInput;
    @BindView(R.id.et_put_question)
    EditText etPutQuestion;
    @BindView(R.id.btn_to_answer)
    Button btnToAnswer;
    /**
     * Set only by the adapter's submitCommentListener. putQa reads its parent id, level and
     * position, so a submit depends on an earlier tap having stored it.
     */
    private InputCommentBean inputCommentBean;
    private LinearLayout llWait;
    private Handler handler;
    private Runnable runnable;
    private TextView tvWaitTime;
    /**
     * Becomes true once the ticker runnable has been posted, so later refreshes with still no
     * answers do not start a second self-rescheduling chain.
     */
    private boolean post = false;
    private LinearLayout llWaitUrge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_qa_details);
        ButterKnife.bind(this);
        initToolbar("问题详情");
        // The question id is used by both getData and getUserIdentity.
        id = getIntent().getStringExtra("id");
        qaList = new ArrayList<>();
        initView();
        // The two requests run independently, so visitor may still be 0 when the list first
        // renders.
        getData();
        getUserIdentity();
    }

    private void initView() {
        // Must be installed before the keyboard can open, because it is the only code that shows
        // the bottom input bar.
        controlKeyboardLayout(rlRootview);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list scrolls as one piece together with its header
        // view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        qaDetailsExpandableAdapter = new QaDetailsExpandableAdapter(qaList, context);
        recyclerView.setAdapter(qaDetailsExpandableAdapter);

        qaDetailsExpandableAdapter.setOnDetailsListener(new QaDetailsExpandableAdapter.DetailsListener() {
            @Override
            public void submitCommentListener(InputCommentBean inputCommentBean) {
                // A visitor flag of 1 blocks replies to level-1 items. Any other level still
                // stores the bean and opens the keyboard.
                if (visitor == 1 && inputCommentBean.getLevel() == 1) {
                    return;
                }
                CourseQaDetailsNewActivity.this.inputCommentBean = inputCommentBean;
                SystemUtils.showKeyboard(etPutQuestion);
            }
        });

        // The header is inflated with no parent and added as adapter header. It takes adapter
        // position 0, which is why qaList indexes are shifted by one in putQa.
        View headView = LayoutInflater.from(context).inflate(R.layout.item_teacher_qa_details_head, null);
        qaDetailsExpandableAdapter.addHeaderView(headView);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvContent = headView.findViewById(R.id.tv_content);
        tvWaitTime = headView.findViewById(R.id.tv_wait_time);
        tvOpenClose = headView.findViewById(R.id.tv_open_close);
        tvUrgeAnswer = headView.findViewById(R.id.tv_urge_answer);
        tvTagName = headView.findViewById(R.id.tv_tag_name);
        tvNickName = headView.findViewById(R.id.tv_nickname);
        tvCtime = headView.findViewById(R.id.tv_ctime);
        ivHeader = headView.findViewById(R.id.iv_header);
        llWait = headView.findViewById(R.id.ll_wait);
        llWaitUrge = headView.findViewById(R.id.ll_wait_urge);

        tvOpenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable;
                // The content's visibility acts as the toggle state. The collapsed state hides the
                // content and caps the title at three ellipsized lines; the expanded state shows
                // the content, removes the cap and swaps the label and arrow icon.
                if (tvContent.getVisibility() == View.VISIBLE) {
                    tvContent.setVisibility(View.GONE);
                    tvTitle.setMaxLines(3);
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                    tvOpenClose.setText("展开");
                    drawable = getResources().getDrawable(R.mipmap.question_open);
                    // setCompoundDrawables needs explicit bounds. Here they are set to the
                    // drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOpenClose.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tvContent.setVisibility(View.VISIBLE);
                    tvTitle.setMaxLines(Integer.MAX_VALUE);
                    tvTitle.setEllipsize(null);
                    tvOpenClose.setText("收起");
                    drawable = getResources().getDrawable(R.mipmap.question_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOpenClose.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });

        tvUrgeAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard relies on getData having already stored qaListBean, since the urge
                // row is only shown from that callback.
                if (TextUtils.isEmpty(qaListBean.getData().getQst_one_detail().getOwd_id())) return;

                urgeAnswer(qaListBean.getData().getQst_one_detail().getOwd_id());
                // The urge row is hidden right after the request is sent, without waiting for the
                // server result.
                llWaitUrge.setVisibility(View.GONE);
            }
        });

        // Created on the main thread during onCreate, so the runnable and its text updates run on
        // the UI thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Refresh the waiting time once per second
                handler.postDelayed(this, 1000);
                // Elapsed seconds are the current Unix seconds minus owd_ctime. For example, a
                // question created 3725 s ago passes 3725 to secondToDataDay. The repost above
                // runs first, so the chain keeps going until removeCallbacks stops it.
                Long time = System.currentTimeMillis() / 1000 - Long.parseLong(qaListBean.getData().getQst_one_detail().getOwd_ctime());
                String format = MyTimeUtils.secondToDataDay(time);
                tvWaitTime.setText("已等待" + format);
            }
        };
    }

    @OnClick({R.id.btn_submit_comment})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_comment:
                // putQa copies the input text into a local string synchronously, so clearing the
                // field on the next line does not empty the submitted comment.
                putQa();
                etPutQuestion.setText("");
                SystemUtils.closeSoftInput(this);
                break;
        }
    }

    /**
     * Reads data.visitor as an int from the raw JsonObject response. Errors are swallowed, so on
     * failure visitor keeps its previous value.
     */
    private void getUserIdentity() {
        User user = SharedPreferenceUtil.getInstance().getUser();
        String u_id = user.getUidString();
        RetrofitSingleton.getInstance().getsApiService().getUserIdentity(id, u_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        JsonObject obj = (JsonObject) o;
                        visitor = obj.get("data").getAsJsonObject().get("visitor").getAsInt();
                    }
                }, throwable -> {
                });
    }

    /**
     * Sends the user id, the question's tag type, the comment text, the platform label and the
     * stored parent id, with the other arguments null. On success it shows the server's info
     * message and updates the list locally.
     */
    private void putQa() {
        String comment = etPutQuestion.getText().toString();
        User user = SharedPreferenceUtil.getInstance().getUser();
        RetrofitSingleton.getInstance().getsApiService()
                .putQa(
                        user.getUidString(),
                        qaListBean.getData().getQst_one_detail().getOwd_tag_type(),
                        null,
                        comment,
                        "Android",
                        inputCommentBean.getParent_id(),
                        null,
                        null
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        JsonObject obj = (JsonObject) o;
                        ToastUtil.showShort(obj.get("info").getAsString());
                        // Level 0 means the target is an answer, so the position indexes a
                        // QaDetailsLevelOne in qaList. The new follow-up is built as a child of
                        // that answer.
                        if (inputCommentBean.getLevel() == 0) {
                            QaDetailsLevelOne qaDetailsLevelOne =
                                    (QaDetailsLevelOne) qaList.get(inputCommentBean.getPosition());
                            // The follow-up count is incremented locally so the answer row
                            // reflects the new follow-up without a reload.
                            qaDetailsLevelOne.getData().setOwd_zhuiwen_count(qaDetailsLevelOne.getData().getOwd_zhuiwen_count() + 1);
                            QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean owdZhuiwensBean = new QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean();
                            owdZhuiwensBean.setOwd_z_parent_id(inputCommentBean.getParent_id());
                            // The timestamp is stored as Unix seconds in string form, matching the
                            // other time fields this screen parses.
                            owdZhuiwensBean.setOwd_z_ctime(System.currentTimeMillis() / 1000 + "");
                            owdZhuiwensBean.setOwd_z_question_desc(comment);
                            owdZhuiwensBean.setOwd_z_status("1");
                            QaDetailsLevelTwo qaDetailsLevelTwo = new QaDetailsLevelTwo(owdZhuiwensBean);
                            // The follow-up shows the current user as author and the answer's
                            // author as the replied-to party.
                            qaDetailsLevelTwo.setNickname(user.getUname());
                            qaDetailsLevelTwo.setHeader_url(user.getHeadimg());
                            qaDetailsLevelTwo.setChildren_name(qaDetailsLevelOne.getData().getOwd_answer_name());
                            qaDetailsLevelTwo.setChildren_header(qaDetailsLevelOne.getData().getOwd_answer_image());
                            // Inserting at index 0 puts the newest follow-up first.
                            qaDetailsLevelOne.addSubItem(0, qaDetailsLevelTwo);
                            if (qaDetailsLevelOne.isExpanded()) {
                                // Adapter positions are qaList positions plus one for the header;
                                // qaList index 2 is adapter position 3. An expanded item is
                                // collapsed first so that expanding it again re-inserts its
                                // sub-items, including the new one.
                                qaDetailsExpandableAdapter.collapse(inputCommentBean.getPosition() + 1);
                                qaDetailsExpandableAdapter.expand(inputCommentBean.getPosition() + 1, true, true);
                            } else {
                                qaDetailsExpandableAdapter.expand(inputCommentBean.getPosition() + 1, true, true);
                            }
                        } else {
                            // Any other level treats the target as a QaDetailsLevelTwo follow-up
                            // and attaches the text as an answer to that follow-up.
                            QaDetailsLevelTwo qaDetailsLevelTwo =
                                    (QaDetailsLevelTwo) qaList.get(inputCommentBean.getPosition());
                            QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean owdZhuiwensBean = qaDetailsLevelTwo.getData();
                            QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean.OwdZAnswerBean owdZAnswerBean = new QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean.OwdZAnswerBean();
                            owdZAnswerBean.setOwd_z_answer_ctime(System.currentTimeMillis() / 1000 + "");
                            owdZAnswerBean.setOwd_z_answer_desc(comment);
                            // The answer list may be absent, so one is created here. Otherwise the
                            // new answer is inserted at index 0, newest first.
                            if (qaDetailsLevelTwo.getData().getOwd_z_answer() == null) {
                                List<QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean.OwdZAnswerBean> list = new ArrayList<>();
                                list.add(owdZAnswerBean);
                                qaDetailsLevelTwo.getData().setOwd_z_answer(list);
                            } else {
                                qaDetailsLevelTwo.getData().getOwd_z_answer().add(0, owdZAnswerBean);
                            }

                            // Only that single row is refreshed, again shifted by one for the
                            // header.
                            qaDetailsExpandableAdapter.notifyItemChanged(inputCommentBean.getPosition() + 1);
                        }
                    }
                }, throwable -> {
                });

    }

    /**
     * On success it opens the urge confirmation dialog; failures are ignored silently.
     */
    public void urgeAnswer(String id) {
        User user = SharedPreferenceUtil.getInstance().getUser();
        String u_id = user.getUidString();
        RetrofitSingleton.getInstance().getsApiService().putUrge(u_id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    new UrgeAnswerDialog(context).show();
                }, throwable -> {
                });
    }

    private void getData() {
        User user = SharedPreferenceUtil.getInstance().getUser();
        int uid = user.getUid();
        // Always asks for the first page of 10 items for this question and the current uid.
        RetrofitSingleton.getInstance().getsApiService().getQaList(id, uid + "", 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qaListBean -> {
                    // Stops the pull-to-refresh spinner, whether the load was started by a swipe
                    // or by onCreate.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Stored for the urge click, putQa and the wait ticker, all of which read from
                    // it later.
                    this.qaListBean = qaListBean;


                    tvTitle.setText(qaListBean.getData().getQst_one_detail().getOwd_title());
                    if (!TextUtils.isEmpty(qaListBean.getData().getQst_one_detail().getOwd_content())) {
                        tvContent.setVisibility(View.VISIBLE);
                        // Content is rendered as HTML. TvImageGetter loads embedded images sized
                        // with the base32dp dimension.
                        tvContent.setText(Html.fromHtml(qaListBean.getData().getQst_one_detail().getOwd_content(), new TvImageGetter(context, tvContent, context.getResources().getDimension(R.dimen.base32dp)), null));
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }

                    // An empty asker avatar URL falls back to the bundled default image.
                    if (TextUtils.isEmpty(qaListBean.getData().getQst_one_detail().getOwd_tiwen_image())) {
                        ImageLoader.load(context, R.drawable.defaultuser, ivHeader); }
                    else {
                        ImageLoader.load(context, qaListBean.getData().getQst_one_detail().getOwd_tiwen_image(), ivHeader);
                    }

                    tvTagName.setText(qaListBean.getData().getQst_one_detail().getOwd_tag_type_name());
                    String nickname = qaListBean.getData().getQst_one_detail().getOwd_tiwen_name();
                    // Names longer than three characters are cut to two plus "...", so a
                    // nine-character name shows as its first two characters and "...". A
                    // three-character name is shown whole.
                    if (nickname != null && nickname.length() > 3) {
                        tvNickName.setText(nickname.substring(0, 2) + "...");
                    } else {
                        tvNickName.setText(nickname);
                    }
                    tvCtime.setText(MyTimeUtils.TimeStamp2date("yyyy-MM-dd HH:mm", Long.parseLong(qaListBean.getData().getQst_one_detail().getOwd_ctime())));
                    // With no answers the wait row is shown and the ticker is started once. Once
                    // answers exist, the ticker is removed if it had been posted.
                    if (qaListBean.getData().getQst_one_detail().getOwd_answer_infos() == null || qaListBean.getData().getQst_one_detail().getOwd_answer_infos().size() == 0) {
                        llWait.setVisibility(View.VISIBLE);
                        if (!post) {
                            post = handler.post(runnable); }

                    } else {
                        llWait.setVisibility(View.GONE);
                        if (post) {
                            handler.removeCallbacks(runnable); }

                    }

                    // The urge row shows after at least 3600 s when owd_is_asked is not "1". A
                    // question posted 7200 s ago with flag "0" shows it; one posted 1800 s ago
                    // does not.
                    long wait = System.currentTimeMillis() / 1000 - Long.parseLong(qaListBean.getData().getQst_one_detail().getOwd_ctime());
                    if (wait >= 60 * 60 && !"1".equals(qaListBean.getData().getQst_one_detail().getOwd_is_asked())) {
                        llWaitUrge.setVisibility(View.VISIBLE); }

                    else {
                        llWaitUrge.setVisibility(View.GONE); }

                    {
                        // Posted so the line count is read after the title has been laid out. When
                        // the title exceeds three lines the toggle appears, and performClick flips
                        // the current state. Visible content gets collapsed; hidden content gets
                        // expanded, but a null content does so only if the first answer has text.
                        tvTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tvTitle.getLineCount() > 3) {
                                    tvOpenClose.setVisibility(View.VISIBLE);
                                    if (qaListBean.getData().getQst_one_detail().getOwd_content() == null) {
                                        if (qaListBean.getData().getQst_one_detail().getOwd_answer_infos() != null
                                                && !qaListBean.getData().getQst_one_detail().getOwd_answer_infos().isEmpty()
                                                && !TextUtils.isEmpty(qaListBean.getData().getQst_one_detail().getOwd_answer_infos().get(0).getOwd_answer_desc()))
                                            tvOpenClose.performClick();
                                    } else {
                                        tvOpenClose.performClick();
                                    }
                                }
                            }
                        });
                        // A null answer list returns before clearing, leaving the previous items
                        // on screen.
                        if (qaListBean.getData().getQst_one_detail().getOwd_answer_infos() == null)
                            return;
                        // The list is rebuilt from scratch, so a refresh replaces any rows that
                        // putQa added locally.
                        qaList.clear();
                        for (int i = 0; i < qaListBean.getData().getQst_one_detail().getOwd_answer_infos().size(); i++) {
                            QaDetailsLevelOne qaDetailsLevelOne = new QaDetailsLevelOne(qaListBean.getData().getQst_one_detail().getOwd_answer_infos().get(i));
                            if (qaListBean.getData().getQst_one_detail().getOwd_answer_infos().get(i).getOwd_zhuiwens() != null) {
                                for (int j = 0; j < qaListBean.getData().getQst_one_detail().getOwd_answer_infos().get(i).getOwd_zhuiwens().size(); j++) {
                                    QaDetailsLevelTwo qaDetailsLevelTwo =
                                            new QaDetailsLevelTwo(qaListBean.getData().getQst_one_detail().getOwd_answer_infos().get(i).getOwd_zhuiwens().get(j));
                                    // Each follow-up carries the asker's name and avatar as author
                                    // and the answerer's as the replied-to party, mirroring what
                                    // putQa sets for new ones.
                                    qaDetailsLevelTwo.setNickname(qaListBean.getData().getQst_one_detail().getOwd_tiwen_name());
                                    qaDetailsLevelTwo.setHeader_url(qaListBean.getData().getQst_one_detail().getOwd_tiwen_image());
                                    qaDetailsLevelTwo.setChildren_name(qaListBean.getData().getQst_one_detail().getOwd_answer_infos().get(i).getOwd_answer_name());
                                    qaDetailsLevelTwo.setChildren_header(qaListBean.getData().getQst_one_detail().getOwd_answer_infos().get(i).getOwd_answer_image());
                                    qaDetailsLevelOne.addSubItem(qaDetailsLevelTwo);
                                }
                            }

                            qaList.add(qaDetailsLevelOne);

                        }
                        qaDetailsExpandableAdapter.notifyDataSetChanged();

                    }
                }, throwable -> {
                    // A failed load only stops the spinner; the current header and list stay as
                    // they were.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }

    private void controlKeyboardLayout(final View root) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect r = new Rect();

                    //r will be populated with the coordinates of your view that area still visible.
                    root.getWindowVisibleDisplayFrame(r);

                    // The gap between the root view's height and the visible frame's bottom is
                    // taken as the keyboard height. With a 1920 px root and a visible bottom of
                    // 1100, the gap is 820, so the keyboard counts as open; 300 px is the
                    // threshold.
                    int heightDiff = root.getRootView().getHeight() - r.bottom;
                    if (heightDiff > 300) {
                        llBottomInput.setVisibility(View.VISIBLE);
                        // While the keyboard is up, the input bar and transparent overlay replace
                        // the answer button.
                        rlTransparent.setVisibility(View.VISIBLE);
                        btnToAnswer.setVisibility(View.GONE);
                    } else {
                        llBottomInput.setVisibility(View.GONE);
                        rlTransparent.setVisibility(View.GONE);
                        btnToAnswer.setVisibility(View.VISIBLE);
                        // When the keyboard closes, any unsent draft is discarded.
                        if (etPutQuestion.length() > 0) etPutQuestion.setText("");
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each ACTION_DOWN first lets SystemUtils.hideKeyboard check the touch against the input
        // bar. The event is then always passed on, so normal touch handling still happens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            SystemUtils.hideKeyboard(ev, llBottomInput);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Removing the self-reposting runnable stops the ticker from touching views after the
        // activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
