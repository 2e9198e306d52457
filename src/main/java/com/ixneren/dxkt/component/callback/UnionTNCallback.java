/*
 * Handles an order request's response and hands the payment details to a handler. With HTTP 200
 * and "flag" 3, it shows an already-purchased toast and sends nothing. Otherwise it reads "tn",
 * "txnTime" and "orderId" from "data" into a Bundle and sends message 1101. Any parse error,
 * non-200 code or transport failure sends NETWORK_FAIL instead.
 */
package com.ixneren.dxkt.component.callback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixneren.dxkt.common.utils.http.ToastUtil;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnionTNCallback implements Callback<JsonObject> {

    protected Gson gson;

    public Handler myHandler = null;
    public final static String TAG = "UnionTNCallback";
    public Call<JsonObject> call;
    public static final int NETWORK_FAIL = 1100;
    /**
     * Taken from the application once, when the callback is built.
     */
    private Context mContext = MyApplication.getContext();
    public UnionTNCallback(Handler myHandler, Call<JsonObject> call) {
        this.call = call;
        this.myHandler = myHandler;
        gson = new Gson();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.code() == 200) {
            call.cancel();
            try {
                String s = response.body().toString();
                JsonParser jsonParser = new JsonParser();
                JsonObject resultObject = jsonParser.parse(s).getAsJsonObject();
                // Flag 3 means the course was already bought, so the user sees a toast and the
                // handler gets no message at all.
                if (resultObject.get("flag").getAsInt() == 3) {
                    ToastUtil.showShortToast(mContext,"您已经购买过该课程了");
                    return;
                }
                JsonObject dataObject = resultObject.getAsJsonObject("data");
                String tn = dataObject.get("tn").getAsString();
                String txnTime = dataObject.get("txnTime").getAsString();
                String orderId = dataObject.get("orderId").getAsString();
                Message message = new Message();
                message.what = 1101;
                Bundle bundle = new Bundle();
                // Receivers read these three keys, tnCode, orderTime and orderId, so renaming one
                // breaks them. A missing JSON field throws before anything is sent.
                bundle.putString("tnCode", tn);
                bundle.putString("orderTime", txnTime);
                bundle.putString("orderId", orderId);
                message.setData(bundle);
                myHandler.sendMessage(message);
            } catch (Exception e) {
            	myHandler.sendEmptyMessage(NETWORK_FAIL);
                e.printStackTrace();
            }

        } else {
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
        }
    }
    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        myHandler.sendEmptyMessage(NETWORK_FAIL);
    }
}
