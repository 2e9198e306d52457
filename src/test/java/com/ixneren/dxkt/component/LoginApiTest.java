/*
 * Runs the app's RetrofitSingleton API against a local Backend that is started once for the class,
 * checking login replies and the password-reset flow. login sends fixed device fields with the
 * given phone and password and blocks for the first reply. The reset test builds its own client
 * that records every request URL, so it can check where the passwords travelled.
 */
package com.ixneren.dxkt.component;

import com.google.gson.JsonObject;

import host.Backend;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's own client reaches the backend stand-in through the dxkt.backend setting, never the product's host. */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {
    static Backend backend;

    /**
     * One backend serves the whole class: it starts before the first test and stops after the
     * last.
     */
    @BeforeClass public static void start() throws Exception { backend = new Backend(); backend.start(); }
    @AfterClass public static void stop() { backend.stop(); }

    private JsonObject login(String phone, String password) {
        return RetrofitSingleton.getInstance().getsApiService()
                .login(phone, password, "dev", "DXKT", "1.0", "phone", "", "Android", "15").blockingFirst();
    }

    @Test
    public void theSeededUserLogsInWithItsPassword() {
        // The seeded account answers with flag 1 and user uid 1001.
        JsonObject answer = login("13800000001", "secret123");
        assertEquals(1, answer.get("flag").getAsInt());
        assertEquals(1001, answer.getAsJsonObject("data").getAsJsonObject("user").get("uid").getAsInt());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        // One changed character in the password gives flag 0 and the error msg.
        JsonObject answer = login("13800000001", "secret124");
        assertEquals(0, answer.get("flag").getAsInt());
        assertEquals("用户名或密码错误", answer.get("msg").getAsString());
    }

    @Test
    public void aNewPasswordAndTheOneToCheckTravelInTheBodyNotTheAddress() {
        List<HttpUrl> sent = new ArrayList<>();
        // Built from the singleton's OkHttp client plus a recording interceptor, with the same
        // base URL, Gson converter and RxJava2 adapter as the app's calls.
        IxnerenApi api = new Retrofit.Builder().baseUrl(IxnerenApi.API_IXNEREN)
                .client(RetrofitSingleton.getOkHttpClient().newBuilder().addInterceptor(chain -> {
                    sent.add(chain.request().url());
                    return chain.proceed(chain.request());
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(IxnerenApi.class);
        api.getForgetVerifcode("13800000002").blockingFirst();
        // The code passed is what the backend reports for that phone after the code request above.
        JsonObject reset = api.changeForgetPwd("13800000002", "newpass789", backend.codeSentTo("13800000002")).blockingFirst();
        assertEquals("密码重置成功", reset.get("msg").getAsString());
        // The new password logs in through the ordinary singleton client, whose request is not
        // recorded.
        assertEquals(1, login("13800000002", "newpass789").get("flag").getAsInt());
        assertEquals(2, api.checkPWD("1002", "hello456").blockingFirst().get("flag").getAsInt());
        // The first recorded URL, the code request, is skipped. The reset and the check must carry
        // no query parameters, so both passwords went in the request body.
        for (HttpUrl url : sent.subList(1, sent.size())) {
            assertTrue(url.toString(), url.querySize() == 0);
        }
    }
}
