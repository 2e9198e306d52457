/*
 * Runs the course search screen. On start it loads the saved search history into a flow of
 * tappable labels, and it asks the server for hot search words, which are shown as coloured
 * labels. Pressing the keyboard's search key, or tapping a hot or history label, calls search.
 * search refills list and the adapter and writes a summary line with the keyword coloured. A
 * keyword sent from the keyboard that is not yet in historyList is saved as JSON in shared
 * preferences and added as a label. Tapping a result opens the course detail page with a type
 * derived from its kctype.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.view.FlowLayout;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.home.adapter.SearchResultAdapter;
import com.ixneren.dxkt.modules.home.domain.SearchResultBean;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索课程: 热门搜索、搜索历史和搜到的课程
 */
public class SearchCenterActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search_center)
    EditText etSearchCenter;//搜索内容
    @BindView(R.id.tagflowlayout)
    FlowLayout tagflowlayout;//热门搜索
    @BindView(R.id.search_history)
    FlowLayout searchHistoryView;//搜索历史记录
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    /**
     * Set to this activity in onCreate before any view work, and used to build labels, resolve
     * colours and convert dp to pixels.
     */
    private Context context;
    /**
     * Mirrors the JSON saved under "search_center_history" and decides whether a keyword is new.
     * Its order is the order in which labels were added.
     */
    private ArrayList<String> historyList;
    /**
     * The single list handed to the adapter. search clears and refills it, and the result click
     * handler indexes into it by position.
     */
    private List<SearchResultBean.DataBean.VideosBean> list;
    private SearchResultAdapter searchResultAdapter;

    /**
     * colorFlow gives each hot label's text colour, and colorFlowBg at the same index gives its
     * background. That background is the same RGB with a leading alpha byte 4c (76 of 255), so it
     * shows as a faint tint of the text colour.
     */
    private String[] colorFlow = {"#1cb877", "#fe893c", "#1ccdab", "#fc4b43", "#9c6fed", "#febe23"};

    private String[] colorFlowBg = {"#4c1cb877", "#4cfe893c", "#4c1ccdab", "#4cfc4b43", "#4c9c6fed", "#4cfebe23"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_center);
        context = SearchCenterActivity.this;
        ButterKnife.bind(this);
        // Both lists must exist before initView runs, because initView fills historyList from
        // preferences and passes list to the adapter.
        list = new ArrayList<>();
        historyList = new ArrayList<>();
        initView();
        getHotSearch();
    }

    private void initView() {
        // Together with single-line input, this makes the keyboard's action key report
        // IME_ACTION_SEARCH to the listener below.
        etSearchCenter.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearchCenter.setSingleLine(true);
        etSearchCenter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard search action and a hardware Enter key. For Enter,
                // this branch is reached on both key down and key up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // event is null for a plain IME action, so that case runs at once. For a key
                    // event only ACTION_UP runs, so one Enter press searches once, not twice,
                    // while the key down is still consumed by the return below.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        String keyword = v.getText().toString().trim();
                        // The text is trimmed first, so blank or space-only input shows a toast
                        // and neither searches nor changes the history.
                        if (TextUtils.isEmpty(keyword)) {
                            ToastUtil.showShort("搜索内容不能为空");
                            return true;
                        }
                        SystemUtils.closeSoftInput(SearchCenterActivity.this);
                        search(keyword);
                        // Only a keyword not already in historyList is stored, so repeating a
                        // search adds no duplicate label. The whole list is rewritten to
                        // preferences as JSON each time.
                        if (!historyList.contains(keyword)) {
                            // The history area starts hidden when nothing was saved, so it is made
                            // visible before its first label is added.
                            searchHistoryView.setVisibility(View.VISIBLE);
                            historyList.add(keyword);
                            SharedPreferenceUtil.getInstance().putString("search_center_history", new Gson().toJson(historyList));
                            setsearchHistoryData(keyword);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        //搜索历史记录
        String searchHistory = SharedPreferenceUtil.getInstance().getString("search_center_history", "");
        // A missing or empty preference hides the history area. Otherwise the stored JSON array is
        // parsed and one label is added per entry, in stored order.
        if (TextUtils.isEmpty(searchHistory)) {
            searchHistoryView.setVisibility(View.GONE);
        } else {
            searchHistoryView.setVisibility(View.VISIBLE);
            historyList.addAll(new Gson().<ArrayList<String>>fromJson(searchHistory, new TypeToken<ArrayList<String>>() {
            }.getType()));
            for (int i = 0; i < historyList.size(); i++) {
                setsearchHistoryData(historyList.get(i));
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        searchResultAdapter = new SearchResultAdapter(R.layout.item_search_result, list);
        recyclerView.setAdapter(searchResultAdapter);
        // a found course opens its detail, of the type that its kctype says (as the course centre opens its items)
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, CourseVideoCourseDetailActivity.class);
            intent.putExtra("vid", list.get(position).getId());
            // Example: a result with kctype "2" opens the detail page with type 5. Any kctype
            // other than "0", "1", "2", "3" or "5" returns before startActivity, so tapping that
            // result does nothing.
            switch (list.get(position).getKctype()) {
                case "0": intent.putExtra("type", 4); break;
                case "1": intent.putExtra("type", 1); break;
                case "2": intent.putExtra("type", 5); break;
                case "3": intent.putExtra("type", 3); break;
                case "5": intent.putExtra("type", 2); break;
                default: return;
            }
            startActivity(intent);
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onclick(View view) {
        SystemUtils.closeSoftInput(SearchCenterActivity.this);
        finish();
    }

    /**
     * Fetches results for keyword on each call, reading the uid from the stored user each time. A
     * new search replaces the shown results rather than adding to them.
     */
    public void search(final String keyword) {
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // The request runs on the io scheduler, and the result is handled on the main thread,
        // where list, the adapter and tvSearchResult can be changed. Any error only shows a
        // network-failure toast.
        RetrofitSingleton.getInstance().getsApiService()
                .getSearchData(uid, "1", "20", keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Any flag other than 1 shows the server's message, and the previous results
                    // stay on screen unchanged.
                    if (bean.getFlag() != 1) {
                        ToastUtil.showShort(bean.getMsg());
                        return;
                    }
                    // Clearing and refilling the same list keeps the click handler's position
                    // lookups matched to what the adapter shows.
                    list.clear();
                    list.addAll(bean.getData().getVideos());
                    searchResultAdapter.setNewData(list);
                    // An empty result still updates the summary line below, which then reports 0
                    // results.
                    if (list.isEmpty()) {
                        ToastUtil.showShort("沒有搜到数据");
                    }
                    SpannableString spannableString = new SpannableString("搜索“" + keyword + "”,显示前" + list.size() + "个结果");
                    // The prefix 搜索“ is 3 characters, so the keyword occupies indices 3 up to
                    // keyword.length() + 3. For the keyword "java", characters 3 to 6 take the
                    // theme colour, and the end index 7 is exclusive.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme)), 3, keyword.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvSearchResult.setText(spannableString);
                }, throwable -> ToastUtil.showShort("搜索失败,请检查网络"));
    }

    /**
     * Fetches the hot words and appends one coloured label per word to tagflowlayout. An error is
     * swallowed, so no labels are added.
     */
    public void getHotSearch() {
        RetrofitSingleton.getInstance().getsApiService()
                .getHotSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Labels are appended, never replaced, so each call adds another full set.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        final String word = bean.getData().get(i);
                        TextView mTextView = new TextView(context);
                        mTextView.setText(word);
                        mTextView.setTextSize(12);
                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a hot word fills the field, moves the cursor to its end
                                // and searches. Unlike a keyboard search, it does not add the word
                                // to the history.
                                etSearchCenter.setText(word);
                                etSearchCenter.setSelection(word.length());
                                search(word);
                            }
                        });
                        mTextView.setBackgroundResource(R.drawable.hot_search_flowlayout_tag_bg);
                        // Colours cycle through six pairs by position. Words 0 and 6 both get
                        // "#1cb877" text on "#4c1cb877".
                        mTextView.setTextColor(Color.parseColor(colorFlow[i % 6]));
                        ((GradientDrawable) mTextView.getBackground()).setColor(Color.parseColor(colorFlowBg[i % 6]));
                        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                        // 15dp left and bottom margins, converted to pixels for this screen, space
                        // the labels apart within a row and from the row below.
                        layoutParams.setMargins(DensityUtil.dip2px(context, 15), 0, 0, DensityUtil.dip2px(context, 15));
                        tagflowlayout.addView(mTextView, layoutParams);
                    }
                }, throwable -> {
                });
    }

    /**
     * Adds one history label: grey, size 10, a single line that ends in an ellipsis, so a long
     * keyword cannot stretch its row. Tapping it fills the field and searches again without
     * touching historyList or the saved JSON.
     */
    public void setsearchHistoryData(final String search) {
        TextView mTextView = new TextView(context);
        mTextView.setText(search);
        mTextView.setTextSize(10);
        mTextView.setLines(1);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearchCenter.setText(search);
                etSearchCenter.setSelection(search.length());
                search(search);
            }
        });
        mTextView.setTextColor(Color.parseColor("#666666"));
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // Uses the same 15dp left and bottom margins as the hot labels, so both flows share the
        // same spacing.
        layoutParams.setMargins(DensityUtil.dip2px(context, 15), 0, 0, DensityUtil.dip2px(context, 15));
        searchHistoryView.addView(mTextView, layoutParams);
    }
}
