package com.ixneren.dxkt.common.utils.http;

import android.util.Log;

import com.ixneren.dxkt.component.RetrofitSingleton;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHttpResponse;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP downloads (run it off the main thread), on the app's shared OkHttpClient; the answer
 * comes as an HttpResponse whose entity streams the body.
 */
public class HttpHelper {

    private static final String TAG = "HttpHelper";

    /** Starts a GET of the url and returns its answer, or null if there is none or it is an error. */
    public static HttpResult download(String url) {
        // Blocking. A malformed url throws IllegalArgumentException here instead of returning
        // null.
        Request request = new Request.Builder().url(url).get().build();
        try {
            Response response = RetrofitSingleton.getOkHttpClient().newCall(request).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.w(TAG, "download " + url + ": HTTP " + response.code());
                // Closed so the connection is released; on success the response stays open.
                response.close();
                return null;
            }
            // The OkHttp body stream is wrapped as is. The caller must close it, or the connection
            // stays in use.
            BasicHttpResponse httpResponse = new BasicHttpResponse(HttpVersion.HTTP_1_1, response.code(), response.message());
            // contentLength() is -1 when the server sends no length; the entity then has unknown
            // length.
            httpResponse.setEntity(new InputStreamEntity(body.byteStream(), body.contentLength()));
            return new HttpResult(httpResponse);
        } catch (IOException e) {
            Log.w(TAG, "download " + url + ": " + e);
            return null;
        }
    }

    public static class HttpResult {
        public final HttpResponse mResponse;

        HttpResult(HttpResponse response) {
            mResponse = response;
        }

        /** The body of the answer, read as it arrives. */
        public InputStream getInputStream() {
            // Null when the entity cannot give its content.
            try {
                return mResponse.getEntity().getContent();
            } catch (IOException e) {
                return null;
            }
        }
    }
}
