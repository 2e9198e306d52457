/*
 * A Glide transformation that centre-crops the picture to the target size, then paints the crop
 * through a BitmapShader as a rounded rectangle inset by the margin. For the single-side corner
 * types, it paints a plain rectangle over the opposite side to square off those corners. equals,
 * hashCode and updateDiskCacheKey all use radius, margin and corner type, so Glide's caches keep
 * different settings apart.
 */
package com.ixneren.dxkt.component.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that crops the picture to its view (center crop) and rounds the chosen corners.
 * The radius is in dp; the margin (in dp) insets the rounded picture.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * ALL keeps all four corners rounded. Each other value names the side whose corners stay
     * rounded.
     */
    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * Used as a prefix in both the hash code and the disk cache key.
     */
    private static final String ID = "com.ixneren.dxkt.component.view.GlideRoundTransform";

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideRoundTransform(int radiusDp, int marginDp) {
        this(radiusDp, marginDp, CornerType.ALL);
    }

    public GlideRoundTransform(int radiusDp, int marginDp, CornerType cornerType) {
        // Uses the system display density, not a context's. Example: 8 dp at density 3 gives a 24
        // px radius.
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.radius = Math.round(radiusDp * density);
        this.margin = Math.round(marginDp * density);
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The result has alpha so that the cut-off corners and the margin strip can stay
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one-to-one onto the canvas, so the shapes below reveal the
        // picture at its own position.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // square off the corners that stay sharp
        float r = radius;
        switch (cornerType) {
            case TOP:
                // For TOP, a strip of height r along the bottom squares the bottom corners while
                // the top corners stay round.
                canvas.drawRect(new RectF(margin, bottom - r, right, bottom), paint);
                break;
            case BOTTOM:
                canvas.drawRect(new RectF(margin, margin, right, margin + r), paint);
                break;
            case LEFT:
                canvas.drawRect(new RectF(right - r, margin, right, bottom), paint);
                break;
            case RIGHT:
                canvas.drawRect(new RectF(margin, margin, margin + r, bottom), paint);
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal transforms give equal hashes.
        return ID.hashCode() + radius * 1000 + margin * 10 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key holds the radius and margin in px plus the enum name.
        messageDigest.update((ID + radius + "_" + margin + "_" + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
