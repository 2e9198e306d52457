/*
 * Turns the hot-selling course response into one home-page section. The inherited gson parses the
 * "data" array into Course objects. If any are found, they are wrapped in a MultipleBean named
 * "畅销课程" and appended as a single CourseCenterHomeItem to the home list shared with the caller.
 * Parse errors are printed and leave the home list unchanged.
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

public class HotSellCallback extends MyBaseCallBack<JsonObject> {
    String Tag="HotSellCallback";
    private ArrayList<MultipleBean.Course> hotSellCourseList;
    private Handler myHandler;
    private ArrayList<CourseCenterHomeItem> homeItemList;

    public HotSellCallback(ArrayList<MultipleBean.Course> hotSellCourseList, ArrayList<CourseCenterHomeItem> homelist, Handler hotsellHandler) {
        this.hotSellCourseList = hotSellCourseList;
        this.myHandler = hotsellHandler;
        this.homeItemList = homelist;
    }

    @Override
    public void onSuccess(Response<JsonObject> response) {
        JsonObject jsonObject = response.body();
        try {
            String Result = jsonObject.getAsJsonArray("data").toString();
            // Assigning the parsed list replaces the field's reference, so the list the caller
            // passed in is not filled; the results reach the caller only through homeItemList.
            hotSellCourseList = gson.fromJson(Result, new TypeToken<List<MultipleBean.Course>>() {
            }.getType());
            // An empty array adds no section, so the home page never shows an empty hot-sell
            // block.
            if (!hotSellCourseList.isEmpty()) {
                Log.d(Tag, hotSellCourseList.size() + hotSellCourseList.toString());
                MultipleBean bean = new MultipleBean();
                bean.setData(hotSellCourseList);
                bean.setName("畅销课程");
                CourseCenterHomeItem item = new CourseCenterHomeItem();
                item.setMultipleBean(bean);
                // The section is appended at the end, so its position depends on when this
                // response arrives relative to other callbacks that add to the same list.
                homeItemList.add(item);
                Log.d(Tag, "homeItemList added....HotSellCallback.....ThreadId = " + Thread.currentThread().getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
