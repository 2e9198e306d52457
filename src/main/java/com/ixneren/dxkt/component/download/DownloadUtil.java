/*
 * Downloads one URL to a file under Constants.DOWNFILE_PATH and reports the outcome to a
 * DownloadListener. The constructor builds an OkHttp client and a Retrofit instance, then starts
 * the download at once, so creating the object is what begins the transfer. download runs the
 * request on an IO thread and writes the body to disk on a computation thread. It delivers the
 * result on the main thread, where the constructor's observer turns it into onFinishDownload or
 * onFail.
 */
package com.ixneren.dxkt.component.download;

import android.text.TextUtils;

import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.component.IxnerenApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadUtil {

    private static final String TAG = "DownloadUtils";

    private static final int DEFAULT_TIMEOUT = 15;
    private Retrofit retrofit;
    private String downloadUrl;
    private DownloadListener listener;

    /**
     * The listener is stored before download is called, because download calls
     * listener.onStartDownload right away. The same listener is also handed to
     * DownloadInterceptor.
     */
    public DownloadUtil(String downloadUrl, String fileName, final DownloadListener listener) {
        this.listener = listener;
        DownloadInterceptor googleInterceptor = new DownloadInterceptor(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(googleInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("http://m.video-school.example/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // onNext fires only after writeFile has returned, so onFinishDownload means the file is
        // fully written. Any exception from the request or from writeFile arrives in onError and
        // is passed on as its toString text.
        download(downloadUrl, fileName, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                listener.onFinishDownload();
            }

            @Override
            public void onError(Throwable e) {
                listener.onFail(e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void download(@NonNull String url, String fileName, Observer observer) {
        String resuletFileName = "";

        // With no file name given, the name is cut from the URL including its leading slash: for
        // .../files/a.pdf the path becomes DOWNFILE_PATH + "/a.pdf". A URL with no '/' leaves the
        // path empty.
        if (TextUtils.isEmpty(fileName)) {
            // 从url中截取 文件名
            int index = url.lastIndexOf('/');
            if (index != -1) {
                String name = url.substring(index);
                resuletFileName = Constants.DOWNFILE_PATH + name;
            }
        } else {
            resuletFileName = Constants.DOWNFILE_PATH + fileName;
        }

        final String result = resuletFileName;

        // Called synchronously on the caller's thread, before the request is subscribed.
        listener.onStartDownload();

        retrofit.create(IxnerenApi.class)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())  //请求网络 在调度者的io线程
                .unsubscribeOn(Schedulers.io())  //取消订阅 在调度者的io线程
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation()) //在计算线程写入文件
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        writeFile(inputStream, result);//先储存在本地
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程
                .subscribe(observer); //订阅
    }


    //写入文件的方法(文件流)
    private void writeFile(InputStream inputString, String resultAddress) {
        // Any earlier file at this path is deleted first. The stream is then copied in 1024-byte
        // chunks until read returns -1.
        File file = new File(resultAddress);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            int len;
            while ((len = inputString.read(bytes)) != -1) {
                outputStream.write(bytes, 0, len);
            }
            inputString.close();
            outputStream.close();
        } catch (FileNotFoundException ex) {
            throw new RuntimeException("FileNotFoundException", ex);
        } catch (IOException e) {
            throw new RuntimeException("IOException", e);
        }
    }

}
