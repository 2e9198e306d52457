/*
 * Runs with a captured login response. When a head-image URL is present, it turns the URL into a
 * bitmap, saves it as headimg.png, and uploads that file with the user's uid through the shared
 * Retrofit API service. The upload runs on the io scheduler, and its result is handled on the main
 * thread. A flag of 1 stores the returned value on the cached user, and errors are only printed.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.ixneren.dxkt.common.utils.DrawableUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class AccountLoginFragmentClosure3 implements Runnable {
   final AccountLoginFragment fragment;
   final JsonObject json;
   final String headimgurl;


   AccountLoginFragmentClosure3(AccountLoginFragment fragment, String headimgurl, JsonObject json) {
      this.fragment = fragment;
      this.headimgurl = headimgurl;
      this.json = json;
   }

   @Override
   public void run() {
      // A null or empty URL skips the download, the save and the upload.
      if(!TextUtils.isEmpty(this.headimgurl)) {
         Bitmap bitmap = DrawableUtils.returnBitMap(this.headimgurl);
         DrawableUtils.saveImageToPhotos(this.fragment.getActivity(), bitmap, "headimg.png");
         HashMap<String, RequestBody> mapParam = new HashMap<String, RequestBody>();
         // The upload reads headimg.png under the douxue directory of external storage, which is
         // the same file name given to the save call just above.
         File file = new File(Environment.getExternalStorageDirectory() + "/douxue/", "headimg.png");
         // The key splices a filename clause after the part name. A part header written as
         // name="key" therefore reads as headimg with filename headimg.png.
         mapParam.put("headimg\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
         // Reads data.uid from the login JSON. A missing data object or uid makes this line throw
         // inside run.
         mapParam.put("uid", RequestBody.create(MediaType.parse("text/plain"), this.json.get("data").getAsJsonObject().get("uid").getAsString()));
         RetrofitSingleton.getInstance().getsApiService().upHeader(mapParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((flagResult) -> {
            if(flagResult.get("flag").getAsInt() == 1) {
               String headimg = flagResult.get("data").getAsString();
               SharedPreferenceUtil.getInstance().getUser().setHeadimg(headimg);
            }

         }, (throwable) -> throwable.printStackTrace());
      }

   }
}
