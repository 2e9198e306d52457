/*
 * Turns the result of a POST into one of two handler messages. It sends POST_OK when the HTTP code
 * is 200 and the body's "flag" is 1, and POST_FAIL otherwise.
 */
package com.ixneren.dxkt.component.callback;

import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostUnionResultCallback implements Callback<JsonObject> {
    private Handler myHandler;
    public static final int POST_OK = 2001;
    public static final int POST_FAIL = 2002;
    public static final String TAG = "POSTUNION";

    public PostUnionResultCallback(Handler myHandler) {
        this.myHandler = myHandler;
    }


    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.code() == 200) {
            call.cancel();
            try {
                JsonObject object = response.body();
                Log.d(TAG, object.toString());
                // A missing or non-numeric "flag", or a null body, throws here and is reported as
                // POST_FAIL by the catch.
                int status = object.get("flag").getAsInt();
                if (status == 1) {
                    myHandler.sendEmptyMessage(POST_OK);
                } else {
                    myHandler.sendEmptyMessage(POST_FAIL);
                }
            } catch (Exception e) {
                myHandler.sendEmptyMessage(POST_FAIL);
                e.printStackTrace();
            }

        } else {
            // Any non-200 code, for example 500, counts as failure. The handler gets POST_FAIL
            // from this line and again from onFailure.
            myHandler.sendEmptyMessage(POST_FAIL);
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        myHandler.sendEmptyMessage(POST_FAIL);
    }
}
