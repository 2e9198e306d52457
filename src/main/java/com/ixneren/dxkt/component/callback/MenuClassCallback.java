/*
 * Builds the course-menu categories. onSuccess reads the objects under data keys "1000" to "4000"
 * into MenuAllCourseItem entries, attaches format filters, appends a built-in accounting category,
 * and sends handler message 0. The owner then reads the result through getMenuList. There is no
 * try/catch, so a missing key throws before the handler is told.
 */
package com.ixneren.dxkt.component.callback;

import android.os.Handler;

import com.ixneren.dxkt.component.base.MyBaseCallBack;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renraro.version.bean.CourseFormat;
import com.renraro.version.bean.MenuAllCourseItem;
import com.renraro.version.bean.MenuCourseTypeItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MenuClassCallback extends MyBaseCallBack<JsonObject> {
    String Tag="Menumenu";
    private Handler mHandler;
    /**
     * This list is never cleared, so each onSuccess call appends five more items.
     */
    private List<MenuAllCourseItem> mlsit=new ArrayList<>();

    public MenuClassCallback(Handler mHandler) {
        this.mHandler = mHandler;

    }

    /**
     * Returns the live list, not a copy, so callers see later additions.
     */
    public List<MenuAllCourseItem> getMenuList() {
        return mlsit;
    }

    @Override
    public void onSuccess(Response<JsonObject> response) {
        String Result ;
        // The loop runs with i = 1000, 2000, 3000, 4000, which gives four categories read from the
        // server.
        for (int i = 1000; i <=4000 ; i+=1000) {
            List<CourseFormat>mformat=new ArrayList<>();
            CourseFormat cf=new CourseFormat("所有形式","502");
            CourseFormat cf1=new CourseFormat("在线课程","1");
            CourseFormat cf2=new CourseFormat("直播课程","2");
            CourseFormat cf3=new CourseFormat("O2O辅导","0");
            mformat.add(cf);
            // Only categories 1000 and 2000 get all four formats; 3000 and 4000 keep just "所有形式"
            // (code "502").
            if(i==1000||i==2000){
                mformat.add(cf1);
                mformat.add(cf2);
                mformat.add(cf3);
            }
            // The integer is turned into the string key, e.g. 3000 becomes "3000"; an absent key
            // makes getAsJsonObject return null and toString throw.
            Result = response.body().getAsJsonObject("data").getAsJsonObject(i+"").toString();
            MenuAllCourseItem item=gson.fromJson(Result, new TypeToken<MenuAllCourseItem>(){}.getType());
            item.setFormats(mformat);
            mlsit.add(item);
        }
        //会计考试的课程列表需要添加全部这一项
        addAccoutantCourse();
            mHandler.sendEmptyMessage(0);
    }

    /**
     * Adds a fixed category 5000 that is not read from the server, with a single "全部" type and
     * only the all-formats filter; the comment before the call says the accounting exam course
     * list needs this "all" entry.
     */
    public void addAccoutantCourse() {
        List<CourseFormat>mformat=new ArrayList<>();
        CourseFormat cf=new CourseFormat("所有形式","502");
        mformat.add(cf);
        List<MenuCourseTypeItem>mitem= new ArrayList<>();
        mitem.add(new MenuCourseTypeItem(5000,"全部"));
        MenuAllCourseItem item=new MenuAllCourseItem(5000,"会计课程",mitem);
        item.setFormats(mformat);
        mlsit.add(item);
    }
}
