package com.ixneren.dxkt.component.base;

import android.util.Log;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that hands a successful response with a body to {@link #onSuccess(Response)}
 * and logs the rest; its {@link #gson} parses the data.
 */
public abstract class MyBaseCallBack<T> implements Callback<T> {

    private static final String TAG = "MyBaseCallBack";

    /** Parses the response's data in the callbacks. */
    protected Gson gson = new Gson();

    public abstract void onSuccess(Response<T> response);

    /**
     * By default only logs; subclasses override it to show the failure.
     */
    public void onFail(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A non-2xx code or an empty body goes to onFail(), never to onSuccess().
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response);
        } else {
            onFail("HTTP " + response.code() + " " + call.request().url());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network errors, and bodies that fail to convert, arrive here.
        onFail(call.request().url() + ": " + t);
    }
}
