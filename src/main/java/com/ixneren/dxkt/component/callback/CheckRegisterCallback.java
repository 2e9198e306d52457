/*
 * Handles a registration-check response by reading an integer "flag" from the JSON body. For flag
 * 2 it stores the returned user's profile and token through the editor, and for flag 3 it stores a
 * "wechatId". It then posts 1002, 1003 or 1004 to the handler. Any exception inside the try is
 * only printed, and no message is posted then.
 */
package com.ixneren.dxkt.component.callback;

import android.content.SharedPreferences;
import android.os.Handler;

import com.ixneren.dxkt.common.utils.LogUtils;
import com.ixneren.dxkt.component.base.MyBaseCallBack;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class CheckRegisterCallback extends MyBaseCallBack<JsonObject> {
    /**
     * Receives the outcome code; the caller decides what each code means.
     */
    private Handler handler;
    private SharedPreferences.Editor editor;
    public CheckRegisterCallback(Handler handler, SharedPreferences.Editor edit) {
        this.handler = handler;
        this.editor = edit;
    }

    @Override
    public void onSuccess(Response<JsonObject> response) {
        LogUtils.d(response.body().toString());
        try {
            // A missing or non-numeric "flag" throws here, so the catch absorbs it and no message
            // is posted.
            int asInt = response.body().get("flag").getAsInt();
            if (asInt == 2) {
                JsonObject data = response.body().get("data").getAsJsonObject();
                JsonObject user = data.get("user").getAsJsonObject();
                String userId = user.get("uid").getAsString();
                String userName = user.get("uname").getAsString();
                String ctime = user.get("ctime").getAsString();
                String phone = user.get("phone").getAsString();
                String email = user.get("email").getAsString();
                String location = user.get("location").getAsString();
                String headimg = user.get("headimg").getAsString();
                String username = user.get("uname").getAsString();
                String token = response.body().get("data").getAsJsonObject().get("token").getAsString();
                // The same "uname" value is stored under both "username" and "nickname".
                editor.putString("username", username);
                editor.putString("uid", userId);
                editor.putString("token", token);
                editor.putString("nickname", userName);
                editor.putString("ctime", ctime);
                editor.putString("phone", phone);
                editor.putString("email", email);
                editor.putString("location", location);
                editor.putString("headimg", headimg);
                // commit writes synchronously before the handler is notified, so a receiver of
                // 1002 can read the saved values.
                editor.commit();
                handler.sendEmptyMessage(1002);
            } else if (asInt == 3) {
                JsonObject data = response.body().get("data").getAsJsonObject();
                // For flag 3 the uid sits directly under "data", not inside a "user" object.
                final String string = data.get("uid").getAsString();
                LogUtils.d("wechatId:" + string);
                editor.putString("wechatId", string);
                editor.commit();
                handler.sendEmptyMessage(1003);
            } else {
                // Every flag other than 2 or 3 ends up here.
                handler.sendEmptyMessage(1004);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
