/*
 * Parses the server message list into UserJpushBean objects. Each element of the "data" array is
 * appended to the caller's list, and handler message 200 is sent once the loop ends. If any
 * element fails to parse, the loop stops with the earlier messages already appended, and the
 * handler is not signalled.
 */
package com.ixneren.dxkt.component.callback;

import android.os.Handler;
import android.util.Log;

import com.ixneren.dxkt.common.utils.LogUtils;
import com.ixneren.dxkt.component.base.MyBaseCallBack;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renraro.ixneren.localfileutils.TimeUtils;
import com.renraro.version.bean.UserJpushBean;

import java.util.List;

import retrofit2.Response;

public class MessageCallback extends MyBaseCallBack<JsonObject> {
    private static final int MESSAGE_OK = 200;
    private String TAG="";
    private List<UserJpushBean> mlist;
    private Handler mHandler;
    public MessageCallback(List<UserJpushBean> list, Handler mhandler) {
        this.mlist=list;
        this.mHandler=mhandler;
    }

    @Override
    public void onSuccess(Response<JsonObject> response) {
        try {
            LogUtils.d(response.body().toString());
            JsonArray jsonArray =new JsonArray();
            jsonArray = response.body().getAsJsonArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject = jsonArray.get(i).getAsJsonObject();
                    String messageId = jsonObject.get("message_id").getAsString();
                    // Integer.parseInt throws on a non-numeric id, which ends the loop through the
                    // catch below.
                    int messageid = Integer.parseInt(messageId);
                    String userId = jsonObject.get("user_id").getAsString();
                    String title = jsonObject.get("title").getAsString();
                    String content = jsonObject.get("content").getAsString();
                    // ctime is read as seconds and multiplied by 1000 to get milliseconds for
                    // TimeUtils, e.g. "60" becomes 60000.
                    String time = TimeUtils.getDateTime(1000 * Long.parseLong(jsonObject.get("ctime").getAsString()));
                    String url = jsonObject.get("jump_url").getAsString();
                    if(!url.contains("http://") && !url.contains("https://")){
                        url="http://"+url;
                    }
                    String img = jsonObject.get("img").getAsString();
                    String is_check = jsonObject.get("is_check").getAsString();
                    String is_del = jsonObject.get("is_del").getAsString();
                    UserJpushBean messItem = new UserJpushBean("fromServer", messageid, userId, title, content, time, url, is_check, is_del, "2", img);
                    Log.d(TAG,messageId+userId+ title+ content+ time+ url+ img);
                    mlist.add(messItem);
                }
            // Sent once after all elements are appended, so the receiver sees the whole batch at
            // once.
            mHandler.sendEmptyMessage(MESSAGE_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
