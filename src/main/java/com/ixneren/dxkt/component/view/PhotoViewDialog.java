/*
 * A full-screen black dialog holding one ImageView. Glide loads the picture at url when the dialog
 * is created, and a tap anywhere on the picture dismisses the dialog.
 */
package com.ixneren.dxkt.component.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a picture (a note's screenshot) over the whole screen; a tap closes it.
 */
public class PhotoViewDialog extends Dialog {

    private final String url;

    public PhotoViewDialog(Context context, String url) {
        // This platform theme gives a full-screen window with no title bar.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER keeps the whole picture visible at its own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Loading starts in onCreate, which runs when the dialog is first shown, not when it is
        // constructed.
        Glide.with(getContext()).load(url).into(imageView);
    }
}
