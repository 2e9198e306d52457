/*
 * Binds course notes into rows that show an optional screenshot, the author's avatar and nickname,
 * the note's creation time and its text. The screenshot loads through Glide and, when tapped,
 * opens a PhotoViewDialog with its URL. The avatar loads through ImageLoader or falls back to a
 * default picture.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.component.view.PhotoViewDialog;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseNoteBean;
import com.example.doxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveNoteAdapter extends BaseQuickAdapter<CourseNoteBean.DataBean.NotesBean, BaseViewHolder> {
    private Context context;
    public LiveNoteAdapter( int i,@Nullable List<CourseNoteBean.DataBean.NotesBean> list, Context context) {
        super(i,list);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CourseNoteBean.DataBean.NotesBean item) {
        ImageView image = helper.getView(R.id.image);
        // Rows without a screenshot hide the image view instead of loading one, so a recycled row
        // does not leave another note's picture visible.
        if (!TextUtils.isEmpty(item.getScreenshot())) {
            image.setVisibility(View.VISIBLE);
            RequestOptions options=new RequestOptions();
            options.optionalTransform(new GlideRoundTransform(12, 0, GlideRoundTransform.CornerType.BOTTOM));
            options.error(R.mipmap.image_default) ;
            options.placeholder(R.mipmap.image_default) ;
            // RGB_565 decodes two bytes per pixel instead of four and drops alpha. The default
            // image serves both as the placeholder while loading and as the image on load failure.
            options.format(DecodeFormat.PREFER_RGB_565);
            Glide.with(mContext)
                    .load(item.getScreenshot())
                    .apply(options)
                    .into(image);
        }else {
            image.setVisibility(View.GONE);
        }

        // The listener is attached even when the image is hidden, but a gone view receives no
        // taps, so it only fires for notes with a screenshot.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PhotoViewDialog(context,item.getScreenshot()).show();
            }
        });
        CircleImageView civHead = helper.getView(R.id.civ_head);
        TextView tvNickName = helper.getView(R.id.tv_nickname);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        // The avatar and nickname are set only when the note has a user; an empty head-image URL
        // shows the default user picture.
        if (item.getUser()!=null){
            if (!TextUtils.isEmpty(item.getUser().getHeadimg())){
                ImageLoader.load(context,item.getUser().getHeadimg(),civHead);
            }else {
                civHead.setImageResource(R.drawable.defaultuser);
            }
            tvNickName.setText(item.getUser().getUname());
        }
       String ctime = item.getCtime();
        String noteDescription = item.getNote_description();
        // ctime goes through Long.parseLong before formatting, so it must be a decimal string;
        // null or other text throws NumberFormatException.
        tvTime.setText(MyTimeUtils.multiSendTimeToStr(Long.parseLong(ctime)));
        tvContent.setText(noteDescription);
    }
}
