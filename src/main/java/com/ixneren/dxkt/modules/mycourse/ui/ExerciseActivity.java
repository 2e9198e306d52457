/*
 * Shows a course's exercises one at a time in a WebView and grades multiple-choice answers inside
 * the page. onCreate reads the intent extras, wires the buttons and calls getData, which fetches
 * the exercise list off the main thread. If any item has type 4, getData closes the screen;
 * otherwise it parses the list into dataBeanList and renders item 0. showData builds a full HTML
 * page for one index through topicItem, and the previous and next buttons move the shared position
 * field before calling it again. Each option link in a choice question calls back into the inner
 * Contact bridge, which builds feedback text and runs the page's JudgeMent script.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renraro.cuplmba.utils.ExerciseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExerciseActivity extends BaseActivity implements View.OnClickListener {

    private String video_id;
    /**
     * Exercises from the last successful response. It is null until that response arrives, which
     * is why onClick and every bridge method check it first.
     */
    private List<ExerciseData.DataBean> dataBeanList;
    /**
     * Option texts of the choice question rendered last, rebuilt by each showData call. Index i
     * maps to the letter (char)(65 + i) and to the bridge method my_option i.
     */
    private List valueList;

    /**
     * Index in dataBeanList of the question on screen. Only onClick changes it, and its checks
     * keep it between 0 and size - 1 for a non-empty list.
     */
    int position = 0;
    private WebView exerciseWebView;
    private TextView previousTextView;
    private TextView nextTextView;
    private ListView exerciseListView;
    private TextView tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        video_id = getIntent().getStringExtra("video_id");
        // jid selects the exercise set to request. It is passed straight to getData and not kept.
        String jid = getIntent().getStringExtra("jid");
        // Views are looked up before listeners are attached to them. getData runs last because its
        // callback renders into exerciseWebView.
        initView();
        initListener();
        getData(jid);
    }

    private void getData(String jid) {
        // The request runs on the IO scheduler and delivers on the main thread, which showData
        // needs because it touches the WebView. RxJava routes exceptions thrown in the success
        // lambda, such as a missing data field, to the error consumer, which only shows a
        // load-failed toast and leaves the activity open.
        RetrofitSingleton.getInstance().getsApiService().getExerciseData(jid, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                            // The raw JSON is scanned before typed parsing. If any element has
                            // type 4, a short toast is shown, the activity finishes and the lambda
                            // returns without rendering. Example: types [1, 4, 3] stop the loop at
                            // index 1.
                            JsonArray data = jsonObject.get("data").getAsJsonArray();
                            for (int i = 0; i < data.size(); i++) {
                                int type = data.get(i).getAsJsonObject().get("type").getAsInt();
                                if (type == 4) {
                                    ToastUtil.showShort("暂无课后习题");
                                    finish();
                                    return;
                                }
                            }
                            // The same JsonObject is parsed into ExerciseData only when the scan
                            // found no type 4.
                            Gson gson = new Gson();
                            ExerciseData exerciseData = gson.fromJson(jsonObject, ExerciseData.class);
                            // A flag other than 1 leaves dataBeanList as it was (null on first
                            // load), so nothing is rendered and the navigation buttons do nothing.
                            if (exerciseData.getFlag() == 1) {
                                dataBeanList = exerciseData.getData();
                                showData(dataBeanList, 0);
                            }
                        }, throwable -> ToastUtil.showShort("加载失败")

                );
    }

    private void initView() {
        tvBack = (TextView)findViewById(R.id.back);
        exerciseWebView = (WebView)findViewById(R.id.exerciseWebView);
        previousTextView = (TextView)findViewById(R.id.previousTextView);
        nextTextView = (TextView)findViewById(R.id.nextTextView);
        exerciseListView = (ListView)findViewById(R.id.exerciseListView);
    }


    /**
     * The back button and both navigation buttons share this activity's onClick, which dispatches
     * on the view id.
     */
    private void initListener() {
        tvBack.setOnClickListener(this);
        previousTextView.setOnClickListener(this);
        nextTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.previousTextView:
                // Previous is ignored before data arrives or at the first question. Example: from
                // position 3 it moves to 2, and the header then reads "3/size".
                if (dataBeanList == null || position == 0) {
                    return;
                }
                position--;
                showData(dataBeanList, position);
                break;
            case R.id.nextTextView:
                // Next stops at the last index, size - 1. Example: with 5 questions, a press at
                // position 4 does nothing, and from position 2 it moves to 3 and shows "4/5".
                if (dataBeanList == null || position == dataBeanList.size() - 1) {
                    return;
                }
                position++;
                showData(dataBeanList, position);
                break;
        }
    }

    /**
     * 题型 1：选择题 3：问答题
     *
     * @param dataBeanList 数据
     * @param positon      位置
     */
    private void showData(List<ExerciseData.DataBean> dataBeanList, int positon) {
        // The page stays empty for any type other than "1" or "3", so such an item loads a blank
        // WebView.
        String quetionString = "";
        int size = dataBeanList.size();
        // positon must be a valid index into dataBeanList. size is used only for the progress
        // label.
        ExerciseData.DataBean bean = dataBeanList.get(positon);
        String title = bean.getTitle();

        String type = bean.getType();
        if (type.equals("1")) {//选择题
            String tixing = "选择题";
            // jieda fills the hidden analysis block for a choice question.
            String jieda = bean.getJieda();
            String daan = bean.getDaan();//答案
            /**
             * 1:A, 2:B,3...
             */

            ExerciseData.DataBean.XuanxiangBean xuanxiang = bean.getXuanxiang();
            // The list always holds five entries, matching the five my_option methods and the
            // letters A to E. Every slot produces a list item.
            valueList = new ArrayList();
            valueList.add(xuanxiang.getValue1());
            valueList.add(xuanxiang.getValue2());
            valueList.add(xuanxiang.getValue3());
            valueList.add(xuanxiang.getValue4());
            valueList.add(xuanxiang.getValue5());
            String options = "";
            for (int i = 0; i < valueList.size(); i++) {
                // Each option becomes a list item whose click calls the bridge method with the
                // same index, labelled with letter 65 + i. Example: i = 2 gives 'C' and
                // window.contact.my_option2(), which reports its pick as '3', the 1-based position
                // JudgeMent uses with nth-child.
                String s = "<li><a onClick=\"window.contact.my_option" + i + "()\">" + (char) (65 + i) + "." + valueList.get(i) + "</a></li>";
                options += s;
            }
            // Progress is 1-based: index 0 of 12 shows "1/12".
            String progress = (positon + 1) + "/" + size;
            // jQuery is loaded from the app's assets by file URL for the page's reveal handler and
            // JudgeMent.
            quetionString = topicItem(progress, tixing, title, options, jieda, "file:///android_asset/jquery-1.9.1.min.js");
        } else {
            // Question-and-answer items get no option list, and their daan text becomes the
            // analysis revealed on tap.
            if (type.equals("3")) {
                String tixing = "问答题";
                String jieda = bean.getDaan();
                String progress = (positon + 1) + "/" + size;
                String s = "";
                quetionString = topicItem(progress, tixing, title, s, jieda, "file:///android_asset/jquery-1.9.1.min.js");

            }
        }

        // JavaScript must be on for the jQuery handlers and the contact bridge calls to run.
        exerciseWebView.getSettings().setJavaScriptEnabled(true);


        String mimeType = "text/html";  //MIME
        String encoding = "UTF-8";
        String failUrl = "";  //当历史纪录中不存在时，以此URL作为替代，可为空 ""

        // Base and history URLs are empty strings, and the page is rendered from the string as
        // UTF-8 HTML.
        exerciseWebView.loadDataWithBaseURL("", quetionString, mimeType, encoding, failUrl);
        // The Contact built here captures positon, so grading reads the bean of the question just
        // rendered. The name "contact" must match window.contact in the option links.
        exerciseWebView.addJavascriptInterface(new Contact(positon), "contact");
    }


    /**
     * Builds one standalone HTML page. The arguments are concatenated into the markup as is, so
     * tags inside the title, options or hint render as HTML. The page shows progress, type label,
     * title and options, an empty .answer block, and a hidden #b1 analysis that the #a1 link
     * reveals while hiding itself. JudgeMent(wrong, right, text) strips both classes from any
     * option marked wrong. It then marks the 1-based right item 'right' and, when the pick
     * differs, the picked item 'wrong', and writes text into .answer.
     */
    private String topicItem(String progress, String tixing, String title, String optionString, String hint, String path) {
        String s = "<!DOCTYPE html>\n" +
                "    <html>\n" +
                "    <head>\n" +
                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">\n" +
                "    <meta name=\"format-detection\" content=\"telephone=no\">\n" +
                "    <title></title>\n" +
                "\t<style>\n" +
                "    body, div, p, ul, textarea, form, input, h1, h2, h3, h4, h5, dl, dt, dd, img, section, article, aside, header, footer, nav, dialog, figure, hgroup {\n" +
                "    margin:0;\n" +
                "    padding:0;\n" +
                "    font-size:16px;\n" +
                "    }\n" +
                "    em {\n" +
                "    font-style:normal;\n" +
                "    }\n" +
                "    body {\n" +
                "    font-family: \"微软雅黑\", helvetica, arial;\n" +
                "    -webkit-text-size-adjust:none;\n" +
                "    color:#333;\n" +
                "    }\n" +
                "    ul, ol, li {\n" +
                "    list-style:none\n" +
                "    }\n" +
                "    .clearfix:before, .clearfix:after {\n" +
                "    content: \"\";\n" +
                "    display: table;\n" +
                "    }\n" +
                "    .clearfix:after {\n" +
                "    clear: both;\n" +
                "    }\n" +
                "    .clearfix {\n" +
                "    zoom:1;\n" +
                "    }\n" +
                "    span{ display:block;}\n" +
                "    img {\n" +
                "    border:0 none\n" +
                "    }\n" +
                "    a {\n" +
                "    text-decoration:none;\n" +
                "    color:#333;\n" +
                "    -webkit-tap-highlight-color:rgba(0, 0, 0, .5);\n" +
                "    }\n" +
                "    a {\n" +
                "    -webkit-touch-callout:none;\n" +
                "    }\n" +
                "    * {\n" +
                "    -webkit-tap-highlight-color:rgba(0, 0, 0, .5)\n" +
                "    }\n" +
                "    body {\n" +
                "    margin: 0 auto;\n" +
                "    max-width: 640px;\n" +
                "    min-width: 320px;\n" +
                "    }\n" +
                "    .fl {\n" +
                "    float: left;\n" +
                "    }\n" +
                "    .fr {\n" +
                "    float: right;\n" +
                "    }\n" +
                "    .wrap {\n" +
                "    margin: 0 auto;\n" +
                "    max-width: 640px;\n" +
                "    min-width:320px;\n" +
                "    width:100%;\n" +
                "    }\n" +
                "    .title{ margin-top:15px; width:94%; padding:0 3%;}\n" +
                "    .title .left span{ margin-right:10px; display:inline-block;}\n" +
                "    .title .type{ border:1px solid #ccc; padding:2px;}\n" +
                "    .title .right a{ display:inline-block;}\n" +
                "    .question{ width:100%; margin-top:15px; width:94%; padding:0 3%;}\n" +
                "    .option{ margin:15px 0;}\n" +
                "    .option ul{ font-size:14px; font-family:Verdana, Geneva, sans-serif; width:100%; overflow:hidden;}\n" +
                "    .option li{ line-height:36px; border-bottom:1px dotted #d4d4d4; }\n" +
                "    .option li:hover{ background:#f2e32e;}\n" +
                "    .option a{ display:block; width:100%; line-height:36px; padding-left:3%;padding-right:3%;}\n" +
                "    .option .wrong{ background:#FF3333;}\n" +
                "    .option .right{ background:#7FFF00;}\n" +
                "    .answer { padding: 0 3% 15px; } \n" +
                "    .look{ display:block; width:94%; margin:0 auto; text-align:center; padding:10px 0; margin-bottom: 40px; background:#f2e32e; border-radius:5px;}\n" +
                "    .analysis{ margin:0 auto; width:94%;  padding:10px 0; margin-bottom: 40px; }\n" +
                "    .analysis p{ line-height:1.5em;}\n" +
                "    </style>\n" +
                "    </head>\n" +
                "    <body>\n" +
                "    <div class=\"wrap\">\n" +
                "    <div class=\"title\">\n" +
                "    <div class=\"left fl\">\n" +
                "    <span>" + progress + "</span><span class=\"type\">" + tixing + "</span>\n" +
                "    </div>\n" +
                "    <div class=\"right fr\" style=\"display:none;\">\n" +
                "    <a href=\"#\">收藏</a>  <a href=\"#\">详情</a>\n" +
                "    </div>\n" +
                "    <div style=\"clear:both;\"></div>\n" +
                "    </div>\n" +
                "    <div class=\"question\">\n" +
                "    <p>" + title + "</p>\n" +
                "    </div>\n" +
                "    <div class=\"option\">\n" +
                "    <ul>" + optionString +
                "</ul>\n" +
                "    </div>\n" +
                "    <div class=\"answer\"></div>\n" +
                "    <a  href=\"javascript:f1()\" class=\"look\" id=\"a1\">查看解析</a>\n" +
                "    <div class=\"analysis\" id=\"b1\" style=\"display:none;\">\n" +
                "    <p>" + hint + "</p>\n" +
                "    </div>\n" +
                "    </div>\n" +
                "    <script src=" + path + "></script>\n" +
                "    <script type=\"text/javascript\">\n" +
                "    $(function() {$('#a1').click(function() {$('#b1').show();$('#a1').hide();})})\n" +
                "    function JudgeMent(wrong,right,text){\n" +
                "    $('ul li a').each(function() { if ($(this).hasClass('wrong')) { $(this).removeClass('right wrong'); } }); \n" +
                "    if (wrong == right) {\n" +
                "    $('ul li:nth-child('+right+') a').addClass('right');\n" +
                "    }\n" +
                "    else {\n" +
                "    $('ul li:nth-child('+wrong+') a').addClass('wrong');\n" +
                "    $('ul li:nth-child('+right+') a').addClass('right');\n" +
                "    }\n" +
                "    $('.answer').text(text);\n" +
                "    }\n" +
                "    </script>\n" +
                "    </body>\n" +
                "    </html>";
        return s;
    }

    /**
     * JavaScript bridge for one rendered question, with position fixed when it is constructed.
     * Each my_optionN handles a tap on 0-based option N, and the matching setHintN builds the
     * feedback for that pick.
     */
    class Contact {
        private int position;

        public Contact(int position) {
            this.position = position;
        }

        /**
         * Bridge methods are called on a background thread. loadUrl is therefore posted to the
         * WebView's thread. The pick is reported as '1', the number option A has in daan.
         */
        @JavascriptInterface
        public void my_option0() {
            exerciseWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (dataBeanList == null || dataBeanList.size() < 1) {
                        return;
                    }
                    // daan and the hint are embedded in single-quoted JavaScript string literals.
                    // Example: daan "3" gives JudgeMent('1','3',hint), which marks item 1 wrong
                    // and item 3 right.
                    String hint = setHint0();
                    String daan = dataBeanList.get(position).getDaan();
                    exerciseWebView.loadUrl("javascript:JudgeMent('1','" + daan + "','" + hint + "')");
                }
            });
        }
        /**
         * Only daan "1" counts as correct for A. Otherwise the map turns daan into its letter for
         * the message, so daan "4" ends the text with D. daan must be non-null.
         */
        private String setHint0(){
            Map map=new HashMap<String,String>();
            map.put("1","A");
            map.put("2","B");
            map.put("3","C");
            map.put("4","D");
            map.put("5","E");
            if (dataBeanList.get(position).getDaan().equals("1")) {
                return "恭喜答对了，正确答案是A";
            }else {
                return "打错了，你选择的是A，正确答案是"+map.get(dataBeanList.get(position).getDaan());
            }
        }


        /**
         * Same flow as my_option0, but the pick is reported as '2' for option B.
         */
        @JavascriptInterface
        public void my_option1() {
            exerciseWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (dataBeanList == null || dataBeanList.size() < 1) {
                        return;
                    }
                    // Example: daan "2" gives JudgeMent('2','2',hint), which marks only item 2
                    // right.
                    String hint = setHint1();
                    String daan = dataBeanList.get(position).getDaan();
                    exerciseWebView.loadUrl("javascript:JudgeMent('2','" + daan + "','" + hint + "')");
                }
            });
        }

        /**
         * Only daan "2" counts as correct for B. Example: daan "5" names B as the pick and E as
         * the answer.
         */
        private String setHint1() {
            Map map = new HashMap<String, String>();
            map.put("1", "A");
            map.put("2", "B");
            map.put("3", "C");
            map.put("4", "D");
            map.put("5", "E");
            if (dataBeanList.get(position).getDaan().equals("2")) {
                return "恭喜答对了，正确答案是B";
            } else {
                return "打错了，你选择的是B，正确答案是" + map.get(dataBeanList.get(position).getDaan());
            }
        }

        /**
         * Option C reports its pick as '3', matching the third list item.
         */
        @JavascriptInterface
        public void my_option2() {
            exerciseWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (dataBeanList == null || dataBeanList.size() < 1) {
                        return;
                    }
                    String hint = setHint2();
                    String daan = dataBeanList.get(position).getDaan();
                    exerciseWebView.loadUrl("javascript:JudgeMent('3','" + daan + "','" + hint + "')");
                }
            });
        }

        /**
         * Only daan "3" counts as correct for C. Example: daan "1" names C as the pick and A as
         * the answer.
         */
        private String setHint2() {
            Map map = new HashMap<String, String>();
            map.put("1", "A");
            map.put("2", "B");
            map.put("3", "C");
            map.put("4", "D");
            map.put("5", "E");
            if (dataBeanList.get(position).getDaan().equals("3")) {
                return "恭喜答对了，正确答案是C";
            } else {
                return "打错了，你选择的是C，正确答案是" + map.get(dataBeanList.get(position).getDaan());
            }
        }

        /**
         * Option D reports its pick as '4'.
         */
        @JavascriptInterface
        public void my_option3() {
            exerciseWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (dataBeanList == null || dataBeanList.size() < 1) {
                        return;
                    }
                    String hint = setHint3();
                    String daan = dataBeanList.get(position).getDaan();
                    exerciseWebView.loadUrl("javascript:JudgeMent('4','" + daan + "','" + hint + "')");
                }

            });
        }

        /**
         * Only daan "4" counts as correct for D. Example: daan "2" gives the wrong-answer text
         * ending in B.
         */
        private String setHint3() {
            Map map = new HashMap<String, String>();
            map.put("1", "A");
            map.put("2", "B");
            map.put("3", "C");
            map.put("4", "D");
            map.put("5", "E");
            if (dataBeanList.get(position).getDaan().equals("4")) {
                return "恭喜答对了，正确答案是D";
            } else {
                return "打错了，你选择的是D，正确答案是" + map.get(dataBeanList.get(position).getDaan());
            }
        }

        /**
         * Option E, the fifth list item, reports its pick as '5'.
         */
        @JavascriptInterface
        public void my_option4() {
            exerciseWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (dataBeanList == null || dataBeanList.size() < 1) {
                        return;
                    }
                    String hint = setHint4();
                    String daan = dataBeanList.get(position).getDaan();
                    exerciseWebView.loadUrl("javascript:JudgeMent('5','" + daan + "','" + hint + "')");
                }

            });
        }

        /**
         * Only daan "5" counts as correct for E. Any other daan from 1 to 4 is named by its letter
         * A to D in the message.
         */
        private String setHint4() {
            Map map = new HashMap<String, String>();
            map.put("1", "A");
            map.put("2", "B");
            map.put("3", "C");
            map.put("4", "D");
            map.put("5", "E");
            if (dataBeanList.get(position).getDaan().equals("5")) {
                return "恭喜答对了，正确答案是E";
            } else {
                return "打错了，你选择的是E，正确答案是" + map.get(dataBeanList.get(position).getDaan());
            }
        }
    }

}
