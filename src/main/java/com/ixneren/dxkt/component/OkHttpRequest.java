package com.ixneren.dxkt.component;

import okhttp3.Callback;
import okhttp3.Request;

/**
 * Plain OkHttp requests (the app update download), on the client shared with Retrofit.
 */
public class OkHttpRequest {

    /** Starts a GET of the url; the callback gets the response on OkHttp's thread. */
    public void askGet(String url, Callback callback) {
        Request request = new Request.Builder().url(url).get().build();
        // Asynchronous. It passes through BackendInterceptor, and UI work in the callback must be
        // posted to the main thread.
        RetrofitSingleton.getOkHttpClient().newCall(request).enqueue(callback);
    }
}
