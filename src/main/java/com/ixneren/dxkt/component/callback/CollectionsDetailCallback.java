/*
 * Retrofit callback for the collection-detail request. For HTTP 200 with flag 1, it deserializes
 * the "data" array into ColDetailBean objects, appends them to the list supplied by the caller,
 * and sends RESULT_HANDLED to the handler so the owner can refresh from that list. Other flags
 * send nothing. A non-200 status is routed to onFailure, which has an empty body, so the handler
 * is not told either.
 */
package com.ixneren.dxkt.component.callback;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renraro.version.bean.ColDetailBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionsDetailCallback implements Callback<JsonObject> {
    public static final String TAG = "CollectionsDetail";
    public List<ColDetailBean> mList;
    public Handler myHandler = null;
    public Call<JsonObject> call;
    /**
     * The message code (7) that the owning handler must match to know that mList has grown.
     */
    public static final int RESULT_HANDLED = 7;
    protected Gson gson;
    public CollectionsDetailCallback(Handler myHandler, Call<JsonObject> call,List<ColDetailBean> list) {
        this.call = call;
        this.myHandler = myHandler;
        gson = new Gson();
        this.mList=list;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        List<ColDetailBean> myList = new ArrayList<>();
        // Only the status code is checked here; a 200 with a null body throws at the flag read and
        // is caught below.
        if (response.code() == 200) {
            try {
                JsonObject jsonObject = response.body();
                int flag = jsonObject.get("flag").getAsInt();
                if (flag==1) {
                    String Result = jsonObject.getAsJsonArray("data").toString();
                    myList = gson.fromJson(Result, new TypeToken<List<ColDetailBean>>() {
                    }.getType());
                    // The items are appended, not replaced, so repeated responses keep adding to
                    // the caller's list.
                    mList.addAll(myList);
                    myHandler.sendEmptyMessage(RESULT_HANDLED);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The raw OkHttp response text is wrapped so onFailure receives the status and URL
            // details.
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {

    }
}
