package com.ixneren.dxkt.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.doxue.R;

/**
 * Loads pictures into image views with Glide.
 */
public class ImageLoader {

    /** Loads a picture from a url or a file path; a blank or broken one shows the default picture. */
    public static void load(Context context, String url, ImageView imageView) {
        // The placeholder shows while loading; the error picture replaces it when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default);
        // The request follows the lifecycle of the context given, and Glide cancels it when that
        // ends.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** Loads a picture of the app's resources. */
    public static void load(Context context, int resId, ImageView imageView) {
        // No placeholder or error picture, as the picture is in the app itself.
        Glide.with(context).load(resId).into(imageView);
    }

    /** Loads a user's head picture; a blank or broken one shows the default head. */
    public static void loadHead(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.defaultuser)
                .error(R.drawable.defaultuser);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
