/*
 * Creates one OkHttpClient and one Retrofit service lazily. The constructor gets its client from
 * getOkHttpClient, so the service and the app's plain OkHttp requests use the same client with its
 * interceptor and timeouts. The service uses API_IXNEREN as its base URL, Gson for bodies and
 * RxJava2 for call adapters.
 */
package com.ixneren.dxkt.component;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit service of the app ({@link IxnerenApi}) and the OkHttpClient that the app's
 * requests share.
 */
public class RetrofitSingleton {

    /**
     * Applied separately to connect, read and write, so each phase may take up to 15 seconds on
     * its own.
     */
    private static final int TIMEOUT_SECONDS = 15;

    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile RetrofitSingleton sInstance;
    /**
     * Guarded by the class lock through the synchronized static getter.
     */
    private static OkHttpClient sOkHttpClient;

    private final IxnerenApi sApiService;

    private RetrofitSingleton() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(IxnerenApi.API_IXNEREN)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        sApiService = retrofit.create(IxnerenApi.class);
    }

    public static RetrofitSingleton getInstance() {
        // Double-checked: only the first callers take the lock, and the second check stops two
        // threads from both constructing. The constructor's call to getOkHttpClient uses the same
        // class lock again while it is already held, which Java allows.
        if (sInstance == null) {
            synchronized (RetrofitSingleton.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitSingleton();
                }
            }
        }
        return sInstance;
    }

    public IxnerenApi getsApiService() {
        return sApiService;
    }

    /** The client for the app's requests; it goes through {@link BackendInterceptor}. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            // Built on first use and reused afterwards. Every request made through it passes
            // BackendInterceptor.
            sOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new BackendInterceptor())
                    .retryOnConnectionFailure(true)
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return sOkHttpClient;
    }
}
