package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A bought course's page tells the learner when the network goes and when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class CourseBuiedInfoTest {
    Backend backend = new Backend();

    @After public void stop() { backend.stop(); }

    @Test
    public void theNetworkGoingAndComingBackIsTold() throws Exception {
        backend.start();
        Phone phone = new Phone();
        phone.open(CourseBuiedInfo.class, new Intent().putExtra("vid", "13").putExtra("kid", "13"));
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.settle();
        assertEquals("网络已断开，请检查网络设置", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.settle();
        assertEquals("网络已连接，您正在使用WIFI网络", ShadowToast.getTextOfLatestToast());
    }
}
