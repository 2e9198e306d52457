/*
 * Shows a course's synchronized study material as an HTML page in a WebView. onCreate reads the
 * "jid" and "video_id" extras and builds the views, taking the title from the download record for
 * video_id. getData then requests the material for jid on an IO thread and handles the reply on
 * the main thread. When the reply's flag is 1, topicdoc turns the item list into one HTML string
 * by putting one block per item into the %@ marker of the doc template, and the WebView loads it.
 * The Handler does the same flag check and rendering for a JSON string passed as a Message's obj.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.Utils;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.renraro.cuplmba.utils.SyncData;
import com.renraro.questionbank.json.XpathJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//同步资料页面
public class SyncDataActivity extends Activity implements View.OnClickListener {

    private ImageView syncDataReturnImageView;
    private TextView syncDataTitleTextView;
    private WebView syncDatawebview;
    /**
     * Holds the items from the latest reply with flag 1; both the network callback and the Handler
     * overwrite it.
     */
    private List<SyncData.DataBean> list;
    private String video_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_data);

        String jid = getIntent().getStringExtra("jid");
        // video_id must be assigned before initView runs, because initView reads it to look up the
        // title.
        video_id = getIntent().getStringExtra("video_id");

        // initView must run first: initListener uses the back image it finds, and the reply
        // callback loads into syncDatawebview.
        initView();
        initListener();
        getData(jid);

    }

    private void getData(String jid) {
        RetrofitSingleton.getInstance().getsApiService().SyncData(jid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data->{
                    // Only flag 1 renders anything; any other flag, and any error passed to the
                    // second lambda, leaves the WebView unchanged.
                    if (data.getFlag() == 1) {
                        //获取data数据
                        list = data.getData();
                        String topicdoc = topicdoc(list);
                        // The HTML is supplied inline as UTF-8 text, with an empty base URL and an
                        // empty history URL.
                        syncDatawebview.loadDataWithBaseURL("", topicdoc, "text/html", "UTF-8", "");
                    }
                }, throwable -> {
                });
    }

    //初始化view
    private void initView() {
        //获取屏幕的宽度
        int screenWidth = Utils.getScreenWidth(getBaseContext());

        // Integer math multiplies before dividing, so a 1080 px wide screen gives 1080*3/5 = 648
        // px of top margin for the back row.
        int height = screenWidth * 3 / 5;//获取高度

        LinearLayout syncDataReturnLinearLayout = (LinearLayout) findViewById(R.id.syncDataReturnLinearLayout);
        // The cast to LinearLayout.LayoutParams holds only while the row's parent is a
        // LinearLayout; another parent type makes it throw ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) syncDataReturnLinearLayout.getLayoutParams();
        linearParams.setMargins(0, height, 0, 0);
        syncDataReturnLinearLayout.setLayoutParams(linearParams);

        syncDataReturnImageView = (ImageView) findViewById(R.id.syncDataReturnImageView);
        syncDataTitleTextView = (TextView) findViewById(R.id.syncDataTitleTextView);
        //获取video_title
        String video_title = DataSet.getDownloadInfo(video_id).getVideo_title();
        syncDataTitleTextView.setText(video_title);

        syncDatawebview = (WebView) findViewById(R.id.syncDatawebview);
    }


    private void initListener() {
        syncDataReturnImageView.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.syncDataReturnImageView:
                finish();
                break;
        }
    }

     Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be the raw JSON String; XpathJson parses it into the same SyncData
            // shape that the network call returns.
            String json = (String) msg.obj;
            SyncData syncData = XpathJson.getInstance().getSyncData(json);
            int flag = syncData.getFlag();
            if (flag == 1) {
                //获取data数据
                list = syncData.getData();
                String topicdoc = topicdoc(list);
                syncDatawebview.loadDataWithBaseURL("", topicdoc, "text/html", "UTF-8", "");
            }
        }
    };

    /**
     * 拼接资料列表里面的所有item
     */

    private String topicItems(List<SyncData.DataBean> list) {
        //获取数据data的个数
        String dataNumber = "" + list.size();
        String allMsg = "";
        // Items are appended in list order, but the header number comes from topicorder, not from
        // i: three items with topicorder 1, 2 and 3 give Questions1/3, Questions2/3 and
        // Questions3/3. An empty list yields an empty string.
        for (int i = 0; i < list.size(); i++) {
            String order = list.get(i).getTopicorder();
            String topicname = list.get(i).getTopicname();
            String topiccontent = list.get(i).getTopiccontent();
            String topicItem = topicItem(order, dataNumber, topicname, topiccontent);
            allMsg += topicItem;
        }
        return allMsg;
    }

    //获取每个item
    private String topicItem(String order, String dataNumber, String topicname, String topiccontent) {
        // topicname and topiccontent are inserted as raw HTML with no escaping, so any markup
        // inside them is rendered by the WebView.
        return new StringBuilder().append("<div class=\"ue-it\">").append("<div class=\"bag\"> <p class=\"Arial bagtitH\">Questions").append(order)
                .append("/").append(dataNumber).append("</p> </div> <div class=\"bag bagtit\"> <!-- 问题 --> <p>").append(topicname).append(" </p> </div> <div class=\"answers\"> <!-- 答案 -->").append(topiccontent)
                .append(" </div></div>").toString();
    }

    /**
     * Page template with inline CSS; the single %@ inside the askcBox div is where topicdoc
     * inserts the item blocks.
     */
    String doc = "<!DOCTYPE html>\n" +
            "<html lang=\"en\">\n" +
            "  \n" +
            "  <head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <title>同步资料</title>\n" +
            "    <style>" +
            "html, body, ul, li, ol, dl, dd, dt, p, h1, h2, h3, h4, h5, h6, form, fieldset, legend, img { margin:0; padding:0; } ul, ol {list-style: none;} * { -webkit-touch-callout: none; -webkit-user-select: none; } body { color:#313131;font:14px/22px \"Microsoft YaHei\",\"SimSun\",\"Arial Narrow\",HELVETICA; background:#fff; } .Arial{ font-family:Verdana,Helvetica,Arial; } .ue-it{ margin:10px 0 0px 0; padding-bottom:10px; border-bottom:1px solid #ccc; } .ue-it img { display:inline; } .askcBox { padding: 0px 15px; margin-top:10px; } .bag{ margin-bottom:5px; } .bag p{ font-size: 14px; color: #434343; } .bag p.bagtitH{ font-size:16px; } .bagtit{ margin-bottom:5px; } .answers{ margin:0 -15px; } .answers .it-op a{ display:block; line-height: 28px; padding: 5px 0; color: #313131; } .answers .it-op a.curt{ background: #22ac38; color:#fff; } .vbcQst li { display: block; /*line-height: 27px;*/ padding: 5px 15px; color: #313131; } .vbcQst li b { font-weight: normal; } .vbcQst li em { font-style: normal; padding-right: 10px; } .vbcQst li.vqHver { background: #ddedf9; }\n" +
            "\t</style>\n" +
            "  </head>\n" +
            "  \n" +
            "  <body>\n" +
            "    <!--资料列表-->\n" +
            "    <div class=\"askcBox\">%@" +
            "</div></body>\n" +
            "\n" +
            "</html>";

    private String topicdoc(List<SyncData.DataBean> list) {
        String topicItems = topicItems(list);
        // replace substitutes every %@, and the result is written back into doc, so the field
        // itself now holds the filled page.
        doc = doc.replace("%@", topicItems);
        return doc;
    }
}
