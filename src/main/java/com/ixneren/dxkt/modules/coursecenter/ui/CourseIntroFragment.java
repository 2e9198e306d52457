/*
 * Shows the introduction tab of a course screen for one of several course kinds, chosen by an
 * integer type: 1, 2, 3 or 4, and 5 each expect a different detail bean. The generic constructor
 * stores the type, the course id and the matching bean in the argument Bundle, and onCreate reads
 * them back, so the fields survive the fragment being recreated. onCreateView binds the views and
 * creates the list fields that the adapters wrap. initView then wires the adapters and click
 * handlers, and initData fills title, counters, price, expiry, discount countdown,
 * recommendations, service tags, files and teachers, and renders the markdown introduction in a
 * WebView. The teacher block is state shared between the loaders and the arrow click: telist holds
 * every teacher, openTeacherList the first two, and isOpenTeacherList says which of them the
 * adapter shows, while the countdown started in initData is cancelled in onDestroyView.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseFileAdapter;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseRecommendAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.BookOfflineCoursesBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseDetailDataBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseFileBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CoursePackageDetailsBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseRecommendBean;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseServiceInfoBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveCourseBean;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.renraro.version.adapter.TeacherAdapter;
import com.renraro.version.bean.IsCollectionBean;
import com.renraro.version.bean.TeacherBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseIntroFragment extends BaseFragment {
    public static final String TAG = "CourseIntroFragment";
    @BindView(R.id.wv_video_introduction)
    WebView wvVideoIntroduction;
    @BindView(R.id.ll_course_teacher)
    LinearLayout llCourseTeacher;
    @BindView(R.id.ll_information_display)
    LinearLayout llInformationDisplay;
    @BindView(R.id.tv_course_introduce)
    TextView tvCourseIntroduce;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.rv_recommend)
    RecyclerView recyclerViewRecommend;
    @BindView(R.id.tv_course_recommend)
    TextView tvCourseRecommend;
    @BindView(R.id.pdf_recycleview)
    RecyclerView pdfRecycleview;
    @BindView(R.id.tv_count_buy)
    TextView tvCountBuy;
    @BindView(R.id.tv_course_expiry)
    TextView tvCourseExpiry;
    @BindView(R.id.ll_video_service)
    LinearLayout llVideoService;
    @BindView(R.id.rl_course_expiry)
    RelativeLayout rlCourseExpiry;
    @BindView(R.id.img_teacher_arrow)
    ImageView imgTeacherArrow;
    @BindView(R.id.lv_teacherlist)
    RecyclerView lvTeacherlist;
    @BindView(R.id.rl_course_file)
    RelativeLayout rlCourseFile;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_discount_countdown)
    TextView tvDiscountCountdown;
    @BindView(R.id.rl_discount_countdown)
    RelativeLayout rlDiscountCountdown;
    /**
     * Currency label next to the new price; setPriceText hides it when the price string is exactly
     * "0" and shows it otherwise.
     */
    @BindView(R.id.tv_renmingbi)
    TextView tvenmingbRi;

    private View contentView;
    private TeacherAdapter teacherAdapter;
    private CourseRecommendAdapter courseRecommendAdapter;
    private CourseFileAdapter courseFileAdapter;
    /**
     * Every teacher of the course, shown when the list is expanded. getCourseTeacherData replaces
     * this reference with the server's list, while the live and package loaders clear it and
     * refill it in place.
     */
    private List<TeacherBean.DataBean> telist;
    /**
     * Rows for the recommendation list. The adapter is built around this same instance, and
     * initData appends to it and then passes it back through setNewData.
     */
    private ArrayList<CourseRecommendBean> recommendList;
    /**
     * Attachment rows. Each one carries the course-level purchase flag, which the item click
     * checks before opening a file.
     */
    private ArrayList<CourseFileBean> fileList;
    /**
     * Introduction text after the host rewrites in initData, HTML-escaped into the page that the
     * WebView renders.
     */
    private String video_introduction;
    /**
     * Discount countdown, started by initData only when the time-limited flag is 1. It stays null
     * otherwise, which is why onDestroyView checks it before cancelling.
     */
    private CountDownTimer countDownTimer;
    public boolean isCollection = false;

    private void isCollectionResultJsonExpand(String result) {
        IsCollectionBean isCollectionBean = new Gson().fromJson(result, IsCollectionBean.class);
        if(isCollectionBean.getData() != null){
            isCollection = isCollectionBean.getData().isIs_favorite();
        }
    }

    /**
     * Whether the teacher list is expanded. It starts false, matching the collapsed two-teacher
     * view that the loaders install when there are two or more teachers.
     */
    private boolean isOpenTeacherList = false;
    /**
     * First two entries of telist, shown while collapsed. It is filled only when at least two
     * teachers exist, and each loader clears it first so a reload cannot leave more than two
     * entries.
     */
    private ArrayList<TeacherBean.DataBean> openTeacherList = new ArrayList<>();
    public String html;
    /**
     * Course kind: 1, 2, 3, 4 or 5. It decides which bean the constructor casts, which teacher
     * loader runs and which branch of initData and of the service click is taken. Any other value
     * fills no course data.
     */
    private int type;
    /**
     * Only the bean that matches type is set and the others stay null. Each branch of initData,
     * the teacher loaders and onViewClicked reads only its own bean.
     */
    private CourseDetailDataBean courseDetailDataBean;
    private CoursePackageDetailsBean coursePackageDetailsBean;
    private LiveCourseBean liveCourseBean;
    private BookOfflineCoursesBean bookOfflineCoursesBean;
    private String uid;
    /**
     * Course id, used for the teacher request and passed to the attachment viewer.
     */
    public String vid;
    private String courseName;
    private String countBuy;
    private String starNumber;

    private ArrayList<String> class_course_tag;

    public CourseIntroFragment() {
    }

    /**
     * Casts the passed bean to the class that the type code expects, so a mismatched pair fails
     * here with ClassCastException. Types 3 and 4 share one bean class. An unknown type leaves
     * every bean null.
     */
    public <T> CourseIntroFragment(T courseDetailData, int type, String vid) {
        this.type = type;
        this.vid = vid;
        if (type == 1){
            this.courseDetailDataBean = (CourseDetailDataBean) courseDetailData;
        }else if (type == 2){
            this.coursePackageDetailsBean = (CoursePackageDetailsBean) courseDetailData;
        }else if (type == 3 || type == 4){
            this.bookOfflineCoursesBean = (BookOfflineCoursesBean) courseDetailData;
        }else if (type == 5){
            this.liveCourseBean = (LiveCourseBean) courseDetailData;
        }
        // Android recreates fragments through the no-argument constructor, so only these arguments
        // carry the values into a rebuilt instance. The beans for the other types are stored as
        // null.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("vid", vid);
        bundle.putSerializable("courseDetailDataBean", courseDetailDataBean);
        bundle.putSerializable("coursePackageDetailsBean", coursePackageDetailsBean);
        bundle.putSerializable("bookOfflineCoursesBean", bookOfflineCoursesBean);
        bundle.putSerializable("liveCourseBean", liveCourseBean);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();

        super.onCreate(savedInstanceState);
        // Restores type, vid and the four beans from the arguments. This covers both a freshly
        // constructed instance and one rebuilt by the system. Without arguments the fields keep
        // their defaults (type 0), and initData fills nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            vid = bundle.getString("vid");
            courseDetailDataBean = (CourseDetailDataBean) bundle.getSerializable("courseDetailDataBean");
            coursePackageDetailsBean = (CoursePackageDetailsBean) bundle.getSerializable("coursePackageDetailsBean");
            bookOfflineCoursesBean = (BookOfflineCoursesBean) bundle.getSerializable("bookOfflineCoursesBean");
            liveCourseBean = (LiveCourseBean) bundle.getSerializable("liveCourseBean");
        }
    }

    /**
     * Order matters here. Binding must come first, and the three lists must exist before initView
     * hands them to the adapters. initView must also run before initData, which appends rows to
     * those lists and pushes them into the adapters.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_course_intro, container, false);
        ButterKnife.bind(this, contentView);
        recommendList = new ArrayList<CourseRecommendBean>();
        fileList = new ArrayList<CourseFileBean>();
        telist = new ArrayList<TeacherBean.DataBean>();
        initView();
        initData();
        return contentView;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Creates the three adapters over the shared list fields, together with their click handlers.
     * The data arrives later, from initData or from the teacher request.
     */
    private void initView() {
        teacherAdapter = new TeacherAdapter(R.layout.item_teacher_info, telist, getActivity());
        LinearLayoutManager llmTeach = new LinearLayoutManager(getActivity());
        lvTeacherlist.setLayoutManager(llmTeach);
        lvTeacherlist.setAdapter(teacherAdapter);

        // Type 3 relabels the introduction heading; the other types keep the layout's text.
        if (type == 3){
            tvCourseIntroduce.setText("介绍");
        }

        courseRecommendAdapter = new CourseRecommendAdapter(R.layout.item_course_recommend, recommendList, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewRecommend.setLayoutManager(linearLayoutManager);
        recyclerViewRecommend.setAdapter(courseRecommendAdapter);

        // 推荐课程列表点击事件
        courseRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
                intent.putExtra("vid", recommendList.get(position).getVid());
                // Maps the recommended item's kctype string to the type code the detail screen
                // expects: "0" to 4, "1" to 1, "2" to 5, "3" to 3 and "5" to 2. For example, a
                // kctype of "2" opens the screen with type 5 and the item's vid. Any other value
                // starts nothing, so the tap is ignored.
                switch (recommendList.get(position).getKctype()) {
                    case "0":
                        intent.putExtra("type", 4);
                        startActivity(intent);
                        break;
                    case "1":
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case "2":
                        intent.putExtra("type", 5);
                        startActivity(intent);
                        break;
                    case "3":
                        intent.putExtra("type", 3);
                        startActivity(intent);
                        break;
                    case "5":
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        break;
                }

            }
        });

        // 配置PDF列表
        pdfRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseFileAdapter = new CourseFileAdapter(R.layout.item_course_file, fileList);
        pdfRecycleview.setAdapter(courseFileAdapter);

        courseFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only attachments whose purchase flag is exactly 1 open in the PDF viewer, which
                // gets the attachment id, its name and this course's vid. Every other value shows
                // a toast asking the user to buy first. The flag is the course's isbuy, copied
                // into each row by initData.
                if (fileList.get(position).getIsBuy() == 1) {
                    Intent intent = new Intent(getActivity(), PDFActivity.class);
                    intent.putExtra("attach_id", fileList.get(position).getAttach_id());
                    intent.putExtra("attach_name", fileList.get(position).getAttach_name());
                    intent.putExtra("vid", vid);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort("请先购买课程");
                }
            }
        });
    }

    /**
     * Fills the whole tab from the bean of the current type. Each branch sets title, summary and
     * counters, the price through setPriceText, and whichever of expiry, countdown,
     * recommendations, files and service tags that type has. Each branch also picks the
     * introduction text, which the shared tail after the branches renders.
     */
    private void initData() {
        // Teacher data comes from three places: a network request for type 1, and the bean's own
        // lists for types 2 and 5. Types 3 and 4 hide the teacher block entirely.
        if (type == 1){
            getCourseTeacherData();
        }else if (type == 2){
            getPackageTeacher();
        }else if (type == 3 || type == 4){
            llCourseTeacher.setVisibility(View.GONE);
        }else if (type == 5){
            getLiveTeacher();
        }

        // Stays empty when no branch sets it. The tail then hides the introduction heading instead
        // of loading the WebView.
        String all_introduce = "";
        if (type == 1) {

            tvCourseName.setText(courseDetailDataBean.getData().getVideo().getVideo_title());
            tvCourseDesc.setText(courseDetailDataBean.getData().getVideo().getVideo_txt());
            // Followers are the sum of real and virtual page views parsed as integers. For
            // example, "120" and "30" give "关注: 150 | 已学 :" followed by the buy count. If either
            // string is not a number, the exception is printed and the label keeps its layout
            // text.
            try {
                int leixin = Integer.parseInt(courseDetailDataBean.getData().getVideo().getPage_views());
                int xuni = Integer.parseInt(courseDetailDataBean.getData().getVideo().getVirtual_page_views());
                tvCountBuy.setText("关注: " + (leixin + xuni) + " | 已学 :" + courseDetailDataBean.getData().getVideo().getCount_buy());
            } catch (Exception e) {
                e.printStackTrace();
            }

            rlCourseExpiry.setVisibility(View.VISIBLE);

            // Three expiry forms, each prefixed with the lesson count as "N节/". Type "0" or time
            // "0" means valid forever. Type "1" treats expire_time as an offset added to ctime, so
            // ctime 1000 and expire_time 500 format timestamp 1500. Any other type uses
            // expire_time directly as the end timestamp. A non-numeric time makes Long.parseLong
            // throw NumberFormatException out of initData.
            if ("0".equals(courseDetailDataBean.getData().getVideo().getExpire_type()) || "0".equals(courseDetailDataBean.getData().getVideo().getExpire_time())) {
                tvCourseExpiry.setText(courseDetailDataBean.getData().getVideo().getJieNum() + "节/" + "一直有效");
            } else if ("1".equals(courseDetailDataBean.getData().getVideo().getExpire_type())) {
                tvCourseExpiry.setText(courseDetailDataBean.getData().getVideo().getJieNum() + "节/有效期至" + MyTimeUtils.TimeStamp2date("yyyy.MM.dd", Long.parseLong(courseDetailDataBean.getData().getVideo().getExpire_time()) + Long.parseLong(courseDetailDataBean.getData().getVideo().getCtime())));
            } else {
                tvCourseExpiry.setText(courseDetailDataBean.getData().getVideo().getJieNum() + "节/有效期至" + MyTimeUtils.TimeStamp2date("yyyy.MM.dd", Long.parseLong(courseDetailDataBean.getData().getVideo().getExpire_time())));
            }

            // 看限时几分钟优惠
            if (courseDetailDataBean.getData().getVideo().getIs_tlimit() == 1) {
                rlDiscountCountdown.setVisibility(View.VISIBLE);
                // Endtime is in seconds and is scaled to milliseconds before subtracting the
                // current time, giving the remaining duration. For example, endtime 100 with the
                // clock at 40000 ms leaves 60000 ms, ticking once per second. If the end has
                // already passed, the duration is zero or negative, and CountDownTimer then calls
                // onFinish straight away, hiding the row.
                countDownTimer = new CountDownTimer(Long.parseLong(courseDetailDataBean.getData().getVideo().getEndtime()) * 1000 - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows the whole seconds left, truncated, so 59999 ms becomes 59. The
                        // value is formatted by MyTimeUtils.secondTodata2 and followed by "后结束".
                        tvDiscountCountdown.setText(MyTimeUtils.secondTodata2(millisUntilFinished / 1000) + "后结束");
                    }

                    @Override
                    public void onFinish() {
                        // Hides the countdown row once time runs out.
                        rlDiscountCountdown.setVisibility(View.GONE);
                    }
                }.start();

                tvDiscountCountdown.setText("");
            } else {
                rlDiscountCountdown.setVisibility(View.GONE);
            }

            String new_price = "";
            String old_price = "";
            // With the time-limited flag, the discounted t_price becomes the new price and v_price
            // the struck-through old one. Otherwise t_price alone is shown and old_price stays
            // empty, so no old price appears.
            if (courseDetailDataBean.getData().getVideo().getIs_tlimit() == 1) {
                // 限时优惠价与原价
                new_price = courseDetailDataBean.getData().getVideo().getT_price() + "";
                old_price = courseDetailDataBean.getData().getVideo().getV_price() + "";
            } else {
                // 现价
                new_price = courseDetailDataBean.getData().getVideo().getT_price();
            }

            setPriceText(new_price, old_price);

            all_introduce = courseDetailDataBean.getData().getVideo().getVideo_introduction();


            // 推荐课程
            if (courseDetailDataBean.getData().getRecommend_videos() != null && courseDetailDataBean.getData().getRecommend_videos().size() != 0) {
                tvCourseRecommend.setVisibility(View.VISIBLE);
                recyclerViewRecommend.setVisibility(View.VISIBLE);
                // Copies each recommended item field by field into a CourseRecommendBean,
                // including kctype, which the item click maps to a detail type. Rows are appended
                // to recommendList, the adapter's own list, and setNewData then refreshes the
                // view.
                for (int i = 0; i < courseDetailDataBean.getData().getRecommend_videos().size(); i++) {
                    CourseRecommendBean courseRecommendBean = new CourseRecommendBean();
                    courseRecommendBean.setVid(courseDetailDataBean.getData().getRecommend_videos().get(i).getVid());
                    courseRecommendBean.setImage(courseDetailDataBean.getData().getRecommend_videos().get(i).getImage());
                    courseRecommendBean.setDesc(courseDetailDataBean.getData().getRecommend_videos().get(i).getDesc());
                    courseRecommendBean.setV_price(courseDetailDataBean.getData().getRecommend_videos().get(i).getV_price());
                    courseRecommendBean.setVideo_title(courseDetailDataBean.getData().getRecommend_videos().get(i).getVideo_title());
                    courseRecommendBean.setKctype(courseDetailDataBean.getData().getRecommend_videos().get(i).getKctype());
                    courseRecommendBean.setSold_count(courseDetailDataBean.getData().getRecommend_videos().get(i).getSold_count());
                    courseRecommendBean.setT_price(courseDetailDataBean.getData().getRecommend_videos().get(i).getT_price());
                    courseRecommendBean.setIs_tlimit(courseDetailDataBean.getData().getRecommend_videos().get(i).getIs_tlimit());
                    recommendList.add(courseRecommendBean);
                }
                courseRecommendAdapter.setNewData(recommendList);
            } else {
                tvCourseRecommend.setVisibility(View.GONE);
                recyclerViewRecommend.setVisibility(View.GONE);
            }

            // 课程服务
            if (courseDetailDataBean.getData().getVideo_service() != null && courseDetailDataBean.getData().getVideo_service().size() != 0) {
                llInformationDisplay.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < courseDetailDataBean.getData().getVideo_service().size(); i++) {
                    // At most the first three services appear inline, because index 3 breaks the
                    // loop; five services give three labels. The dialog opened by tapping the
                    // block lists all of them.
                    if (i == 3) {
                        break;
                    }
                    stringBuffer.append("• " + courseDetailDataBean.getData().getVideo_service().get(i).getTitle() +"        ");
                    // Each service becomes a 14sp TextView with the service icon on its left and
                    // 50 px of right padding to space the labels in llVideoService. The icon is
                    // bounded to its minimum size because setCompoundDrawables draws with the
                    // bounds exactly as set.
                    TextView textView = new TextView(getActivity());
                    textView.setText(courseDetailDataBean.getData().getVideo_service().get(i).getTitle());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_33));
                    textView.setPadding(0, 0, 50, 0);
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.course_service);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    textView.setCompoundDrawablePadding(4);
                    llVideoService.addView(textView);
                }
            } else {
                llInformationDisplay.setVisibility(View.GONE);
            }

            // The attachments section appears only when the course lists at least one PDF;
            // otherwise the whole block is hidden.
            if (courseDetailDataBean.getData().getCourse_pdf() != null && courseDetailDataBean.getData().getCourse_pdf().size() != 0) {
                rlCourseFile.setVisibility(View.VISIBLE);
                // 课程资料
                for (int i = 0; i < courseDetailDataBean.getData().getCourse_pdf().size(); i++) {
                    // Every attachment row gets the course's isbuy value, so all files share one
                    // purchase state.
                    CourseFileBean courseFileBean = new CourseFileBean(courseDetailDataBean.getData().getCourse_pdf().get(i).getAttach_id(),
                            courseDetailDataBean.getData().getCourse_pdf().get(i).getAttach_name(),
                            courseDetailDataBean.getData().getVideo().getIsbuy());
                    fileList.add(courseFileBean);
                }
                courseFileAdapter.setNewData(fileList);
            } else {
                rlCourseFile.setVisibility(View.GONE);
            }

        } else if (type == 2) {
            tvCourseName.setText(coursePackageDetailsBean.getData().getAlbum().getAlbum_title());
            tvCourseDesc.setText(coursePackageDetailsBean.getData().getAlbum().getVideo_txt());
            // Packages show only the sold count, with no view-count line.
            tvCountBuy.setText("已学: " + coursePackageDetailsBean.getData().getSold_count());

            // A package always shows its single price with no old price, so setPriceText clears
            // the strike-through line.
            String new_price = coursePackageDetailsBean.getData().getAlbum().getPrice() + "";
            String old_price = "";

            setPriceText(new_price,old_price);
            all_introduce = coursePackageDetailsBean.getData().getAlbum().getDescription();

            // Packages have no expiry row. The countdown, recommendations, services and
            // attachments are not touched in this branch, so those views keep their layout state.
            rlCourseExpiry.setVisibility(View.GONE);

        } else if (type == 3 || type == 4){
            // Types 3 and 4 follow the type 1 flow without view counts or expiry, and build the
            // recommendations and files before the service tags.
            tvCourseName.setText(bookOfflineCoursesBean.getData().getVideo().getVideo_title());
            tvCourseDesc.setText(bookOfflineCoursesBean.getData().getVideo().getVideo_txt());
            tvCountBuy.setText("已学: " + bookOfflineCoursesBean.getData().getSold_count() + "");

            String new_price = "";
            String old_price = "";

            if (bookOfflineCoursesBean.getData().getVideo().getIs_tlimit() == 1){
                new_price = bookOfflineCoursesBean.getData().getVideo().getT_price() + "";
                old_price = bookOfflineCoursesBean.getData().getVideo().getV_price() + "";
            }else {
                new_price = bookOfflineCoursesBean.getData().getVideo().getT_price();
            }
            setPriceText(new_price,old_price);
            all_introduce = bookOfflineCoursesBean.getData().getVideo().getVideo_introduction();
            rlCourseExpiry.setVisibility(View.GONE);

            // 看限时几分钟优惠
            if (bookOfflineCoursesBean.getData().getVideo().getIs_tlimit() == 1){
                rlDiscountCountdown.setVisibility(View.VISIBLE);
                // Same remaining-time computation as for type 1: endtime seconds times 1000, minus
                // the current time in milliseconds.
                countDownTimer = new CountDownTimer(Long.parseLong(bookOfflineCoursesBean.getData().getVideo().getEndtime()) * 1000 - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvDiscountCountdown.setText(MyTimeUtils.secondTodata2(millisUntilFinished / 1000) + "后结束");
                    }

                    @Override
                    public void onFinish() {
                        rlDiscountCountdown.setVisibility(View.GONE);
                    }
                }.start();
            }else {
                rlDiscountCountdown.setVisibility(View.GONE);
            }

            // 推荐课程
            if (bookOfflineCoursesBean.getData().getRecommend_videos() != null && bookOfflineCoursesBean.getData().getRecommend_videos().size() != 0) {
                tvCourseRecommend.setVisibility(View.VISIBLE);
                recyclerViewRecommend.setVisibility(View.VISIBLE);
                for (int i = 0; i < bookOfflineCoursesBean.getData().getRecommend_videos().size(); i++) {
                    CourseRecommendBean courseRecommendBean = new CourseRecommendBean();
                    courseRecommendBean.setVid(bookOfflineCoursesBean.getData().getRecommend_videos().get(i).getVid());
                    courseRecommendBean.setImage(bookOfflineCoursesBean.getData().getRecommend_videos().get(i).getImage());
                    courseRecommendBean.setDesc(bookOfflineCoursesBean.getData().getRecommend_videos().get(i).getDesc());
                    courseRecommendBean.setV_price(bookOfflineCoursesBean.getData().getRecommend_videos().get(i).getV_price());
                    courseRecommendBean.setVideo_title(bookOfflineCoursesBean.getData().getRecommend_videos().get(i).getVideo_title());
                    courseRecommendBean.setKctype(bookOfflineCoursesBean.getData().getRecommend_videos().get(i).getKctype());
                    courseRecommendBean.setSold_count(bookOfflineCoursesBean.getData().getRecommend_videos().get(i).getSold_count());
                    courseRecommendBean.setT_price(bookOfflineCoursesBean.getData().getRecommend_videos().get(i).getT_price());
                    courseRecommendBean.setIs_tlimit(bookOfflineCoursesBean.getData().getRecommend_videos().get(i).getIs_tlimit());
                    recommendList.add(courseRecommendBean);
                }
                courseRecommendAdapter.setNewData(recommendList);
            } else {
                tvCourseRecommend.setVisibility(View.GONE);
                recyclerViewRecommend.setVisibility(View.GONE);
            }

            if (bookOfflineCoursesBean.getData().getCourse_pdf() != null && bookOfflineCoursesBean.getData().getCourse_pdf().size() != 0) {
                rlCourseFile.setVisibility(View.VISIBLE);
                // 课程资料
                for (int i = 0; i < bookOfflineCoursesBean.getData().getCourse_pdf().size(); i++) {
                    CourseFileBean courseFileBean = new CourseFileBean(bookOfflineCoursesBean.getData().getCourse_pdf().get(i).getAttach_id(),
                            bookOfflineCoursesBean.getData().getCourse_pdf().get(i).getAttach_name(),
                            bookOfflineCoursesBean.getData().getVideo().getIsbuy());
                    fileList.add(courseFileBean);
                }
                courseFileAdapter.setNewData(fileList);
            } else {
                rlCourseFile.setVisibility(View.GONE);
            }

            // 课程服务
            if (bookOfflineCoursesBean.getData().getVideo_service() != null && bookOfflineCoursesBean.getData().getVideo_service().size() != 0) {
                llInformationDisplay.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < bookOfflineCoursesBean.getData().getVideo_service().size(); i++) {
                    if (i == 3){
                        break;
                    }
                    stringBuffer.append("• " + bookOfflineCoursesBean.getData().getVideo_service().get(i).getTitle() + "        ");
                    TextView textView = new TextView(getActivity());
                    textView.setText(bookOfflineCoursesBean.getData().getVideo_service().get(i).getTitle());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_33));
                    textView.setPadding(0, 0, 50, 0);
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.course_service);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    textView.setCompoundDrawablePadding(4);
                    llVideoService.addView(textView);
                }
            }else {
                llInformationDisplay.setVisibility(View.GONE);
            }


        }else if (type == 5){
            tvCourseName.setText(liveCourseBean.getData().getVideo().getVideo_title());
            tvCourseDesc.setText(liveCourseBean.getData().getVideo().getVideo_txt());
            try {
                int leixin = Integer.parseInt(liveCourseBean.getData().getVideo().getPage_views());
                int xuni = Integer.parseInt(liveCourseBean.getData().getVideo().getVirtual_page_views());
                tvCountBuy.setText("关注: " + (leixin + xuni) + " | 已学 :" + liveCourseBean.getData().getVideo().getCount_buy());
            } catch (Exception e) {
                e.printStackTrace();
            }

            String new_price = "";
            String old_price = "";
            if (liveCourseBean.getData().getVideo().getIs_tlimit() == 1) {
                // 限时优惠价与原价
                new_price = liveCourseBean.getData().getVideo().getT_price() + "";
                old_price = liveCourseBean.getData().getVideo().getV_price() + "";
            } else {
                // 现价
                new_price = liveCourseBean.getData().getVideo().getT_price();
            }
            setPriceText(new_price,old_price);
           all_introduce = liveCourseBean.getData().getVideo().getVideo_introduction();

            // 课程到期
            rlCourseExpiry.setVisibility(View.VISIBLE);

            // Unlike type 1, only expire_type is checked here. An expire_time of "0" with a type
            // other than "0" still goes through the date formatting.
            if ("0".equals(liveCourseBean.getData().getVideo().getExpire_type())) {
                tvCourseExpiry.setText(liveCourseBean.getData().getVideo().getJieNum() + "节/" + "一直有效");
            } else if ("1".equals(liveCourseBean.getData().getVideo().getExpire_type())) {
                tvCourseExpiry.setText(liveCourseBean.getData().getVideo().getJieNum() + "节/有效期至" + MyTimeUtils.TimeStamp2date("yyyy.MM.dd", Long.parseLong(liveCourseBean.getData().getVideo().getExpire_time()) + Long.parseLong(liveCourseBean.getData().getVideo().getCtime())));
            } else {
                tvCourseExpiry.setText(liveCourseBean.getData().getVideo().getJieNum() + "节/有效期至" + MyTimeUtils.TimeStamp2date("yyyy.MM.dd", Long.parseLong(liveCourseBean.getData().getVideo().getExpire_time())));
            }

            // 看限时几分钟优惠
            if (liveCourseBean.getData().getVideo().getIs_tlimit() == 1) {
                rlDiscountCountdown.setVisibility(View.VISIBLE);
                // The timer is built first and started on a separate line. The field holds it
                // either way, so onDestroyView can cancel it.
                countDownTimer = new CountDownTimer(Long.parseLong(liveCourseBean.getData().getVideo().getEndtime()) * 1000 - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvDiscountCountdown.setText(MyTimeUtils.secondTodata2(millisUntilFinished / 1000) + "后结束");
                    }

                    @Override
                    public void onFinish() {
                        rlDiscountCountdown.setVisibility(View.GONE);
                    }
                };
                countDownTimer.start();
            } else {
                rlDiscountCountdown.setVisibility(View.GONE);
            }


            // 推荐课程
            if (liveCourseBean.getData().getRecommend_videos() != null && liveCourseBean.getData().getRecommend_videos().size() != 0) {
                tvCourseRecommend.setVisibility(View.VISIBLE);
                recyclerViewRecommend.setVisibility(View.VISIBLE);
                for (int i = 0; i < liveCourseBean.getData().getRecommend_videos().size(); i++) {
                    CourseRecommendBean courseRecommendBean = new CourseRecommendBean();
                    courseRecommendBean.setVid(liveCourseBean.getData().getRecommend_videos().get(i).getVid());
                    courseRecommendBean.setImage(liveCourseBean.getData().getRecommend_videos().get(i).getImage());
                    courseRecommendBean.setDesc(liveCourseBean.getData().getRecommend_videos().get(i).getDesc());
                    courseRecommendBean.setV_price(liveCourseBean.getData().getRecommend_videos().get(i).getV_price());
                    courseRecommendBean.setVideo_title(liveCourseBean.getData().getRecommend_videos().get(i).getVideo_title());
                    courseRecommendBean.setKctype(liveCourseBean.getData().getRecommend_videos().get(i).getKctype());
                    courseRecommendBean.setSold_count(liveCourseBean.getData().getRecommend_videos().get(i).getSold_count());
                    courseRecommendBean.setT_price(liveCourseBean.getData().getRecommend_videos().get(i).getT_price());
                    courseRecommendBean.setIs_tlimit(liveCourseBean.getData().getRecommend_videos().get(i).getIs_tlimit());
                    recommendList.add(courseRecommendBean);
                }
                courseRecommendAdapter.setNewData(recommendList);
            } else {
                tvCourseRecommend.setVisibility(View.GONE);
                recyclerViewRecommend.setVisibility(View.GONE);
            }

            // 课程服务
            if (liveCourseBean.getData().getVideo_service() != null && liveCourseBean.getData().getVideo_service().size() != 0) {
                llInformationDisplay.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < liveCourseBean.getData().getVideo_service().size(); i++) {
                    if (i == 3) {
                        break;
                    }
                    stringBuffer.append("• " + liveCourseBean.getData().getVideo_service().get(i).getTitle() + "        ");
                    TextView textView = new TextView(getActivity());
                    textView.setText(liveCourseBean.getData().getVideo_service().get(i).getTitle());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_33));
                    textView.setPadding(0, 0, 50, 0);
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.course_service);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    textView.setCompoundDrawablePadding(4);
                    llVideoService.addView(textView);
                }
            } else {
                llInformationDisplay.setVisibility(View.GONE);
            }

            if (liveCourseBean.getData().getCourse_pdf() != null && liveCourseBean.getData().getCourse_pdf().size() != 0) {
                rlCourseFile.setVisibility(View.VISIBLE);
                // 课程资料
                for (int i = 0; i < liveCourseBean.getData().getCourse_pdf().size(); i++) {
                    CourseFileBean courseFileBean = new CourseFileBean(liveCourseBean.getData().getCourse_pdf().get(i).getAttach_id(),
                            liveCourseBean.getData().getCourse_pdf().get(i).getAttach_name(),
                            liveCourseBean.getData().getVideo().getIsbuy());
                    fileList.add(courseFileBean);
                }
                courseFileAdapter.setNewData(fileList);
            } else {
                rlCourseFile.setVisibility(View.GONE);
            }
        }
        // JavaScript must be enabled before the page loads, because the introduction is rendered
        // by scripts inside the page.
        initWebView();
        // An empty or null introduction hides the heading and leaves the WebView unloaded.
        if (!TextUtils.isEmpty(all_introduce)){
            all_introduce = all_introduce.replaceAll("https:", "").replaceAll("http:", "");
            all_introduce = all_introduce.replaceAll("//image", "https://image");
            // Site-relative upload paths, in both markdown image syntax and HTML src attributes,
            // are prefixed with the image host so they point at absolute addresses.
            all_introduce = all_introduce.replaceAll("!\\[\\]\\(/uploads", "![](https://image.learnsite.example/uploads");
            all_introduce = all_introduce.replaceAll("src=\"/uploads", "src=\"https://image.learnsite.example/uploads");
            // Two further hosts get their https scheme back after the earlier strip.
            all_introduce = all_introduce.replaceAll("//file2\\.learnsite","https://file2.learnsite");
            all_introduce = all_introduce.replaceAll("//ktiku.learnsite.example","https://ktiku.learnsite.example");
            video_introduction = all_introduce;
            // Wraps the text in a page that loads editor.md and its libraries from the app's
            // assets. The markdown is HTML-escaped into a hidden textarea, and on ready
            // editormd.markdownToHTML renders that container with task lists, flowcharts and
            // sequence diagrams on and TeX off. Escaping keeps the raw text from being parsed as
            // markup before the script reads it.
            String s = "<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"textml;charset=utf-8\"><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\"><link rel=\"stylesheet\" href=\"file:///android_asset/editor_md/css/style.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/editor_md/css/editormd.preview.min.css\" /></head><body><div class=\"container\" id=\"editormd-view\"><textarea id=\"append-test\" style=\"display:none;\">"
                    + TextUtils.htmlEncode(video_introduction) + "</textarea></div><script src=\"file:///android_asset/jquery-1.9.1.min.js\"></script><script src=\"file:///android_asset/editor_md/lib/marked.min.js\"></script><script src=\"file:///android_asset/editor_md/lib/prettify.min.js\"></script><script src=\"file:///android_asset/editor_md/lib/raphael.min.js\"></script><script src=\"file:///android_asset/editor_md/lib/underscore.min.js\"></script><script src=\"file:///android_asset/editor_md/lib/sequence-diagram.min.js\"></script><script src=\"file:///android_asset/editor_md/lib/flowchart.min.js\"></script><script src=\"file:///android_asset/editor_md/lib/jquery.flowchart.min.js\"></script> <script src=\"file:///android_asset/editor_md/editormd.min.js\"></script> <script type=\"text/javascript\"> $(function() { testEditormdView2 = editormd.markdownToHTML(\"editormd-view\", { htmlDecode      : \"style,script,iframe|on*\", taskList        : true, tex             : false, flowChart       : true, sequenceDiagram : true,}); }); </script></body><html>";
            wvVideoIntroduction.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
        } else {
            tvCourseIntroduce.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the new price, replacing exactly "0" with "免费" in the theme color and hiding the
     * currency label. Any other string, even "0.00", is shown as-is in color_ee with the label
     * visible. Each initData branch calls this once.
     */
    public void setPriceText(String new_price, String old_price){
        tvNewPrice.setText(new_price);
        if ("0".equals(new_price)){
            tvNewPrice.setText("免费");
            tvNewPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme));
            tvenmingbRi.setVisibility(View.GONE);
        }else {
            tvNewPrice.setText(new_price);
            tvNewPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ee));
            tvenmingbRi.setVisibility(View.VISIBLE);
        }


        // The old price is drawn with a strike-through, as "¥" plus the value, only when it is
        // non-empty and differs from the new price. For example, new 99 and old 199 give a struck
        // "¥199", while 99 and 99, or an empty old price, clear the view.
        if (!TextUtils.isEmpty(old_price) && !new_price.equals(old_price)) {
            String s = "¥" + old_price;
            SpannableString spannableString = new SpannableString(s);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOldPrice.setText(spannableString);
        }else {
            tvOldPrice.setText("");
        }
    }

    /**
     * Enables JavaScript for the editor.md page and installs a plain WebChromeClient.
     */
    private void initWebView() {
        wvVideoIntroduction.getSettings().setJavaScriptEnabled(true);
        wvVideoIntroduction.setWebChromeClient(new WebChromeClient() {
        });
    }

    private String dealVideoStrTag(String inputStr) {
        String tag = "";
        String[] strArray = inputStr.split(",");
        for (int i = 1; i < strArray.length; i++) {
            tag = tag + strArray[i] + "  ";
        }
        return tag;
    }

    /**
     * Cancels the countdown before the views go away, so no later tick writes to the countdown
     * views after they are destroyed.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Handles taps on the service block and on the teacher arrow.
     */
    @OnClick({R.id.ll_information_display,R.id.img_teacher_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_information_display:
                // Builds title and content pairs from every service of the current bean, not just
                // the three shown inline. Type 2 has no branch here, so its dialog gets an empty
                // list.
                ArrayList<CourseServiceInfoBean> courseServiceInfoBeanList = new ArrayList<CourseServiceInfoBean>();
                if (type == 1){
                    if (courseDetailDataBean.getData().getVideo_service() != null && courseDetailDataBean.getData().getVideo_service().size() != 0) {
                        for (int i = 0; i < courseDetailDataBean.getData().getVideo_service().size(); i++) {
                            CourseServiceInfoBean courseServiceInfoBean = new CourseServiceInfoBean();
                            courseServiceInfoBean.setContent(courseDetailDataBean.getData().getVideo_service().get(i).getContent());
                            courseServiceInfoBean.setTitle(courseDetailDataBean.getData().getVideo_service().get(i).getTitle());
                            courseServiceInfoBeanList.add(courseServiceInfoBean);
                        }
                    }
                }else if (type == 5){
                    if (liveCourseBean.getData().getVideo_service() != null && liveCourseBean.getData().getVideo_service().size() != 0) {
                        for (int i = 0; i < liveCourseBean.getData().getVideo_service().size(); i++) {
                            CourseServiceInfoBean courseServiceInfoBean = new CourseServiceInfoBean();
                            courseServiceInfoBean.setContent(liveCourseBean.getData().getVideo_service().get(i).getContent());
                            courseServiceInfoBean.setTitle(liveCourseBean.getData().getVideo_service().get(i).getTitle());
                            courseServiceInfoBeanList.add(courseServiceInfoBean);
                        }
                    }
                }else if (type == 3 || type == 4){
                    if (bookOfflineCoursesBean.getData().getVideo_service() != null && bookOfflineCoursesBean.getData().getVideo_service().size() != 0) {
                        for (int i = 0; i < bookOfflineCoursesBean.getData().getVideo_service().size(); i++) {
                            CourseServiceInfoBean courseServiceInfoBean = new CourseServiceInfoBean();
                            courseServiceInfoBean.setContent(bookOfflineCoursesBean.getData().getVideo_service().get(i).getContent());
                            courseServiceInfoBean.setTitle(bookOfflineCoursesBean.getData().getVideo_service().get(i).getTitle());
                            courseServiceInfoBeanList.add(courseServiceInfoBean);
                        }
                    }
                }

                CourseServiceInfoDialog dialog = new CourseServiceInfoDialog(getActivity(), courseServiceInfoBeanList);
                dialog.show();
                break;
            case R.id.img_teacher_arrow:
                //收起展开老师
                if (isOpenTeacherList) {
                    isOpenTeacherList = false;
                    imgTeacherArrow.setImageResource(R.mipmap.down_arrow);
                    teacherAdapter.setNewData(openTeacherList);
                    teacherAdapter.notifyDataSetChanged();
                } else {
                    isOpenTeacherList = true;
                    imgTeacherArrow.setImageResource(R.mipmap.up_arrow);
                    teacherAdapter.setNewData(telist);
                    teacherAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(CourseVideoCourseDetailActivity.course_title);
        // 标题的网络链接
        oks.setTitleUrl("http://www.learnsite.example/course/detail/"+vid);
        oks.setText("我正在知行课堂app观看课程："+CourseVideoCourseDetailActivity.course_title+"，快来一起学习吧~");
        //网络图片的url
        oks.setImageUrl(CourseVideoCourseDetailActivity.imageurl);
        oks.setUrl("http://www.learnsite.example/course/detail/"+vid);
        oks.setComment("我正在知行课堂app观看课程："+CourseVideoCourseDetailActivity.course_title+"，快来一起学习吧~");
        oks.setSite(getString(com.chad.library.R.string.app_name));
        oks.setSiteUrl("http://www.learnsite.example/course/detail/"+vid);
        oks.show(getActivity());
    }




    /**
     * 老师
     */
    private void getCourseTeacherData() {

        // Asks the server for the teachers of vid. Both lists are cleared first, so a repeated
        // load does not stack entries.
        telist.clear();
        openTeacherList.clear();
        // The request runs on an IO thread and the results come back on the main thread, where the
        // views are touched.
        RetrofitSingleton.getInstance().getsApiService().getCourseTeacherData(vid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        llCourseTeacher.setVisibility(View.GONE);
                    }
                })
                .subscribe(new Consumer<TeacherBean>() {
                    @Override
                    public void accept(TeacherBean result) throws Exception {
                        // A state other than 1, or an empty data list, hides the teacher block.
                        if (!(result.getState() == 1)) {
                            llCourseTeacher.setVisibility(View.GONE);
                        } else {
                            if (result == null || result.getData().size() == 0) {
                                llCourseTeacher.setVisibility(View.GONE);
                            } else {
                                // telist now points at the server's list rather than the cleared
                                // one, and the expand toggle shows this list. With two or more
                                // teachers, only the first two go into openTeacherList and the
                                // arrow appears. With one teacher, the full list is shown and no
                                // arrow appears.
                                telist = result.getData();
                                // 展示名师信息
                                if (telist.size() >= 2) {
                                    imgTeacherArrow.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < 2; i++) {
                                        openTeacherList.add(result.getData().get(i));
                                    }
                                    teacherAdapter.setNewData(openTeacherList);
                                } else {
                                    teacherAdapter.setNewData(telist);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 直播课老师
     */
    private void getLiveTeacher() {

        // Converts the live bean's teacher entries into TeacherBean.DataBean rows, storing the
        // head image through setHead_img4, then applies the same two-teacher collapse as the other
        // loaders. A missing or empty teacher list hides the block.
        telist.clear();
        openTeacherList.clear();

        if (liveCourseBean.getData().getVideo().getTeacher() == null || liveCourseBean.getData().getVideo().getTeacher().size() == 0) {
            llCourseTeacher.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < liveCourseBean.getData().getVideo().getTeacher().size(); i++) {
                // 遇到空的老师数据即停止
                if (liveCourseBean.getData().getVideo().getTeacher().get(i) == null) {
                    break;
                }
                TeacherBean.DataBean dataBean = new TeacherBean.DataBean();
                dataBean.setHead_img4(liveCourseBean.getData().getVideo().getTeacher().get(i).getHead_img());
                dataBean.setId(liveCourseBean.getData().getVideo().getTeacher().get(i).getId());
                dataBean.setInro(liveCourseBean.getData().getVideo().getTeacher().get(i).getInro());
                dataBean.setName(liveCourseBean.getData().getVideo().getTeacher().get(i).getName());
                dataBean.setTitle(liveCourseBean.getData().getVideo().getTeacher().get(i).getTitle());
                telist.add(dataBean);
            }
            // 展示名师信息
            if (telist.size() >= 2) {
                imgTeacherArrow.setVisibility(View.VISIBLE);
                for (int i = 0; i < 2; i++) {
                    openTeacherList.add(telist.get(i));
                }
                teacherAdapter.setNewData(openTeacherList);
            } else {
                teacherAdapter.setNewData(telist);
            }
        }

    }


    /**
     * 套餐老师
     */
    private void getPackageTeacher() {

        // Same conversion for a package's teacher list, copying every entry in order. A missing or
        // empty list hides the teacher block.
        telist.clear();
        openTeacherList.clear();

        if (coursePackageDetailsBean.getData().getTeachers() == null ||coursePackageDetailsBean.getData().getTeachers().size() == 0) {
            llCourseTeacher.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < coursePackageDetailsBean.getData().getTeachers().size(); i++) {
                TeacherBean.DataBean dataBean = new TeacherBean.DataBean();
                dataBean.setHead_img4(coursePackageDetailsBean.getData().getTeachers().get(i).getHead_img4());
                dataBean.setId(coursePackageDetailsBean.getData().getTeachers().get(i).getId());
                dataBean.setInro(coursePackageDetailsBean.getData().getTeachers().get(i).getInro());
                dataBean.setName(coursePackageDetailsBean.getData().getTeachers().get(i).getName());
                dataBean.setTitle(coursePackageDetailsBean.getData().getTeachers().get(i).getTitle());
                telist.add(dataBean);
            }
            // 展示名师信息
            if (telist.size() >= 2) {
                imgTeacherArrow.setVisibility(View.VISIBLE);
                for (int i = 0; i < 2; i++) {
                    openTeacherList.add(telist.get(i));
                }
                teacherAdapter.setNewData(openTeacherList);
            } else {
                teacherAdapter.setNewData(telist);
            }
        }

    }


}
