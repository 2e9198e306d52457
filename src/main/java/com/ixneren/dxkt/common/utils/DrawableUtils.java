/*
 * Downloads an image over HTTP into a Bitmap and writes a Bitmap to a PNG file under external
 * storage, then asks the media scanner to index it. The two methods are independent; a caller can
 * feed the result of returnBitMap into saveImageToPhotos, which ignores a null bitmap.
 */
package com.ixneren.dxkt.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片的读取和图片的保存
 */
public class DrawableUtils {

    /**
     * 下载网络图片(在子线程中调用), 失败返回 null
     */
    public static Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and each read give up after 10 seconds and end in the IOException branch,
            // which returns null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // decodeStream also returns null when the response body is not a decodable image.
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 把图片以 PNG 存为 外部存储/douxue/fileName, 并通知媒体库
     */
    public static void saveImageToPhotos(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory() + "/douxue/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            // An existing file with the same name is overwritten.
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here skips the media scan for a file that failed to write.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
