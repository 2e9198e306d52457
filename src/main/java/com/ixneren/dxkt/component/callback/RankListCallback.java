/*
 * Reads a ranking response whose "flag" is 1, appends the top-ten users to the caller's list and
 * sends handler message 0. Afterwards the getters report the user's own rank. Any other flag
 * changes nothing and sends no message.
 */
package com.ixneren.dxkt.component.callback;

import android.os.Handler;

import com.ixneren.dxkt.component.base.MyBaseCallBack;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renraro.version.bean.RankBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class RankListCallback extends MyBaseCallBack<JsonObject> {
    private String Tag="RankListCallback";
    private ArrayList<RankBean> mList;
    /**
     * Set only when the user ranks below the top ten; it stays null until then.
     */
    private RankBean mySelfRank;
    private Handler mHandler;
    private boolean isMeTopTen;

    public RankBean getMySelfRank() {
        return mySelfRank;
    }

    public boolean isMeTopTen() {
        return isMeTopTen;
    }

    public RankListCallback(ArrayList<RankBean> mList, Handler mHandler) {
        this.mList = mList;
        this.mHandler = mHandler;
    }

    @Override
    public void onSuccess(Response<JsonObject> response) {
        JsonObject object = response.body();
        int status = object.get("flag").getAsInt();
        if (status == 1) {
            String s = object.getAsJsonObject("data")
                    .getAsJsonArray("user_top_ten").toString();
            ArrayList<RankBean> rankBeen = gson.fromJson(s,new TypeToken<List<RankBean>>() {
            }.getType());
            // When "ranking" exceeds 10, the array ends with the user's own entry. If it holds 11
            // items, the last goes to mySelfRank and the other 10 are added to mList. An empty
            // array here makes remove throw.
            if(object.getAsJsonObject("data").get("ranking").getAsInt() > 10) { //自己排名不在前10
              isMeTopTen = false;
              mySelfRank = rankBeen.remove(rankBeen.size() - 1);//去掉最后一个
              mList.addAll(rankBeen);
              mHandler.sendEmptyMessage(0);
            } else {
              isMeTopTen = true;
              mList.addAll(rankBeen);
              mHandler.sendEmptyMessage(0);
            }

        }

    }
}
