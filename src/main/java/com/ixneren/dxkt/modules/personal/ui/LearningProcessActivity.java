/*
 * Shows the user's study progress: a header with a yearly study-time line chart, total time and a
 * beat percentage, above a paged list of recent study records. onCreate reads the user id and
 * current year, builds the views, then requests the year summary and the first record page at
 * once. getYearStudy refills chartData and xValue, then initChart and getLineData rebuild the
 * chart from them; the radio group reloads either year. getData shares page, list, currentCount
 * and totalCount with swipe refresh and onLoadMoreRequested, which together drive paging. Sharing
 * composes avatar, name, a header snapshot and fixed artwork into one bitmap shown in a dialog.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.TimeUitl;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.ui.QuestionsBankDialog;
import com.ixneren.dxkt.modules.personal.adapter.LearningProcessAdapter;
import com.ixneren.dxkt.modules.personal.adapter.LearningProcessBean;
import com.ixneren.dxkt.modules.personal.domain.YearLearnProcessBean;
import com.ixneren.dxkt.modules.studycenter.ui.RecycleviewCustomLoadMoreView;
import com.example.doxue.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LearningProcessActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private LinearLayout llShare;
    private Context context;
    private LearningProcessAdapter adapter;
    /**
     * Passed to the adapter at construction; getData also copies each loaded page into it and uses
     * its size as currentCount.
     */
    private List<LearningProcessBean.DataBean.RecentStudyBeanX> list = new ArrayList<>();
    private LineChart chart;
    /**
     * Resource ids read by getLineData when a year response arrives; onCheckedChanged swaps them
     * per year.
     */
    private int chartColor = R.color.color_bc;
    private int fillBg = R.drawable.chart_fill_bg;
    /**
     * Parallel to xValue: the entry at x = i gets its axis label from xValue.get(i) through the
     * IndexAxisValueFormatter.
     */
    private List<Entry> chartData = new ArrayList<>();
    private List<String> xValue = new ArrayList<>();
    /**
     * Latest year response; initChart and the value formatter read its point count, so the chart
     * must not be built before it is set.
     */
    private YearLearnProcessBean yearLearnProcessBean;
    private TextView tvTimeText, tvTime, tvBeatNum;
    private RadioGroup rgroupTime;
    private RadioButton rbtnThisYear, rbtnLastYear;
    private TextView tvChartTitle;
    /**
     * Avatar loaded asynchronously by Glide; stays null until loaded, and creatImg then skips the
     * avatar circle.
     */
    private Bitmap bitmap;
    private String uid;
    /**
     * Next page to request, starting at 1; bumped after each successful response and reset to 1 by
     * swipe refresh.
     */
    private int page = 1;
    /**
     * Records loaded so far versus the server total; when currentCount reaches totalCount,
     * load-more reports the end.
     */
    private int currentCount;
    private int totalCount;
    /**
     * Current calendar year at creation; the year actually shown is passed to getYearStudy
     * separately.
     */
    private int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_process_activity);
        ButterKnife.bind(this);
        context = this;
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        year = TimeUitl.getYear();
        initView();
        getYearStudy(year);
        getData(page);
    }

    private void getData(int page) {
        // The request reads the field this.page with a page size of 5; the parameter only decides
        // whether the callback replaces or appends rows, so callers keep the two equal.
        RetrofitSingleton.getInstance().getsApiService().getLearnProcessStudy(uid, this.page, 5, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(learningProcessBean -> {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                    // Data is applied only when flag is 1; any other flag leaves the list, page
                    // and counts unchanged.
                    if (learningProcessBean.getFlag() == 1) {
                        // A first page replaces the adapter rows and empties list, so after a
                        // refresh list holds only the new page; e.g. 5 records gives currentCount
                        // 5 and page 2.
                        if (page == 1) {
                            list.clear();
                            adapter.setNewData(learningProcessBean.getData().getRecent_study());
                        } else {
                            adapter.addData(learningProcessBean.getData().getRecent_study());
                            adapter.loadMoreComplete();
                        }
                        list.addAll(learningProcessBean.getData().getRecent_study());
                        this.page++;
                        totalCount = learningProcessBean.getData().getTotal_count();
                        currentCount = list.size();
                    }
                }, throwable -> {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                    // A failed first page only stops the spinner; a failed later page tells the
                    // adapter so its load-more view can offer a retry.
                    if (page != 1) {
                        adapter.loadMoreFail();
                    }
                });
    }

    private void initView() {
        // The header holds the chart and totals and is added to the adapter, so it scrolls with
        // the records and stays visible when the list is empty.
        View headerView = LayoutInflater.from(context).inflate(R.layout.learning_process_header_view, null);
        llShare = (LinearLayout) headerView.findViewById(R.id.ll_share);
        chart = (LineChart) headerView.findViewById(R.id.chart);
        tvTimeText = (TextView) headerView.findViewById(R.id.tv_time_text);
        tvTime = (TextView) headerView.findViewById(R.id.tv_time);
        tvBeatNum = (TextView) headerView.findViewById(R.id.tv_beat_num);
        tvChartTitle = (TextView) headerView.findViewById(R.id.tv_chart_title);
        rgroupTime = (RadioGroup) headerView.findViewById(R.id.rgroup_time);
        rgroupTime.setOnCheckedChangeListener(this);
        rbtnThisYear = (RadioButton) headerView.findViewById(R.id.rbtn_this_year);
        rbtnLastYear = (RadioButton) headerView.findViewById(R.id.rbtn_last_year);
        rbtnThisYear.setText(year + "年");
        rbtnLastYear.setText((year - 1) + "年");
        tvTimeText.setText(year + "年学习时间");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setHasFixedSize(false);
        adapter = new LearningProcessAdapter(R.layout.item_learning_process, list, context);
        recycleview.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new RecycleviewCustomLoadMoreView());
        // Scrolling near the list end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recycleview);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empey_view_course_center, null);
        TextView tvEmptyView = (TextView) emptyView.findViewById(R.id.tv_emptyview);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.img_emptyview);
        imageView.setVisibility(View.GONE);
        tvEmptyView.setText("暂无学习记录");
        adapter.setEmptyView(emptyView);
        chart.setNoDataText("暂时没有数据");

        // The avatar is fetched only for the share image; an empty url leaves bitmap null.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getUser().getHeadimg())) {
            Glide.with(context)
                    .asBitmap()
                    .load(SharedPreferenceUtil.getInstance().getUser().getHeadimg())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            bitmap = resource;
                        }
                    });
        }
        swiperefreshlayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // After a one-second delay the page field is reset before getData runs,
                        // because the request reads the field, not the argument.
                        recycleview.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                page = 1;
                                getData(1);
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * 1.Description : 设置图表基本信息
     */
    private void initChart() {
        // The description text is built but disabled, so it is never drawn.
        Description description = new Description();
        description.setTextAlign(Paint.Align.CENTER);
        description.setText("最近七天做题折线图");
        description.setEnabled(false);
        chart.setDescription(description);
        chart.setDrawBorders(false);
        chart.setTouchEnabled(false);
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.color_bc));
        chart.animateXY(1000, 1000);
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.parseColor("#000000"));
        xAxis.setAxisLineWidth(2f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_99));
        xAxis.setTextSize(12f);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        // One label fewer than the number of points; 12 monthly points give 11 labels.
        xAxis.setLabelCount(yearLearnProcessBean.getData().getGraph_data().size() - 1);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValue));
        xAxis.setLabelRotationAngle(45f);
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setEnabled(false);
        // Pinning the left axis at zero keeps the filled area anchored to a zero baseline even
        // though the axis is hidden.
        yAxisLeft.setAxisMinimum(0);
    }

    /**
     * 1.Description : 设置填充样式
     */
    private void getLineData() {
        // Colour and fill come from chartColor and fillBg as they are when the response is
        // applied.
        LineDataSet lineDataSet = new LineDataSet(chartData, "A");
        lineDataSet.setCircleColor(ContextCompat.getColor(context, chartColor));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setColor(ContextCompat.getColor(context, chartColor));
        lineDataSet.setDrawValues(true);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, fillBg));
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setValueTextColor(ContextCompat.getColor(context, chartColor));
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Twelve points are shown as hours with one decimal, e.g. 1.5 as "1.5"; other
                // counts as whole minutes with a 分 suffix, e.g. 45.0 as "45分".
                if (yearLearnProcessBean.getData().getGraph_data().size() == 12) {
                    return String.format("%.1f", value);
                } else {
                    return ((int) value) + "分";
                }
            }
        });

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(lineDataSets);
        chart.setData(lineData);
    }

    private void getYearStudy(int year) {
        RetrofitSingleton.getInstance().getsApiService().getLearnProcessYear(year + "", uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(yearLearnProcessBean -> {
                    // The raw response is stored as JSON under "learn_time_record" before the
                    // screen uses it.
                    SharedPreferenceUtil.getInstance().putString("learn_time_record", new Gson().toJson(yearLearnProcessBean));
                    this.yearLearnProcessBean = yearLearnProcessBean;

                    // Both lists are cleared so switching years never mixes points from two
                    // responses.
                    chartData.clear();
                    xValue.clear();
                    for (int i = 0; i < yearLearnProcessBean.getData().getGraph_data().size(); i++) {
                        // Branch chosen by the requested year, not by point count: last year
                        // converts total_study seconds to hours.
                        if (year == this.year - 1) {
                            int hourInt = Integer.parseInt(yearLearnProcessBean.getData().getGraph_data().get(i).getTotal_study()) / 3600;
                            int min = Integer.parseInt(yearLearnProcessBean.getData().getGraph_data().get(i).getTotal_study()) - hourInt * 3600;
                            // min holds leftover seconds; min / 60 is integer division to whole
                            // minutes, then divided by 60f into an hour fraction. E.g. 5430 s
                            // gives hourInt 1, min 1830, 30 minutes, 0.5, so the entry is 1.5 and
                            // the label is date plus 月.
                            float f = min / 60 / (float) 60;
                            chartData.add(new Entry(i, hourInt + f));
                            xValue.add(yearLearnProcessBean.getData().getGraph_data().get(i).getDate() + "月");
                        } else {
                            xValue.add(yearLearnProcessBean.getData().getGraph_data().get(i).getDate());
                            // This-year points are whole minutes from integer division, e.g. 150 s
                            // becomes 2.
                            chartData.add(new Entry(i, Integer.parseInt(yearLearnProcessBean.getData().getGraph_data().get(i).getTotal_study()) / 60));
                        }
                    }
                    // defeat_percent is parsed as a double and rounded to no decimals, e.g. "87.6"
                    // shows "88%".
                    tvBeatNum.setText(String.format("%.0f", Double.valueOf(yearLearnProcessBean.getData().getDefeat_percent())) + "%");
                    // An empty my_study_time shows 0m rather than parsing an empty string.
                    if (!TextUtils.isEmpty(yearLearnProcessBean.getData().getMy_study_time())) {
                        setTimeText(Integer.parseInt(yearLearnProcessBean.getData().getMy_study_time()));
                    } else {
                        setTimeText(0);
                    }
                    // Order matters: the lists and response must be filled before initChart reads
                    // the label count and getLineData reads chartData; invalidate then redraws.
                    initChart();
                    getLineData();
                    chart.invalidate();
                }, throwable -> ToastUtil.showShort("获取失败"));
    }

    /**
     * 1.Description : 设置学习时间文字样式
     */
    private void setTimeText(int time) {
        // Seconds are split into whole hours and leftover whole minutes; seconds under a minute
        // are dropped.
        int hour = time / 3600;
        int minutes = (time - hour * 3600) / 60;
        if (hour != 0) {
            SpannableString spannableString = new SpannableString(hour + "h" + minutes + "m");
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.8f);
            RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(1.8f);
            // Only the digits are enlarged. For 3720 s the text is "1h2m": span 0..1 covers "1"
            // and span 2..3 covers "2", skipping the "h".
            spannableString.setSpan(sizeSpan1, 0, Integer.toString(hour).length(), spannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan2, Integer.toString(hour).length() + 1, Integer.toString(hour).length() + 1 + Integer.toString(minutes).length(), spannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTime.setText(spannableString);
        } else {
            // Under an hour only minutes show, e.g. 300 s as "5m" with "5" at double size.
            SpannableString spannableString = new SpannableString(minutes + "m");
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(2f);
            spannableString.setSpan(sizeSpan1, 0, Integer.toString(minutes).length(), spannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTime.setText(spannableString);
        }
    }

    @OnClick({R.id.img_back, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                //分享
                creatImg();
                break;
        }
    }

    /**
     * 1.Description : 生成图片
     */
    private void creatImg() {
        // Fixed 720x1130 canvas, filled white before anything else is drawn.
        Bitmap vsBitmap = Bitmap.createBitmap(720, 1130, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(vsBitmap);
        canvas.drawRGB(255, 255, 255);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        // A 152-pixel square centred horizontally (284 to 436 across 720) holds the round avatar.
        Rect rect = new Rect(284, 40, 436, 192);
        if (bitmap != null) {
            canvas.drawBitmap(getOvalBitmap(bitmap), null, rect, paint);
        }
        Rect rect1 = new Rect(0, 216, 720, 256);
        canvasText(SharedPreferenceUtil.getInstance().getUser().getUname(), rect1, ContextCompat.getColor(context, R.color.color_33), 0, 36, canvas, paint, false, Paint.Align.CENTER);
        llShare.setDrawingCacheEnabled(true);
        // The header section is captured from its drawing cache; a null cache means nothing can be
        // shared.
        Bitmap view = llShare.getDrawingCache();
        if (view == null) {
            ToastUtil.showShort("暂无学习记录,学习后再来分享");
        } else {
            int height1 = 270;
            // The cache is copied before caching is turned off, so the copy outlives the cache.
            Bitmap shareBitmap = Bitmap.createBitmap(view);
            llShare.setDrawingCacheEnabled(false);
            // The snapshot is scaled to 680 pixels wide keeping its aspect ratio; a 1080x540
            // snapshot gives 340, so bottom is 610.
            int viewHeight = (int) (shareBitmap.getHeight() * 680.0 / shareBitmap.getWidth());
            int bottom = height1 + viewHeight;
            Rect rect2 = new Rect(20, height1 + 10, 700, bottom);
            canvas.drawBitmap(shareBitmap, null, rect2, null);

            // Everything below the snapshot is positioned from bottom, so a taller header pushes
            // the image and two text lines down.
            Rect erweiRect = new Rect(240, bottom + 40, 480, bottom + 280);
            Bitmap bitmapErWeiMa = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_erweiba);
            canvas.drawBitmap(bitmapErWeiMa, null, erweiRect, null);
            Rect textOne = new Rect(0, bottom + 316, 720, bottom + 356);
            canvasText("都学课堂", textOne, ContextCompat.getColor(context, R.color.color_33), 0, 32, canvas, paint, false, Paint.Align.CENTER);
            Rect textTwo = new Rect(0, bottom + 368, 720, bottom + 408);
            canvasText("随时随地轻松过联考", textTwo, ContextCompat.getColor(context, R.color.color_99), 0, 32, canvas, paint, false, Paint.Align.CENTER);

            if (shareBitmap != null) {
                // The dialog receives the composed canvas bitmap, not the header snapshot.
                final QuestionsBankDialog dialog = new QuestionsBankDialog(this, vsBitmap);
                dialog.show();
            } else {
                ToastUtil.showShort("获取失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_this_year:
                getYearStudy(year);
                chartColor = R.color.color_bc;
                fillBg = R.drawable.chart_fill_bg;
                tvChartTitle.setText("最近七天的学习时间");
                tvTimeText.setText(year + "年学习时间");
                break;
            case R.id.rbtn_last_year:
                getYearStudy(year - 1);
                chartColor = R.color.color_ff;
                fillBg = R.drawable.chart_fill_ff_bg;
                tvChartTitle.setText("全年学习时长(单位:小时)");
                tvTimeText.setText((year - 1) + "年学习时间");
                break;
        }
    }

    /**
     * 在指定区域内绘制文字
     *
     * @param imageText  绘制的文字
     * @param rect       文字位置
     * @param textColor  文字颜色
     * @param bgcolor    背景颜色
     * @param textSize   文字大小
     * @param canvas     画布
     * @param paint      绘制工场
     * @param Fakebold   是否加粗
     * @param textAlign  对齐方式
     */
    private void canvasText(String imageText, Rect rect, int textColor, int bgcolor, int textSize, Canvas canvas, Paint paint, boolean Fakebold, Paint.Align textAlign) {
        // The shared paint is left with this size, colour, typeface and alignment, so later
        // callers inherit them unless they set them again.
        paint.setTextSize(textSize);
        paint.setFakeBoldText(Fakebold);
        paint.setColor(bgcolor);
        // The rect is filled with bgcolor first; callers pass 0, a fully transparent colour, which
        // leaves the white background as it was.
        canvas.drawRect(rect, paint);
        paint.setColor(textColor);
        if (Fakebold) {
            paint.setTypeface(Typeface.create(imageText, Typeface.BOLD));
        } else {
            paint.setTypeface(Typeface.create(imageText, Typeface.NORMAL));
        }
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centres the text vertically: the midpoint of the rect minus the midpoint of the font's
        // top and bottom. If top were -34 and bottom 9 for a rect from 216 to 256, the baseline
        // would be (472 + 34 - 9) / 2 = 248.
        int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(textAlign);
        // The x is the rect centre, which matches only centre alignment, the one every caller
        // uses.
        canvas.drawText(imageText, rect.centerX(), baseline, paint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
    }

    /**
     * 1.Description : 变成圆形bitmap
     */
    public static Bitmap getOvalBitmap(Bitmap bitmap) {
        // The output shares the source size and is transparent where nothing is drawn.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The oval fills the whole bounds, so a square source gives a circle and any other shape
        // gives an ellipse.
        canvas.drawOval(rectF, paint);
        // SRC_IN keeps source pixels only where the oval was drawn, cutting the avatar to that
        // shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is turned off while a load-more is pending so a refresh cannot reset page
        // in between.
        swiperefreshlayout.setEnabled(false);
        recycleview.postDelayed(new Runnable() {

            @Override
            public void run() {
                // When every record is loaded the adapter shows its end state; otherwise the next
                // page is requested.
                if (currentCount >= totalCount) {
                    adapter.loadMoreEnd(false);
                } else {
                    getData(page);
                }
                // Refresh is re-enabled right after the request starts, not when it finishes.
                swiperefreshlayout.setEnabled(true);
            }
        }, 500);
    }
}
