package com.ixneren.dxkt.modules.discovery.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
 * 拍照搜题: 拍一张或从相册选一张题目的照片, 框出题目(默认整张), 交给识别并搜索(SearchResultActivity)
 */
public class TakePhotoActivity extends BaseActivity {
    private static final int TAKE_PICTURE = 1;
    private static final int PICK_PICTURE = 2;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.bind(this);
        initToolbar("拍照搜题");
        tvSearch.setVisibility(View.GONE);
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
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == TAKE_PICTURE) {
            photo = (Bitmap) data.getParcelableExtra("data");
        } else if (requestCode == PICK_PICTURE && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                photo = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                photo = null;
            }
        }
        if (photo == null) {
            ToastUtil.showShort("图片读取失败");
            return;
        }
        ivPhoto.setImageBitmap(photo);
        tvSearch.setVisibility(View.VISIBLE);
    }

    /** 按取景框(整张照片)裁剪, 存成文件, 连同它在屏幕上的位置交给搜索结果页 */
    private void search() {
        CropperImage cropperImage = new CropperImage(ivPhoto.getLeft(), ivPhoto.getTop(), ivPhoto.getWidth(), ivPhoto.getHeight());
        Bitmap cropped = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight());
        File file = new File(getCacheDir(), "take_photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            ToastUtil.showShort("图片保存失败");
            return;
        }
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.setData(Uri.fromFile(file));
        intent.putExtra("type", 1);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("cropperImage", cropperImage);
        intent.putExtra("width", cropped.getWidth());
        intent.putExtra("height", cropped.getHeight());
        startActivity(intent);
        finish();
    }
}
