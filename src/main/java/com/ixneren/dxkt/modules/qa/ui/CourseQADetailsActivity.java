/*
 * Screen showing one question, or with level "1" one answer, as a header above a list of its
 * replies, with a box for adding a reply. onResume calls getData each time the screen shows;
 * getData fills the header from the first returned item and refills the list the adapter draws
 * from. On the question level, tapping a reply opens this same screen at level 1, and coming back
 * reloads. Like and collect change dataBean locally and call the server, while answer posts text
 * with id as its parent and reloads on success.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.view.TvImageGetter;
import com.ixneren.dxkt.modules.qa.adapter.QAdetailsAdapter;
import com.ixneren.dxkt.modules.qa.adapter.QAdetailsSecondAdapter;
import com.ixneren.dxkt.modules.qa.bean.CourseQAListBean;
import com.example.doxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 课程问答详情: 一个问题和它的回答 (level 1: 一个回答和对它的评论), 在此回答, 点赞, 收藏
 */
public class CourseQADetailsActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Id of the item on screen; it is the lookup key in getData, the target in setQAHelp and
     * putZan, and the parent slot in answer.
     */
    private String id;
    /**
     * Passed on unchanged to nested screens and to putZan; this class does not otherwise read it.
     */
    private String kid;
    private boolean isAnswer;
    /**
     * Null until the first load returns data, which is why both header click handlers check it
     * before use.
     */
    private CourseQAListBean.DataBean dataBean;
    /**
     * The adapter was given this same instance, so getData clears and refills it in place rather
     * than assigning a new list.
     */
    private ArrayList<CourseQAListBean.DataBean.QstCommentsBeanX> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private CircleImageView imgHeader;
    private TextView tvNickname;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivZan;
    private TextView tvZanNum;
    private TextView tvCommentNum;
    private TextView tvCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_details);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        kid = getIntent().getStringExtra("kid");
        // Any other level, including a missing extra, opens the question view.
        isAnswer = "1".equals(getIntent().getStringExtra("level"));
        initToolbar(isAnswer ? "回答详情" : "问题详情");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @OnClick({R.id.btn_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String content = etAnswer.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(isAnswer ? "请输入评论内容" : "请输入回答内容");
                    return;
                }
                answer(content);
                break;
        }
    }

    private void initView() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        // Only the question level gets an item click listener, so nesting stops at one level:
        // replies on a level 1 screen open nothing.
        if (isAnswer) {
            adapter = new QAdetailsSecondAdapter(R.layout.item_qa_details_second, list, context);
        } else {
            adapter = new QAdetailsAdapter(R.layout.item_qa_details, list, context);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, CourseQADetailsActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    intent.putExtra("kid", kid);
                    intent.putExtra("level", "1");
                    startActivity(intent);
                }
            });
        }
        recycleview.setAdapter(adapter);
        // Header inflated without a parent and attached through the adapter; its views are looked
        // up once here and reused on every refresh.
        View headView = LayoutInflater.from(context).inflate(R.layout.item_course_qa_details_head, null);
        adapter.addHeaderView(headView);
        imgHeader = headView.findViewById(R.id.img_header);
        tvNickname = headView.findViewById(R.id.tv_nickname);
        tvTime = headView.findViewById(R.id.tv_time);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvContent = headView.findViewById(R.id.tv_content);
        ivZan = headView.findViewById(R.id.iv_zan);
        tvZanNum = headView.findViewById(R.id.tv_zan_num);
        tvCommentNum = headView.findViewById(R.id.tv_comment_num);
        tvCollect = headView.findViewById(R.id.tv_collect);
        // Collecting is offered only for the question, not for a single answer.
        tvCollect.setVisibility(isAnswer ? View.GONE : View.VISIBLE);
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) return;
                // Updates the screen before the server answers: with is_help 0 and count "5", a
                // tap sets 1 and "6" and sends type "1"; a second tap goes back to 0 and "5" and
                // sends type "2". Integer.parseInt throws if the count text is not a number.
                boolean zan = dataBean.getIs_help() != 1;
                dataBean.setIs_help(zan ? 1 : 0);
                dataBean.setQst_help_count((Integer.parseInt(dataBean.getQst_help_count()) + (zan ? 1 : -1)) + "");
                showZan();
                setZan(zan ? "1" : "2");
            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) collect();
            }
        });
    }

    private void getData() {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService()
                .getCourseQAData(uid, null, null, 1, 10, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(courseQAListBean -> {
                    // The spinner is stopped on both success and failure, so a pull to refresh
                    // does not stay spinning.
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                    // An empty result leaves the earlier header and list on screen as they were.
                    if (courseQAListBean.getData() == null || courseQAListBean.getData().isEmpty()) return;
                    // Only the first item is used; the request is keyed by id.
                    dataBean = courseQAListBean.getData().get(0);
                    tvNickname.setText(dataBean.getUser_name());
                    // ctime must be numeric text, or Long.parseLong throws inside the subscriber.
                    tvTime.setText(MyTimeUtils.TimeStamp2date("yyyy-MM-dd HH:mm", Long.parseLong(dataBean.getCtime())));
                    if (TextUtils.isEmpty(dataBean.getUser_headimg())) {
                        ImageLoader.load(context, R.drawable.defaultuser, imgHeader);
                    } else {
                        ImageLoader.load(context, dataBean.getUser_headimg(), imgHeader);
                    }
                    tvTitle.setVisibility(TextUtils.isEmpty(dataBean.getQst_title()) ? View.GONE : View.VISIBLE);
                    tvTitle.setText(dataBean.getQst_title());
                    // Html.fromHtml calls TvImageGetter for each img tag in the description, so
                    // embedded pictures are loaded into tvContent.
                    tvContent.setText(Html.fromHtml(dataBean.getQst_description(), new TvImageGetter(context, tvContent, context.getResources().getDimension(R.dimen.base32dp)), null));
                    tvCommentNum.setText(dataBean.getQst_comment_count() + (isAnswer ? "条评论" : "条回答"));
                    showZan();
                    tvCollect.setText(dataBean.getIs_collect() == 1 ? "已收藏" : "收藏");
                    // Clearing first stops repeated loads, such as one on each onResume, from
                    // stacking duplicate replies.
                    list.clear();
                    if (dataBean.getQst_comments() != null) {
                        list.addAll(dataBean.getQst_comments());
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                });
    }

    private void showZan() {
        // Reads dataBean without a check; every caller runs only after dataBean has been set.
        ivZan.setImageResource(dataBean.getIs_help() == 1 ? R.mipmap.qa_answer_zan_f : R.mipmap.qa_answer_zan_n);
        tvZanNum.setText(dataBean.getQst_help_count() + "人点赞");
    }

    private void setZan(String type) {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService()
                .setQAHelp(uid, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, throwable -> {
                    // On failure the local change is undone: for type "1" is_help goes back to 0
                    // and the count drops by one, and for "2" the reverse; success needs nothing
                    // because the click already updated the screen.
                    boolean zan = "1".equals(type);
                    dataBean.setIs_help(zan ? 0 : 1);
                    dataBean.setQst_help_count((Integer.parseInt(dataBean.getQst_help_count()) + (zan ? -1 : 1)) + "");
                    showZan();
                });
    }

    private void collect() {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService()
                .putZan(uid, 1, kid, id, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // This endpoint answers with info and code keys rather than msg and flag; the
                    // message is shown either way, but the local flag flips only on code 1.
                    ToastUtil.showShort(jsonObject.get("info").getAsString());
                    if (jsonObject.get("code").getAsInt() == 1) {
                        dataBean.setIs_collect(dataBean.getIs_collect() == 1 ? 0 : 1);
                        tvCollect.setText(dataBean.getIs_collect() == 1 ? "已收藏" : "收藏");
                    }
                });
    }

    private void answer(String content) {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // Section, type and title are null and id fills the parent slot, so the text is posted as
        // a reply to the item on screen.
        RetrofitSingleton.getInstance().getsApiService()
                .addCourseQAData(null, null, null, content, id, uid, "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    if (jsonObject.get("flag").getAsInt() == 1) {
                        // On flag 1 the box is cleared, the keyboard is closed and the data is
                        // reloaded, so the new reply and count appear.
                        etAnswer.setText("");
                        SystemUtils.closeSoftInput(this);
                        getData();
                    }
                });
    }
}
