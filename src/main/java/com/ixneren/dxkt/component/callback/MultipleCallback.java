/*
 * Turns the "videos" array of the course-center response into home-page sections. Gson parses the
 * array into MultipleBean objects, and each one is wrapped in its own CourseCenterHomeItem and
 * appended to the home list shared with the caller. The caller can also reach that list through
 * getHomeItemList. Parse errors are printed and leave the list unchanged.
 */
package com.ixneren.dxkt.component.callback;

import android.os.Handler;
import android.util.Log;

import com.ixneren.dxkt.component.base.MyBaseCallBack;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renraro.version.bean.CourseCenterHomeItem;
import com.renraro.version.bean.MultipleBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MultipleCallback extends MyBaseCallBack<JsonObject> {
    String Tag="MultipleCallback";
    private ArrayList<MultipleBean> multipleBeenList;
    private Handler myHandler;
    private ArrayList<CourseCenterHomeItem> homeItemList;

    public MultipleCallback(ArrayList<MultipleBean> multipleBeenList, ArrayList<CourseCenterHomeItem> homelist, Handler courseHandle) {
        this.multipleBeenList = multipleBeenList;
        this.myHandler = courseHandle;
        this.homeItemList = homelist;
    }

    public ArrayList<CourseCenterHomeItem> getHomeItemList() {
        return homeItemList;
    }

    @Override
    public void onSuccess(Response response) {
        Log.d(Tag,"added...........MultipleCallback response......");
        JsonObject jsonObject = (JsonObject) response.body();
        try {
            String Result = jsonObject.getAsJsonArray("videos").toString();
            // Assigning the parsed list replaces the field's reference; the list passed to the
            // constructor is not filled.
            multipleBeenList = gson.fromJson(Result, new TypeToken<List<MultipleBean>>() {
            }.getType());
            if (!multipleBeenList.isEmpty()) {
                Log.d(Tag,multipleBeenList.size() + multipleBeenList.toString());
                // One item is added per bean, in the order of the "videos" array.
                for (MultipleBean bean : multipleBeenList) {
                    CourseCenterHomeItem item = new CourseCenterHomeItem();
                    item.setMultipleBean(bean);
                    homeItemList.add(item);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
