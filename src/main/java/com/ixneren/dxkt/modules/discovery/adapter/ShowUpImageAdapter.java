/*
 * Shows the images picked for question search. The string "default_image" stands for the add-photo
 * tile, and any other string is loaded as an image. Tapping that tile calls the listener's open,
 * and tapping a delete icon calls remove with that row's position, so the listener must be set
 * before either tap. Delete icons are hidden when the adapter is built with isshowAnalysis true.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.ImageLoader;
import com.example.doxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 搜题上传图片展示适配器
 */
public class ShowUpImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private List<String> data;
    private OpenCameraListener openCameraListener;
    private boolean isShowAnalysis = false;


    public ShowUpImageAdapter(int layoutResId, @Nullable List<String> data, Context context,boolean isshowAnalysis) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.isShowAnalysis = isshowAnalysis;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rlImage = helper.getView(R.id.rl_image);
        ImageView ivDefault = helper.getView(R.id.iv_default);
        ImageView ivdelete = helper.getView(R.id.iv_delete);
        if(isShowAnalysis){
            ivdelete.setVisibility(View.GONE);
        }else{
            ivdelete.setVisibility(View.VISIBLE);
        }
        CircleImageView circleImage = helper.getView(R.id.image);
        // The sentinel item hides the thumbnail container and shows the default tile, though the
        // placeholder drawable is still loaded into the circle view.
        if (item.equals("default_image")) {
            ivDefault.setVisibility(View.VISIBLE);
            rlImage.setVisibility(View.GONE);
            ImageLoader.load(context,R.mipmap.take_photo_up_bg,circleImage);
        } else {
            ivDefault.setVisibility(View.GONE);
            rlImage.setVisibility(View.VISIBLE);
            ImageLoader.load(context,item,circleImage);
        }
        // The position is read at click time, so after an earlier removal the index passed to
        // remove matches the current list.
        ivdelete.setOnClickListener(v -> openCameraListener.remove(helper.getAdapterPosition()));
        ivDefault.setOnClickListener(v -> openCameraListener.open());
    }

    /**
     * 摄像头和图库监听
     */
    public interface OpenCameraListener {
        void open();

        void remove(int pos);
    }

    public void setOnOpenCameraListener(OpenCameraListener openCameraListener) {
        this.openCameraListener = openCameraListener;

    }
}
