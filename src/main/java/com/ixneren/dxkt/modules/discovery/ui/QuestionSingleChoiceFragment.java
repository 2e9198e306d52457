/*
 * Fetches the details of one single-choice question for the stored user and renders them as an
 * HTML page inside a WebView. onCreate reads question_id from the arguments and starts the request
 * through initData, while onCreateView binds the views and configures the WebView in initView. The
 * response is delivered on the main thread to LoadHtmlData, which builds the option, analysis,
 * knowledge-point, source and statistics sections in StringBuffer fields and loads the joined
 * page. The request starts in onCreate, before onCreateView, so the WebView has to be bound by the
 * time a response arrives. A progress bar covers the WebView until loading reports 100.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.StringUtils;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.domain.QuestionSingleChoiceBean;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

public class QuestionSingleChoiceFragment extends BaseFragment {
    @BindView(R.id.webview)
    WebView webview;
    private View rootView;
    /**
     * 来源
     */
    private StringBuffer source;
    /**
     * 相关知识点
     */
    private StringBuffer knowledgePoint;
    /**
     * 解析
     */
    private StringBuffer analysis;
    /**
     * 数据统计
     */
    private StringBuffer statisticalData;

    private StringBuffer video;

    /**
     * Letter labels by position, so index 2 is C. Both loops in LoadHtmlData index this array
     * directly, which allows at most six options and six answer counts.
     */
    private String[] options = {"A", "B", "C", "D", "E", "F"};

    private String question_id;

    /**
     * Concatenated HTML of all option rows, rebuilt from empty on each LoadHtmlData call and
     * placed inside the options div.
     */
    private StringBuffer value;

    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;

    /**
     * Empty public constructor so the framework can recreate the fragment; all input comes through
     * the arguments bundle.
     */
    public QuestionSingleChoiceFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_question_single_choice, container, false);
        // Fills webview and bufferProgressBar, so it must run before initView, which configures
        // webview.
        ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        question_id = getArguments().getString("question_id");
        initData();

    }

    @Override
    protected void lazyLoad() {

    }

    private void initView()
    {
        WebSettings webSettings = webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // Page scripts reach ChooseOption under the name android, for example by calling
        // android.option("B").
        webview.addJavascriptInterface(new ChooseOption(), "android");

        webSettings.setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient()
        {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The page stays hidden behind the progress bar until progress reaches 100; any
                // lower value, including one from a later reload, hides it again.
                if (newProgress == 100) {
                    bufferProgressBar.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                } else {
                    bufferProgressBar.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                }
            }
        });
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to another app; both overrides only defer to the default behaviour.
        webview.setWebViewClient(new WebViewClient()
        {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
            {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

    }

    public final class ChooseOption {
        @android.webkit.JavascriptInterface
        public void option(String option) {


        }

    }

    /**
     * 通过网络去获取题目的详情信息
     */
    private void initData()
    {
        // The stored user's uid string and question_id are the two request parameters.
        String uid_string = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // The call runs on the io scheduler and its result is observed on the main thread, which
        // LoadHtmlData needs because it touches the WebView. Errors are only printed, so no page
        // is loaded.
        RetrofitSingleton.getInstance().getsApiService().getQuestionDetails(uid_string, question_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questionSingleChoice -> {

                    LoadHtmlData(questionSingleChoice);
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Each section is built into its own buffer and stays empty when its data is absent. All are
     * then joined in a fixed order: question text, options, analysis, knowledge points, source and
     * statistics.
     */
    public void LoadHtmlData(QuestionSingleChoiceBean questionSingleChoice)
    {
        //拼接来源
        source = new StringBuffer();
        // The source section needs statistics and a non-empty paper list; each paper title becomes
        // one paragraph.
        if (questionSingleChoice.getData().getStatistics() != null && questionSingleChoice.getData().getStatistics().getPaper() != null && questionSingleChoice.getData().getStatistics().getPaper().size() != 0)
        {
            source.append("<div class=\"section\"><h3 class=\"sec_tit\">来源</h3>");
            for (int i = 0; i < questionSingleChoice.getData().getStatistics().getPaper().size(); i++)
            {
                source.append("<p>" + questionSingleChoice.getData().getStatistics().getPaper().get(i).getTitle() + "</p>");
            }
            source.append("</div>");
        }

        // Each knowledge title becomes one list item; the section is left out when the list is
        // null or empty.
        knowledgePoint = new StringBuffer();
        //拼接相关知识点
        if (questionSingleChoice.getData().getKnowledges() != null && questionSingleChoice.getData().getKnowledges().size() != 0)
        {
            knowledgePoint.append(" <div class=\"section\" ><h3 class=\"sec_tit\">相关知识点</h3> <ul class=\"knowledge_point clearfix\">\n");
            for (int i = 0; i < questionSingleChoice.getData().getKnowledges().size(); i++)
            {
                knowledgePoint.append("<li>" + questionSingleChoice.getData().getKnowledges().get(i).getTitle() + "</li>");
            }
            knowledgePoint.append("</ul></div>");
        }
        //拼接数据统计
        int total_count = 0;
        int correct_count = 0;
        int wrong_count = 0;
        int unfinished = 0;
        statisticalData = new StringBuffer();
        // Unlike the source section, statistics only need a non-null paper list and record, so an
        // empty paper list still shows them.
        if (questionSingleChoice.getData().getStatistics() != null && questionSingleChoice.getData().getStatistics().getPaper() != null && questionSingleChoice.getData().getStatistics().getRecord() != null)
        {

            statisticalData.append("<div class=\"section\"><h3 class=\"sec_tit\">数据统计</h3>");

            correct_count = questionSingleChoice.getData().getStatistics().getRecord().getCorrect_count();
            total_count = questionSingleChoice.getData().getStatistics().getRecord_count();
            unfinished = questionSingleChoice.getData().getStatistics().getRecord().getUnanswered();

            // Wrong answers are whatever is neither correct nor unanswered: total 50, unanswered 5
            // and correct 30 give 15.
            wrong_count = total_count - unfinished - correct_count;
            int wrong_rate;
            // The pattern 0.# keeps at most one decimal and drops a trailing zero, so 33.333
            // becomes 33.3 and 20.0 becomes 20.
            DecimalFormat df = new DecimalFormat("0.#");

            // Entry i of the answer list is the count for option i; each entry becomes one
            // progress row showing its share of total_count.
            for (int i = 0; i < questionSingleChoice.getData().getStatistics().getRecord().getAnswer().size(); i++)
            {
                String text = "";
                int statistics = questionSingleChoice.getData().getStatistics().getRecord().getAnswer().get(i);
                // A zero count prints 0 directly, which also avoids 0/0.0 producing NaN when
                // total_count is 0.
                if (statistics != 0)
                {
                    // Adding 0.0 makes the division floating point: a count of 7 out of 40 gives
                    // 700/40.0 = 17.5, printed as 17.5.
                    text = df.format(statistics * 100 / (total_count + 0.0));
                } else
                {
                    text = "0";

                }
                // The correct option's row gets the true and correct_progress classes. Otherwise,
                // when a fault record exists, the row matching its answer is marked error.
                if (questionSingleChoice.getData().getCorrect_answer() == i)
                {
                    statisticalData.append("<div class=\"progress true option" + options[i] + "\"><p>" + options[i] + "</p><div class=\"progressbar\"><a  class=\"correct_progress progress" + options[i] + "\"></a></div><span>" + text + "%</span></div>");
                } else
                {

                    if (questionSingleChoice.getData().getFault() != null)
                    {
                        // The recorded answer is a string and is compared with the index as
                        // decimal text, so "2" marks option C.
                        if (questionSingleChoice.getData().getFault().getRecord().getAnswer().equals("" + i))
                        {
                            statisticalData.append(" <div class=\"progress error option" + options[i] + "\"><p>" + options[i] + "</p><div class=\"progressbar\"><a  class=\"error_progress progress" + options[i] + "\"></a></div><span>" + text + "%</span></div>");
                        } else
                        {
                            statisticalData.append(" <div class=\"progress normal option" + options[i] + "\"><p>" + options[i] + "</p><div class=\"progressbar\"><a  class=\"normal_progress progress" + options[i] + "\"></a></div><span>" + text + "%</span></div>");
                        }

                    } else
                    {
                        statisticalData.append(" <div class=\"progress normal option" + options[i] + "\"><p>" + options[i] + "</p><div class=\"progressbar\"><a  class=\"normal_progress progress" + options[i] + "\"></a></div><span>" + text + "%</span></div>");
                    }

                }
            }
            String text = "";
            // The unanswered share uses the same formula and zero shortcut, and is shown as an
            // extra row labelled 未答.
            if (unfinished != 0)
            {
                text = df.format(unfinished * 100 / (total_count + 0.0));
            } else
            {
                text = "0";

            }
            statisticalData.append(" <div class=\"progress normal optionUA\"><p>未答</p><div class=\"progressbar\"><a  class=\"normal_progress progressUA\"></a></div><span>" + text + "%</span></div>");
            if (total_count - unfinished != 0)
            {
                wrong_rate = wrong_count * 100 / (total_count - unfinished);

            }

            statisticalData.append("</div>");
        }
        analysis = new StringBuffer();
        // TextUtils.isEmpty treats null and empty alike, so either one leaves the analysis section
        // out.
        if(!TextUtils.isEmpty(questionSingleChoice.getData().getAnalyse()))
        {
            // The analysis text passes through StringUtils.HandleLatex and sits in a hidden
            // textarea with id append-test5 inside the section.
            analysis.append(" <div class=\"section\" ><h3 class=\"sec_tit\">解析</h3>\n" +
                    "    <div id=\"append-test5\" class=\"analysis_padding\">   <textarea style=\"display:none;\">"
                    + StringUtils.HandleLatex(questionSingleChoice.getData().getAnalyse())
                    + "</textarea>");
            analysis.append("</div></div>");
        }

        video = new StringBuffer();

        value = new StringBuffer();
        for (int i = 0; i < questionSingleChoice.getData().getOption().size(); i++)
        {

            String text;
            // Without a fault record every row starts plain; with one, the row at the recorded
            // answer gets the wrong class. Integer.parseInt throws NumberFormatException if that
            // answer is not a plain integer.
            if (questionSingleChoice.getData().getFault() == null)
            {
                text = "<div class=\"option end box align_items_center\"><span>" + (options[i]) + "</span><div class=\"f1\" id=\"append-test" + i + "\"><textarea style=\"display:none;\">" +
                        StringUtils.HandleLatex(questionSingleChoice.getData().getOption().get(i))
                        + "</textarea></div></div>";
            } else
            {
                if (Integer.parseInt(questionSingleChoice.getData().getFault().getRecord().getAnswer()) == i)
                {
                    text = "<div class=\"option end wrong box align_items_center\"><span>" + (options[i]) + "</span><div class=\"f1\" id=\"append-test" + i + "\"><textarea style=\"display:none;\">" +
                            StringUtils.HandleLatex(questionSingleChoice.getData().getOption().get(i))
                            + "</textarea></div></div>";
                } else
                {
                    text = "<div class=\"option end box align_items_center\"><span>" + (options[i]) + "</span><div class=\"f1\" id=\"append-test" + i + "\"><textarea style=\"display:none;\">" +
                            StringUtils.HandleLatex(questionSingleChoice.getData().getOption().get(i))
                            + "</textarea></div></div>";
                }

            }
            //正确答案 不管存不存在 都是写入对的答案
            if (questionSingleChoice.getData().getCorrect_answer() == i)
            {
                // This is assigned after the fault branch, so if the recorded answer equals the
                // correct index the row ends up marked right, not wrong.
                text = "<div class=\"option end right box align_items_center\"><span>" + (options[i]) + "</span><div class=\"f1\" id=\"append-test" + i + "\"><textarea style=\"display:none;\">" +
                        StringUtils.HandleLatex(questionSingleChoice.getData().getOption().get(i))
                        + "</textarea></div></div>";
            }

            value.append(text);


        }

        // The page is framed by the CSS prefix from getCSSQuote and the script suffix from
        // getJSQuote. The question text goes in the hidden textarea with id append-test, and the
        // option rows use append-test0 upward.
        String data = StringUtils.getCSSQuote()+"<style>.katex{white-space: inherit;}</style></head><body><div class=\"container clear\" id=\"editormd-view\"><span class=\"question_type\">"
        + questionSingleChoice.getData().getQuestion_type()+"</span><textarea id=\"append-test\" style=\"display:none;\">"+
                StringUtils.HandleLatex(questionSingleChoice.getData().getContent())
                +"</textarea></div><div class='options'>"+value+"</div><div class=\"correlation_content\">"+
                (analysis)+(knowledgePoint)+(source)+(statisticalData)+"</div>"+StringUtils.getJSQuote();



        // Unlike loadData, loadDataWithBaseURL lets relative references in the page resolve
        // against the given base; the null history URL makes the history entry about:blank.
        webview.loadDataWithBaseURL("file://bar/;", data, "text/html", "utf-8", null);


    }

}
