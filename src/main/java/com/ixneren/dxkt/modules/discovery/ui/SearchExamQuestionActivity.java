/*
 * Screen for searching exam questions by keyword, showing hot-search tags fetched from the server
 * and a search history stored in shared preferences as a JSON list of strings. onCreate binds the
 * views, sets up listeners and history chips, configures the WebView, then requests the hot tags.
 * A search can start from the keyboard, a hot tag or a history chip, and each one goes through
 * search(). search() refills list, renders the titles as HTML in the WebView and updates the
 * result summary. JavaScript in the page can call android.option with an index, which opens
 * SearchResultActivity with the whole list and that position.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.StringUtils;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.view.FlowLayout;
import com.ixneren.dxkt.modules.discovery.domain.HotSearchBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionSearchResultBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;

import org.piwik.sdk.Tracker;
import org.piwik.sdk.extra.TrackHelper;

public class SearchExamQuestionActivity extends BaseActivity {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search_center)
    EditText etSearchCenter;//搜索内容
    @BindView(R.id.tagflowlayout)
    FlowLayout tagflowlayout;//热门搜索
    @BindView(R.id.search_history)
    FlowLayout searchHistoryView;//搜索历史记录
    /**
     * Raw JSON read from the "search_history" preference. historyList holds the decoded entries
     * plus each keyboard search, and the whole list is written back after every such search.
     */
    private String searchHistory;
    private ArrayList<String> historyList;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tv_result_line)
    TextView tvresultLine;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_take_photo)
    ImageView tvTakePhoto;

    private Context context;

    /**
     * Tag text colours. Hot tag i uses entry i % 6, and colorFlowBg at the same index gives its
     * background.
     */
    private String[] colorFlow = {"#1cb877", "#fe893c", "#1ccdab", "#fc4b43", "#9c6fed", "#febe23"};

    /**
     * The same six colours with alpha 4c prefixed in #AARRGGBB form, so each tag background is a
     * translucent tint of its text colour.
     */
    private String[] colorFlowBg = {"#4c1cb877", "#4cfe893c", "#4c1ccdab", "#4cfc4b43", "#4c9c6fed", "#4cfebe23"};

    /**
     * Results of the latest successful search. They are cleared and refilled in search() and
     * passed whole to SearchResultActivity, so page positions must line up with list positions.
     */
    private ArrayList<QuestionSearchResultBean.DataBean> list;
    /**
     * True while the search box is empty. onclick uses it to choose between opening the camera
     * screen and clearing the text.
     */
    private boolean isShowTakePhoto = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_exam_question);
        context = SearchExamQuestionActivity.this;
        ButterKnife.bind(this);
        // Both lists must exist before initView, which adds the stored history to historyList.
        list = new ArrayList<>();
        historyList = new ArrayList<>();
        initView();
        getHotSearch();
    }

    private void initView() {

        etSearchCenter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter key. For Enter, only
                // ACTION_UP runs the search, so one key press does not search twice, but
                // ACTION_DOWN is still consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        String keyword = v.getText().toString();
                        // An empty box consumes the event without searching or recording history.
                        if (TextUtils.isEmpty(keyword)) {
                            return true;
                        }
                        SystemUtils.closeSoftInput(SearchExamQuestionActivity.this);
                        search(keyword);
                        //增加搜索历史记录
                        if (historyList.size() == 0) {
                            searchHistoryView.setVisibility(View.VISIBLE);

                        }
                        // The keyword is appended even if it is already in the list, and the full
                        // list is re-serialized each time; searching a then b stores ["a","b"].
                        historyList.add(keyword);
                        SharedPreferenceUtil.getInstance().putString("search_history", new Gson().toJson(historyList));
                        setsearchHistoryData(keyword);
                    }
                    return true;
                }
                return false;
            }
        });

        etSearchCenter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon is the camera entry when the box is empty and a clear button otherwise.
                // isShowTakePhoto mirrors which image is showing so onclick can act on it.
                if (s.length() == 0) {
                    tvTakePhoto.setImageResource(R.mipmap.tiku_take_photo);
                    isShowTakePhoto = true;
                } else {
                    tvTakePhoto.setImageResource(R.mipmap.delete_upimage);
                    isShowTakePhoto = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //搜索历史记录
        searchHistory = SharedPreferenceUtil.getInstance().getString("search_history", "");

        if (TextUtils.isEmpty(searchHistory)) {
            searchHistoryView.setVisibility(View.GONE);
        } else {
            searchHistoryView.setVisibility(View.VISIBLE);
            // Decodes the stored JSON array back to strings and adds one chip per entry, in stored
            // order.
            historyList.addAll((Collection<? extends String>) new Gson().fromJson(searchHistory, new TypeToken<ArrayList<String>>() {
            }.getType()));
            for (int i = 0; i < historyList.size(); i++) {
                setsearchHistoryData(historyList.get(i));
            }
        }
        initWebView();

    }

    private void initWebView() {

        WebSettings webSettings = webView.getSettings();

        // Single-column layout and overview mode fit the rendered HTML to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // Exposes a ChooseOption instance to page JavaScript under the name android. JavaScript
        // must be enabled for page scripts to run and reach it.
        webView.addJavascriptInterface(new ChooseOption(), "android");
        webSettings.setJavaScriptEnabled(true);
        WebChromeClient client = new WebChromeClient();
        webView.setWebChromeClient(client);
        // With a plain WebViewClient, link navigation stays inside this WebView instead of going
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
        });

    }

    private void setWebViewData(String questionModel) {

        // Wraps the given HTML inside an options div. The page loads the editor.md preview and
        // KaTeX stylesheets from assets, gives each .f1 option block a bottom border and padding,
        // and ends with the script from StringUtils.getJSQuote.
        String sb = "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta http-equiv=\"Content-Type\" content=\"textml;charset=utf-8\">" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/editor_md/css/editormd.preview.min.css\" />" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/editor_md/css/katex.min.css\" /> " +
                "<style>\n" +
                "    *{\n" +
                "       margin: 0;\n" +
                "       padding: 0;\n" +
                "    }\n" +
                "*, *:before, *:after {\n" +
                "            -webkit-box-sizing: border-box;\n" +
                "            -moz-box-sizing: border-box;\n" +
                "            box-sizing: border-box;\n" +
                "        }    .katex {\n" +
                "        white-space: inherit;\n" +
                "    }\n" +
                "\n" +
                "   \n" +
                "    .options{\n" +
                "    width: 100%;\n" +
                "    background-color: #fff;\n" +
                "    text-align: left;\n" +
                "    }\n" +
                "    .option {\n" +
                "    width: 100%;\n" +
                "    background: #fff;\n" +
                "    overflow: hidden;\n" +
                "    }\n" +
                "    .f1{\n" +
                "    border-bottom: 1px solid #ccc;\n" +
                "    padding: 20px 10px 20px 10px;\n" +
                "    }\n" +
                "    </style>" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<div class='options'>" +
                questionModel +
                "</div>" +
                StringUtils.getJSQuote();

        // Loads the page as UTF-8 HTML under the given base URL. Passing "" renders an empty
        // options container, which search() uses to clear old results.
        webView.loadDataWithBaseURL("http://bar/&quot", sb, "text/html", "utf-8", null);

    }

    /**
     * The view binding routes clicks on both ids here.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_take_photo})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                SystemUtils.closeSoftInput(SearchExamQuestionActivity.this);
                finish();
                break;
            case R.id.tv_take_photo:
                // The icon opens TakePhotoActivity only while the box is empty. Otherwise it
                // clears the text, which fires onTextChanged and switches the icon back.
                if (isShowTakePhoto) {
                    startActivity(new Intent(context, TakePhotoActivity.class));
                } else {
                    etSearchCenter.setText("");
                }
                break;
        }
    }

    /**
     * Records the keyword with the Piwik tracker, then requests results on the io scheduler and
     * handles them on the main thread, where it is allowed to touch views.
     */
    public void search(final String keyword) {
        Tracker tracker = MyApplication.getInstance().getTracker();
        TrackHelper.track().search(keyword).category("题库文字搜索").with(tracker);
        RetrofitSingleton.getInstance().getsApiService()
                .getSearch(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only state 1 counts as success. Any other state shows the server message and
                    // leaves list, the WebView and the summary unchanged.
                    if (bean.getState() == 1) {
                        // list is cleared before the null check, so a successful response with no
                        // data also empties what ChooseOption passes on.
                        list.clear();
                        if (bean.getData() == null) {
                            ToastUtil.showShort("沒有搜到数据");
                            setWebViewData("");
                        } else {
                            list.addAll(bean.getData());

                            StringBuffer stringBuffer = new StringBuffer();
                            // Each result becomes a div with id append-test0, append-test1 and so
                            // on, in list order. Its title goes through StringUtils.HandleLatex,
                            // is HTML-escaped and is placed in a hidden textarea, so div position
                            // i matches list.get(i).
                            for (int i = 0; i < bean.getData().size(); i++) {
                                stringBuffer.append("<div class=\"f1 option\" id=\"append-test" + i + "\">" +
                                        "<textarea style=\"display:none;\">" + TextUtils.htmlEncode(StringUtils.HandleLatex(bean.getData().get(i).getTitle())) + "</textarea>" + "</div>\n");
                            }
                            setWebViewData(stringBuffer.toString());
                        }

                        // The summary reports list.size(), which is 0 when data was null.
                        SpannableString spannableString = new SpannableString("搜索“" + keyword + "”,显示前" + list.size() + "个结果");
                        // Colours only the keyword, from offset 3 (after the three characters 搜索“)
                        // to 3 + keyword length. For keyword "abc" the span covers 3 to 6.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme)), 3, keyword.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvSearchResult.setText(spannableString);
                        tvresultLine.setVisibility(View.VISIBLE);

                    } else {
                        ToastUtil.showShort(bean.getMsg());
                    }
                }, throwable -> ToastUtil.showShort("搜索失败"));

    }

    public void getHotSearch() {
        RetrofitSingleton.getInstance().getsApiService()
                .getHotSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Builds one clickable tag per hot keyword. index is copied to a final local
                    // so the listener can read it.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        final int index = i;
                        TextView mTextView = new TextView(context);
                        mTextView.setText(bean.getData().get(i));
                        mTextView.setTextSize(12);
                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemUtils.closeSoftInput(SearchExamQuestionActivity.this);
                                // Clicking a tag fills the box, puts the cursor at the end and
                                // runs the same search as typing it, but does not add it to
                                // history.
                                etSearchCenter.setText(bean.getData().get(index));
                                etSearchCenter.setSelection(bean.getData().get(index).length());
                                search(bean.getData().get(index));
                            }
                        });
                        mTextView.setBackgroundResource(R.drawable.hot_search_flowlayout_tag_bg);
                        //动态设置字体颜色
                        mTextView.setTextColor(Color.parseColor(colorFlow[i % 6]));
                        //拿着背景，动态设置颜色
                        Drawable drawable = mTextView.getBackground();
                        // The tag background resource must inflate to a GradientDrawable, or this
                        // cast throws ClassCastException.
                        GradientDrawable gradientDrawable = (GradientDrawable) drawable;

                        gradientDrawable.setColor(Color.parseColor(colorFlowBg[i % 6]));
                        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                        // dip2px converts 15 dp to pixels for the left and bottom gaps between
                        // tags.
                        layoutParams.setMargins(DensityUtil.dip2px(context, 15), 0, 0, DensityUtil.dip2px(context, 15));
                        tagflowlayout.addView(mTextView, layoutParams);

                    }
                }, Throwable::printStackTrace);

    }

    /**
     * Appends one history chip to searchHistoryView. It does not touch historyList or the
     * preference, so callers keep those in step themselves.
     */
    public void setsearchHistoryData(String search) {
        TextView mTextView = new TextView(context);
        mTextView.setText(search);
        mTextView.setTextSize(10);
        // Long keywords are cut to one line of at most 4 ems, with an ellipsis at the end.
        mTextView.setMaxEms(4);
        mTextView.setLines(1);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.closeSoftInput(SearchExamQuestionActivity.this);
                etSearchCenter.setText(search);
                etSearchCenter.setSelection(search.length());
                // Like a hot tag, a history chip re-runs the search without adding another history
                // entry.
                search(search);
            }
        });
        mTextView.setTextColor(Color.parseColor("#666666"));
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtil.dip2px(context, 15), 0, 0, DensityUtil.dip2px(context, 15));
        searchHistoryView.addView(mTextView, layoutParams);

    }

    public final class ChooseOption {
        @JavascriptInterface
        public void option(String data) {

            Intent intent = new Intent(context, SearchResultActivity.class);
            // The whole result list goes along with type 2 and the chosen position.
            intent.putExtra("data", list);
            intent.putExtra("type", 2);
            // data must be a decimal index into list. Text that is not a number makes parseInt
            // throw NumberFormatException.
            intent.putExtra("position", Integer.parseInt(data));
            startActivity(intent);

        }
    }

}
