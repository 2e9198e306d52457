/*
 * Renders course notes in two row layouts, one with a screenshot and one without, chosen by each
 * CourseNoteMultiItem's type. The constructor registers the type-to-layout mapping.
 * BaseMultiItemQuickAdapter then inflates the matching layout and calls convert for each row.
 * convert first fills the screenshot part for image rows. It then fills the parts both layouts
 * share: author, chapter title, note text, date, and the video position formatted by gettime.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.view.GlideRoundTransform;
import com.ixneren.dxkt.component.view.PhotoViewDialog;
import com.example.doxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseNoteAdapter extends BaseMultiItemQuickAdapter<CourseNoteMultiItem, BaseViewHolder> {
    private Context context;
    private List<CourseNoteMultiItem> data;

    public CourseNoteAdapter(List<CourseNoteMultiItem> data, Context context) {

        // Each itemType found in the list needs a layout registered by the addItemType calls
        // below.
        super(data);
        addItemType(CourseNoteMultiItem.NOIMAGE, R.layout.item_course_note_noimage);
        addItemType(CourseNoteMultiItem.IMAGE, R.layout.item_course_note_haveimage);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseNoteMultiItem item) {
        // The view type equals the item's getItemType value. So only IMAGE rows carry the
        // R.id.image view that the with-image layout provides.
        switch (helper.getItemViewType()) {
            case CourseNoteMultiItem.IMAGE:    //带图片
                ImageView imageview = helper.getView(R.id.image);
                // Sets rounded corners of radius 10 and shows the default image while loading or
                // on error. RGB_565 decoding uses two bytes per pixel instead of four.
                RequestOptions options = new RequestOptions();
                options.optionalTransform(new GlideRoundTransform(10, 0));
                options.error(R.mipmap.image_default);
                options.placeholder(R.mipmap.image_default);
                options.format(DecodeFormat.PREFER_RGB_565);
                Glide.with(mContext).load(item.getContent().getScreenshot()).apply(options).into(imageview);
                // Tapping the thumbnail opens the same screenshot URL in a PhotoViewDialog. The
                // listener is set again on every bind, so it refers to the current item.
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PhotoViewDialog dialog = new PhotoViewDialog(context, item.getContent().getScreenshot());
                        dialog.show();
                    }
                });
                break;
            case CourseNoteMultiItem.NOIMAGE:     //不带图片
                break;
        }
        // These views exist in both layouts and are filled for every row, whatever its type.
        CircleImageView imageView = helper.getView(R.id.civ_head);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_title = helper.getView(R.id.tv_title);
        // The title is chapter order, a dot, section order, a space, then the video title. For
        // example, 3, 2 and "Intro" give "3.2 Intro".
        tv_title.setText(item.getContent().getZhang_order() + "." + item.getContent().getJie_order() + " " + item.getContent().getVideo_title());
        String time = item.getContent().getCtime();
        String content = item.getContent().getNote_description();
        // When the note has no user, the avatar and nickname are not set for this row.
        if (item.getContent().getUser() != null) {
            // An empty avatar URL falls back to the bundled default user drawable.
            if (!TextUtils.isEmpty(item.getContent().getUser().getHeadimg())) {
                ImageLoader.load(context, item.getContent().getUser().getHeadimg(), imageView);
            } else {
                imageView.setImageResource(R.drawable.defaultuser);
            }
            tv_nickname.setText(item.getContent().getUser().getUname());
        }

        TextView tv_bottom_time = helper.getView(R.id.tv_bottom_time);
        // video_time_sec must be an integer string of seconds. For example, "125" becomes "02:05"
        // through gettime.
        tv_bottom_time.setText(gettime(Integer.parseInt(item.getContent().getVideo_time_sec())));
        // ctime holds seconds, so it is multiplied by 1000 to give the milliseconds Date expects.
        // It is then shown as year, month and day in the Chinese date pattern.
        tv_time.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(Long.parseLong(time) * 1000)));
        tv_content.setText(content);

    }

    /**
     * Formats a second count as mm:ss below one hour and hh:mm:ss from one hour on, zero-padding
     * each part to two digits. Examples: 5 gives "00:05", 45 gives "00:45", and 125 gives minute 2
     * and second 5, so "02:05". 3725 gives hour 1, minute 2 and second 5, so "01:02:05".
     */
    private String gettime(int ss) {
        int hh = 60 * 60;
        int mi = 60;
        int hour = ss / hh;
        int minute;
        int second;
        if (ss < 10) {
            return "00:0" + ss;
        } else if (ss < 60) {
            return "00:" + ss;
        } else if (ss >= 3600) {
            minute = (ss - hour * hh) / mi;
            second = (ss - hour * hh - minute * mi);
            if (hour < 10) {
                if (minute >= 10) {
                    if (second < 10) {
                        return "0" + hour + ":" + minute + ":0" + second;
                    } else {
                        return "0" + hour + ":" + minute + ":" + second;
                    }
                } else {
                    if (second >= 10) {
                        return "0" + hour + ":0" + minute + ":" + second;
                    } else {
                        return "0" + hour + ":0" + minute + ":0" + second;
                    }
                }
            } else {
                if (minute >= 10) {
                    if (second < 10) {
                        return hour + ":" + minute + ":0" + second;
                    } else {
                        return hour + ":" + minute + ":" + second;
                    }
                } else {
                    if (second >= 10) {
                        return hour + ":0" + minute + ":" + second;
                    } else {
                        return hour + ":0" + minute + ":0" + second;
                    }
                }

            }
        } else {
            minute = (ss - hour * hh) / mi;
            second = (ss - hour * hh - minute * mi);
            if (minute >= 10) {
                if (second < 10) {
                    return minute + ":0" + second;
                } else {
                    return minute + ":" + second;
                }
            } else {
                if (second >= 10) {
                    return "0" + minute + ":" + second;
                } else {
                    return "0" + minute + ":0" + second;

                }
            }
        }
    }
}
