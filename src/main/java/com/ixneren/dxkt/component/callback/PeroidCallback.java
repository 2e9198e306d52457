/*
 * Parses the "peroid" array under "data" of a JSON response into PeroidBean objects. When any
 * arrive, it wraps them in one new CourseCenterHomeItem and appends it to the home item list the
 * caller passed in. That list is shared with the caller, and this class only ever adds to it.
 */
package com.ixneren.dxkt.component.callback;

import android.os.Handler;
import android.util.Log;

import com.ixneren.dxkt.component.base.MyBaseCallBack;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renraro.version.bean.CourseCenterHomeItem;
import com.renraro.version.bean.PeroidBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PeroidCallback extends MyBaseCallBack<JsonObject> {
    private ArrayList<PeroidBean> peroidBeanList;
    String Tag = "PeroidCallback";
    private Handler myHandler;
    private ArrayList<CourseCenterHomeItem> homeItemList;

    public PeroidCallback(ArrayList<PeroidBean> peroidBeanList, ArrayList<CourseCenterHomeItem> homeItemList, Handler handler) {
        this.peroidBeanList = peroidBeanList;
        this.myHandler = handler;
        //将数据放进去
        this.homeItemList = homeItemList;
    }

    @Override
    public void onSuccess(Response<JsonObject> response) {
        JsonObject object = response.body();
        try {
            String s = object.getAsJsonObject("data")
                    .getAsJsonArray("peroid")
                    .toString();

            // Rebinds the field to a freshly parsed list, so the list given to the constructor is
            // not the one that gets filled.
            peroidBeanList = gson.fromJson(s, new TypeToken<List<PeroidBean>>() {
            }.getType());
            // An empty array adds no home item. A null body or a missing key throws and lands in
            // the catch below.
            if (!peroidBeanList.isEmpty()) {
                Log.d(Tag, peroidBeanList.size() + peroidBeanList.toString());
                CourseCenterHomeItem courseCenterHomeItem = new CourseCenterHomeItem();
                courseCenterHomeItem.setPeroidBeanList(peroidBeanList);
                homeItemList.add(courseCenterHomeItem);
                Log.d(Tag, "homeItemList added....peroidCallback");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
