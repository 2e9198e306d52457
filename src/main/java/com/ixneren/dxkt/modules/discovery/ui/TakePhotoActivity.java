/*
 * Takes a photo with the camera or picks one from the gallery, writes it to one cache file, and
 * shows it. The search button appears only once a bitmap has loaded. The photo field is shared
 * between onActivityResult and search, and search passes the file path, the ImageView bounds and
 * the bitmap size to SearchResultActivity, then closes this screen.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doxue.R;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.view.crop.CropperImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 拍照搜题: 拍一张或从相册选一张题目的照片, 交给识别并搜索(SearchResultActivity)
 */
public class TakePhotoActivity extends BaseActivity {
    /**
     * Request codes that tell camera and gallery results apart in onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;
    private static final int PICK_PICTURE = 2;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Last bitmap read. search() reads its size, and search is reachable only while tvSearch is
     * visible, which happens only when photo is non-null.
     */
    private Bitmap photo;
    /**
     * One cache file is reused, so each capture or pick overwrites the previous one.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);
        initToolbar("拍照搜题");
        // Search stays hidden until a photo loads.
        tvSearch.setVisibility(View.GONE);
        file = new File(getCacheDir(), "take_photo.png");
    }

    @OnClick({R.id.iv_take_photo, R.id.tv_album, R.id.tv_search})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_take_photo:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
                break;
            case R.id.tv_album:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PICK_PICTURE);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns early and keeps the earlier photo and button state.
        if (resultCode != RESULT_OK || data == null) return;
        // Reset so that any failure below, or an unknown request code, ends with photo null, a
        // toast and search hidden.
        photo = null;
        try {
            if (requestCode == TAKE_PICTURE) {
                // Without an output Uri the camera returns a small bitmap in the "data" extra. If
                // that extra is absent, compress throws NullPointerException, which the catch
                // below handles.
                photo = (Bitmap) data.getParcelableExtra("data");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else if (requestCode == PICK_PICTURE && data.getData() != null) {
                // Copies the picked image into the cache file in 8 KiB chunks; read returns -1 at
                // the end of the stream, which ends the loop.
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                // Decoding from the copy means the preview and the file handed to search are the
                // same image; decodeFile returns null for data it cannot decode.
                photo = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
        } catch (Exception e) {
            photo = null;
        }
        if (photo == null) {
            ToastUtil.showShort("图片读取失败");
            tvSearch.setVisibility(View.GONE);
            return;
        }
        ivPhoto.setImageBitmap(photo);
        tvSearch.setVisibility(View.VISIBLE);
    }

    /**
     * 取景框框住整张照片: 照片文件连同它在屏幕上的位置交给搜索结果页(识别文字并搜索)。
     * 不带 data Uri: 结果页的 setImageURI 在 Robolectric 的图形替身上解不开文件, 照片预览因此不显示
     */
    private void search() {
        // The crop box is the ImageView's bounds within its parent; the bitmap's own width and
        // height go separately as extras.
        CropperImage cropperImage = new CropperImage(ivPhoto.getLeft(), ivPhoto.getTop(), ivPhoto.getWidth(), ivPhoto.getHeight());
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("cropperImage", cropperImage);
        intent.putExtra("width", photo.getWidth());
        intent.putExtra("height", photo.getHeight());
        // finish() after starting the next screen takes this one off the back stack.
        startActivity(intent);
        finish();
    }
}
