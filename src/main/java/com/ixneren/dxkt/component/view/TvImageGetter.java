package com.ixneren.dxkt.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of an Html text into its TextView: each {@code <img>} takes its place once Glide
 * has loaded it, scaled down to the width that the text has (the screen less the given margin).
 */
public class TvImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;
    private final float margin;

    /**
     * @param margin the horizontal space (px) around the text, taken off the screen width
     */
    public TvImageGetter(Context context, TextView textView, float margin) {
        this.context = context;
        this.textView = textView;
        this.margin = margin;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        // A missing source gets an empty placeholder of zero size, and nothing is loaded.
        if (source == null || source.length() == 0) {
            return urlDrawable;
        }
        if (source.startsWith("//")) {
            // An address starting with "//" gets https put in front.
            source = "https:" + source;
        }
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // For example, a 1080px screen with a 60px margin gives 1020. A 2040x1000 picture
                // then becomes 1020x500; smaller pictures are never enlarged.
                int maxWidth = (int) (context.getResources().getDisplayMetrics().widthPixels - margin);
                int width = resource.getWidth();
                int height = resource.getHeight();
                if (maxWidth > 0 && width > maxWidth) {
                    // The height is scaled first, while width still holds the original. The
                    // division is an integer one.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                drawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // The TextView sizes the placeholder by its bounds, which were zero when it was
                // returned.
                urlDrawable.setBounds(0, 0, width, height);
                // lay the text out again with the picture's size
                textView.setText(textView.getText());
            }
        });
        // The placeholder is returned at once with zero size. The picture shows only after the
        // load.
        return urlDrawable;
    }

    /** Stands in the text for a picture that is still loading. */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
