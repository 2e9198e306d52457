/*
 * Logs in through the app's own RetrofitSingleton client against a Backend started once for the
 * class, then checks the flag and user fields of the answer for a right and a wrong password.
 */
package com.ixneren.dxkt.component;

import com.google.gson.JsonObject;

import host.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The app's own client reaches the backend stand-in through the dxkt.backend setting, never the product's host. */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {
    static Backend backend;

    /**
     * Started once before all tests and stopped after them, so both tests share one running
     * backend.
     */
    @BeforeClass public static void start() throws Exception { backend = new Backend(); backend.start(); }
    @AfterClass public static void stop() { backend.stop(); }

    private JsonObject login(String phone, String password) {
        // blockingFirst waits for the first emitted answer, so each test checks the result
        // synchronously; every argument after the password is a fixed value.
        return RetrofitSingleton.getInstance().getsApiService()
                .login(phone, password, "dev", "DXKT", "1.0", "phone", "", "Android", "15").blockingFirst();
    }

    @Test
    public void theSeededUserLogsInWithItsPassword() {
        JsonObject answer = login("13800000001", "secret123");
        assertEquals(1, answer.get("flag").getAsInt());
        assertEquals(1001, answer.getAsJsonObject("data").getAsJsonObject("user").get("uid").getAsInt());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        JsonObject answer = login("13800000001", "secret124");
        assertEquals(0, answer.get("flag").getAsInt());
        assertEquals("用户名或密码错误", answer.get("msg").getAsString());
    }
}
