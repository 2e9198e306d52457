/*
 * Shows one choice question in a WebView, built as a single HTML page from an ExamPaperBean
 * question and the answer the user stored for it in DoProblemsActivity's recordList.
 * onActivityCreated reads the question and its position from the arguments. initView then
 * assembles the option, analysis, knowledge-point and statistics HTML, and showQuestion loads it.
 * The static DoProblemsActivity.isShowAnalysis flag picks answering mode, which only marks the
 * stored choice, or review mode, which marks right and wrong options and adds the extra sections.
 * The page sends a chosen answer back through ChooseOption, which writes it into the same
 * recordList slot, saves, and moves on.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.StringUtils;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean;
import com.example.doxue.R;
import com.google.gson.Gson;

import java.text.DecimalFormat;

public class ChoiceQuestionFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * The question being shown, taken from the "question" argument.
     */
    private ExamPaperBean.DataBean.PaperBean.QuestionsBean questionsBean;
    /**
     * Outer and inner indexes of this question's record in DoProblemsActivity.recordList.
     */
    private int bigIndex;
    private int smallIndex;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String title;
    private String type;
    private String description;
    @BindView(R.id.ll_subject_info)
    LinearLayout llSubjectInfo;
    /**
     * Collects the HTML of every option row; filled once in initView and placed into the page by
     * showQuestion.
     */
    private StringBuffer value;
    /**
     * Letter labels indexed by option position, so index 0 is shown as A; covers positions 0 to 5.
     */
    private String[] options = {"A", "B", "C", "D", "E","F"};
    /**
     * The user's stored answer as an option index string such as "2", or "-1" when none could be
     * read, which matches no index.
     */
    private String option;
    private String knowledgePointHtml;
    private String analysisHtml;
    private String statisticalDataHtml;
    /**
     * The question's first answer entry as a string, or "-1" when the answer list is null or
     * empty.
     */
    private String rightAnswer;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.fragment_choice_question, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Left empty; all content is built in onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Runs after onCreateView, so the ButterKnife-bound views exist when initView fills them.
     * getInt yields 0 for a missing big or small key.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        questionsBean = (ExamPaperBean.DataBean.PaperBean.QuestionsBean) bundle.getSerializable("question");
        bigIndex = bundle.getInt("big");
        smallIndex = bundle.getInt("small");
        title = bundle.getString("title");
        type = bundle.getString("type");
        description = bundle.getString("description");
        initView();
    }

    private void initView() {
        // The header block shows only when title, type and description are all non-empty;
        // otherwise it is hidden completely.
        if (TextUtils.isEmpty(title)||TextUtils.isEmpty(type)||TextUtils.isEmpty(description)){
            llSubjectInfo.setVisibility(View.GONE);
        }else {
            tvTitle.setText(title);
            tvType.setText(type);
            tvDescription.setText(description);

        }
        value=new StringBuffer();
        // Any failure while reading the stored record, whether a cast, an index or a null, falls
        // back to "-1" and leaves every option unmarked.
        try {
            DoProblemsActivity activity=(DoProblemsActivity)getActivity();
            option=((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) activity.recordList.get(bigIndex).get(smallIndex)).getAnswer();
        }catch (Exception e){
            option="-1";
            e.printStackTrace();
        }
        if(questionsBean.getAnswers()!=null&&questionsBean.getAnswers().size()!=0){
            rightAnswer=questionsBean.getAnswers().get(0)+"";
        }else {
            rightAnswer="-1";
        }
        // An empty question stays an empty string; any other question text passes through
        // StringUtils.HandleLatex before it is embedded.
        String question="";
        if (!TextUtils.isEmpty(questionsBean.getQuestion())){
            question= StringUtils.HandleLatex(questionsBean.getQuestion());
        }
        // Review mode builds the analysis, knowledge-point and statistics sections. In answering
        // mode all three stay empty strings.
        if(DoProblemsActivity.isShowAnalysis){
            // Empty when the question has no analysis text, so no empty section heading appears.
            analysisHtml=TextUtils.isEmpty(questionsBean.getAnalyze())?"":" <div class=\"section\" ><h3 class=\"sec_tit\">解析</h3>\n" +
                    "    <div id=\"append-test5\" class=\"analysis_padding\">   <textarea style=\"display:none;\">"+StringUtils.HandleLatex(questionsBean.getAnalyze())+"</textarea></div></div>";
          //相关知识点
            if(questionsBean.getPoints()!=null&&questionsBean.getPoints().size()!=0){
                // Each knowledge point becomes one list item inside a single section.
                StringBuffer stringBuffer=new StringBuffer();
                stringBuffer.append(" <div class=\"section\" ><h3 class=\"sec_tit\">相关知识点</h3> <ul class=\"knowledge_point clearfix\">\n");
                for (int i=0;i<questionsBean.getPoints().size();i++){
                    stringBuffer.append("<li>"+questionsBean.getPoints().get(i).getPoint()+"</li>");
                }
                stringBuffer.append("</ul></div>");
                knowledgePointHtml=stringBuffer.toString();
            }else {
                knowledgePointHtml="";
            }
            //数据统计
            StringBuffer statiStringBuffer=new StringBuffer();
            // Statistics are added only when statistics, its paper and its record are all present;
            // otherwise statisticalDataHtml ends up empty.
            if(questionsBean.getStatistics()!=null&&questionsBean.getStatistics().getPaper()!=null&&questionsBean.getStatistics().getRecord()!=null){
                Object record=questionsBean.getStatistics().getRecord();
                Gson gson=new Gson();
                // The record is held as a plain Object here. Serializing it with Gson and parsing
                // it back gives a typed RecordBean.
                String recordJSON=gson.toJson(record);
                ExamPaperBean.DataBean.PaperBean.QuestionsBean.StatisticsBean.RecordBean recordBean=gson.fromJson(recordJSON, ExamPaperBean.DataBean.PaperBean.QuestionsBean.StatisticsBean.RecordBean.class);
                statiStringBuffer.append("<div class=\"section\"><h3 class=\"sec_tit\">数据统计</h3>");
                int trueNum=recordBean.getCorrect_count();
                int total=questionsBean.getStatistics().getRecord_count();
                int no=recordBean.getUnanswered();
                // Answered count is total records minus unanswered ones. For example, total 10 and
                // unanswered 2 give selected 8, and with 5 correct, false_num is 3.
                int selected=total-no;
                int false_num=selected-trueNum;
                // Keeps at most one decimal, so 37.5 stays 37.5 and 33.333 becomes 33.3.
                DecimalFormat decimalFormat = new DecimalFormat("0.#");
                for (int i=0;i<recordBean.getAnswer().size();i++){
                    String percent;
                    int choiceCount=recordBean.getAnswer().get(i);
                    if (choiceCount==0){
                       percent="0";
                    }else {
                        // Adding 0.0 makes the division floating point. For example, 3 picks out
                        // of a total of 8 give 3*100/8.0 = 37.5, shown as 37.5%, where integer
                        // division would give 37.
                        percent=decimalFormat.format(choiceCount*100/(total+0.0));
                    }
                    // The correct answer from the statistics is compared as an integer index. That
                    // bar is styled true, the user's own wrong pick is styled error, and the rest
                    // are normal.
                    if(i==recordBean.getCorrect_answer()){
                        statiStringBuffer.append("<div class=\"progress true option"+options[i]+"\"><p>"+options[i]+"</p><div class=\"progressbar\"><a  class=\"correct_progress progress"+options[i]+"\"></a></div><span>"+percent+"%</span></div>");
                    }else {
                        if (option.equals(i+"")){
                            statiStringBuffer.append("<div class=\"progress error option"+options[i]+"\"><p>"+options[i]+"</p><div class=\"progressbar\"><a  class=\"error_progress progress"+options[i]+"\"></a></div><span>"+percent+"%</span></div>");
                        }else{
                            statiStringBuffer.append("<div class=\"progress normal option"+options[i]+"\"><p>"+options[i]+"</p><div class=\"progressbar\"><a  class=\"normal_progress progress"+options[i]+"\"></a></div><span>"+percent+"%</span></div>");
                        }
                    }
                }
                // The unanswered share closes the section with the same formula over total, and a
                // zero count short-circuits to 0.
                String percent;
                if (no==0){
                    percent="0";
                }else {
                    percent=decimalFormat.format(no*100/(total+0.0));
                }
                statiStringBuffer.append("<div class=\"progress normal optionUA\"><p>未答</p><div class=\"progressbar\"><a  class=\"normal_progress progressUA\"></a></div><span>"+percent+"%</span></div>");
                int wrongPercent=selected==0?0:(false_num*100/selected);
                statiStringBuffer.append("</div>");
            }
            statisticalDataHtml=statiStringBuffer.toString();
        }else {
            analysisHtml="";
            knowledgePointHtml="";
            statisticalDataHtml="";
        }

        // With no options the option block stays empty and only the question is shown.
        if (questionsBean.getOptions()==null||questionsBean.getOptions().size()==0){

        }else {
            for (int i=0;i<questionsBean.getOptions().size();i++){
                if(DoProblemsActivity.isShowAnalysis){
                    String option1;
                    // In review mode the user's pick is first marked wrong, and the right-answer
                    // check below then replaces that row with the on style, so a correct pick
                    // shows as right. For example, a pick of "1" with right answer "2" marks B
                    // wrong and C on.
                    if (option.equals(i+"")){
                         option1="<div class=\"option end wrong box align_items_center\"><span>"+options[i]+"</span><div class=\"f1\" id=\"append-test"+i+"\"><textarea style=\"display:none;\">"+StringUtils.HandleLatex(questionsBean.getOptions().get(i))+"</textarea></div></div>";
                    }else {
                         option1="<div class=\"option end box align_items_center\"><span>"+options[i]+"</span><div class=\"f1\" id=\"append-test"+i+"\"><textarea style=\"display:none;\">"+StringUtils.HandleLatex(questionsBean.getOptions().get(i))+"</textarea></div></div>";
                    }
                    if (rightAnswer.equals(i+"")){
                         option1="<div class=\"option end on box align_items_center\"><span>"+options[i]+"</span><div class=\"f1\" id=\"append-test"+i+"\"><textarea style=\"display:none;\">"+StringUtils.HandleLatex(questionsBean.getOptions().get(i))+"</textarea></div></div>";
                    }
                    value.append(option1);
                }else {
                    String option1;
                    // In answering mode only the stored pick is highlighted with on, and nothing
                    // reveals the right answer.
                    if (option.equals(i+"")){
                        option1="<div class=\"option on box align_items_center\"><span>"+options[i]+"</span><div class=\"f1\" id=\"append-test"+i+"\"><textarea style=\"display:none;\">"+StringUtils.HandleLatex(questionsBean.getOptions().get(i))+"</textarea></div></div>";
                    }else {
                        option1="<div class=\"option box align_items_center\"><span>"+options[i]+"</span><div class=\"f1\" id=\"append-test"+i+"\"><textarea style=\"display:none;\">"+StringUtils.HandleLatex(questionsBean.getOptions().get(i))+"</textarea></div></div>";
                    }
                    value.append(option1);
                }

            }
        }
        showQuestion(webview,question);
    }

    /**
     * Loads the assembled page. content is the already processed question text, while the option
     * and section HTML come from fields set in initView, so initView must run first.
     */
    public  void showQuestion(WebView getDetailsWeb, final String content) {
        WebSettings getDetailsWebWSet = getDetailsWeb.getSettings();
        getDetailsWebWSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 自适应屏幕
        getDetailsWebWSet.setUseWideViewPort(true);
        getDetailsWebWSet.setLoadWithOverviewMode(true);
        final String mimeType = "text/html";
        final String encoding = "utf-8";
        //常用的一些设置
        getDetailsWeb.addJavascriptInterface(new ChooseOption(), "android");
        getDetailsWebWSet.setJavaScriptEnabled(true);
        // Keeps the content hidden behind the progress bar until loading reports 100, then swaps
        // the two.
        getDetailsWeb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if(newProgress==100){
                    bufferProgressBar.setVisibility(View.GONE);
                   rlRootview.setVisibility(View.VISIBLE);
                }else {
                    bufferProgressBar.setVisibility(View.VISIBLE);
                   rlRootview.setVisibility(View.GONE);
                }
            }
        });
        getDetailsWeb.setWebViewClient(new WebViewClient(){
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // The page holds the CSS head, the question type label, the question in a hidden textarea,
        // the option rows, then analysis, knowledge points and statistics, and finally the script
        // from StringUtils.getJSQuote.
        getDetailsWeb.loadDataWithBaseURL("file://bar/;",StringUtils.getCSSQuote() + "</head><body><div class=\"container clear\" id=\"editormd-view\"><span class=\"question_type\">"+questionsBean.getQuestion_type().getQuestion_type()+"</span><textarea id=\"append-test\" style=\"display:none;\">" + content + "</textarea></div><div class='options'>" + value + "</div><div class=\"correlation_content\">"+analysisHtml+""+knowledgePointHtml+""+statisticalDataHtml+"</div>" + StringUtils.getJSQuote(), mimeType, encoding,null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Renders the whole web content into a bitmap for sharing. Measuring with UNSPECIFIED specs
     * lets the WebView take its full content size rather than the on-screen size, and laying it
     * out at that size lets draw capture all of it. RGB_565 uses two bytes per pixel and has no
     * transparency.
     */
    public Bitmap getShareBitmap(){
            webview.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            webview.layout(0, 0, webview.getMeasuredWidth(),
                    webview.getMeasuredHeight());
            webview.setDrawingCacheEnabled(true);
            webview.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(
                    webview.getMeasuredWidth(),
                    webview.getMeasuredHeight(),
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), paint);
            webview.draw(canvas);
            return bitmap;
    }

    /**
     * Bridge object that page script calls as android.option. The answer string is stored exactly
     * as the page passes it.
     */
    public final class ChooseOption {
        @JavascriptInterface
        public void option(final String answer) {
            // The answer and a submit time in whole seconds are written into this question's
            // record before saveUserRecord and nextPager run, so the save sees the new answer. For
            // example, a clock of 1234567 ms is stored as "1234".
            DoProblemsActivity activity=(DoProblemsActivity)getActivity();
            ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) activity.recordList.get(bigIndex).get(smallIndex)).setAnswer(answer);
            DoProblemsActivity activity1=(DoProblemsActivity)getActivity();
            ((ExamPaperBean.DataBean.LastSubmitBean.RecordBean) activity1.recordList.get(bigIndex).get(smallIndex)).setTime((System.currentTimeMillis()/1000)+"");
            ((DoProblemsActivity)getActivity()).saveUserRecord();
            ((DoProblemsActivity)getActivity()).nextPager();
        }
    }

}
