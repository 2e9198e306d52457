/*
 * Callback for requests whose result is only logged: onSuccess writes the JSON body to the debug
 * log and does nothing else.
 */
package com.ixneren.dxkt.component.callback;

import com.ixneren.dxkt.common.utils.LogUtils;
import com.ixneren.dxkt.component.base.MyBaseCallBack;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class DefaultCallback extends MyBaseCallBack<JsonObject> {
    @Override
    public void onSuccess(Response<JsonObject> response) {
        LogUtils.d(response.body().toString());
    }
}
