/*
 * Binds each collected video entry to one list row. The adapter library calls convert once for
 * each item it shows, and convert reads the entry's nested data object. It fills in a cover image,
 * a title and a section count. The context passed to the constructor is the one handed to
 * ImageLoader.
 */
package com.ixneren.dxkt.modules.mycourse.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.mycourse.domain.CollectionsBean;
import com.example.doxue.R;

import java.util.List;

public class MyCollectionVideoAdapter extends BaseQuickAdapter<CollectionsBean.DataBeanX,BaseViewHolder>{

    /**
     * Kept only so convert can pass it to ImageLoader. It is the caller's context, not one taken
     * from the row view.
     */
    private Context context;

    public MyCollectionVideoAdapter(int layoutResId, @Nullable List<CollectionsBean.DataBeanX> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionsBean.DataBeanX item) {
        ImageView coursePic = helper.getView(R.id.iv_collections_course);
        TextView title = helper.getView(R.id.tv_collections_title);
        TextView  courseNum = helper.getView(R.id.tv_collections_sectionNum);
        // getData() is called again for each field, so an item whose nested data is null fails
        // here at the first access. Both branches call ImageLoader, so every row's image view is
        // reloaded. An empty or null path is passed on as null.
        if(!TextUtils.isEmpty(item.getData().getSmall_img())){
            ImageLoader.load(context,item.getData().getSmall_img(),coursePic);
        } else {
            ImageLoader.load(context,null,coursePic);
        }
        title.setText(item.getData().getVideo_title());
        // The favourite count gets a text suffix, so 12 is shown as "12节课程".
        courseNum.setText(item.getData().getFavorite_num() + "节课程");

    }
}
