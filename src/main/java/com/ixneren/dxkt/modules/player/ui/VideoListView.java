/*
 * Builds one list row in code: a single-line black title, vertically centred at the left, and a 25
 * dp square icon from a drawable resource pinned to the right edge, inside a RelativeLayout at
 * least 48 dp tall. A second text view receives the content string but is kept hidden.
 */
package com.ixneren.dxkt.modules.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.download.ParamsUtil;

public class VideoListView extends RelativeLayout {

    protected TextView videoView;
    protected ImageView imageView;

    protected final int VIDEOIDVIEW_ID = 5000001;
    protected final int VIDEOIDVIEW_ID01 = 5000002;
    protected TextView videoView_title;

    /**
     * The title text is shown, the content text only fills the hidden view, and resId must be a
     * drawable resource for the icon.
     */
    public VideoListView(Context paramContext, String content,String title, int resId) {
        super(paramContext);
        // video name
        videoView = new TextView(paramContext);
        videoView_title = new TextView(paramContext);
        videoView_title.setText(title);
        videoView_title.setId(VIDEOIDVIEW_ID);
        videoView_title.setTextSize(15f);
        videoView_title.setTextColor(Color.BLACK);
        // padding
        videoView_title.setPadding(0, 10, 0, 0);
        videoView_title.setSingleLine();

        videoView.setText(content);
        videoView.setId(VIDEOIDVIEW_ID01);
        videoView.setTextSize(15f);
        videoView.setTextColor(Color.BLACK);
        // padding
        videoView.setPadding(0, 10, 0, 0);
        videoView.setSingleLine();
        // GONE takes no space, so the row's height comes only from the title, the icon and the 48
        // dp minimum.
        videoView.setVisibility(View.GONE);
        // imageView
        imageView = new ImageView(paramContext);
        imageView.setImageResource(resId);
        imageView.setPadding(0, 10, 10, 0);

        // No horizontal rule is added, so RelativeLayout places the title at its left edge.
        LayoutParams localLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        localLayoutParams.addRule(CENTER_VERTICAL);
        addView(videoView_title, localLayoutParams);
        // images
        localLayoutParams = new LayoutParams(ParamsUtil.dpToPx(paramContext, 25),
                ParamsUtil.dpToPx(paramContext, 25));
        // The padding values are raw pixels, while the icon size and the minimum height go through
        // ParamsUtil.dpToPx.
        localLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        localLayoutParams.addRule(CENTER_VERTICAL);
        addView(imageView, localLayoutParams);

        // min height
        setMinimumHeight(ParamsUtil.dpToPx(paramContext, 48));
        // set padding
        setPadding(10, 10, 10, 10);
    }

}
