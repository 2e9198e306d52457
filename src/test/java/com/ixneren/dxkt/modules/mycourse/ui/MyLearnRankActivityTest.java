/*
 * Signs in user 1002, opens the learning rank screen, and checks the names of the first two rows
 * in order and the first row's watched time. Rows are read with getChildAt, so these are positions
 * among the laid-out child views, not adapter positions.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyLearnRankActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1002);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After public void stop() { backend.stop(); }

    @Test
    public void theLearnersAreRankedByTheirWatchedTime() throws Exception {
        phone.open(MyLearnRankActivity.class, new Intent());
        RecyclerView list = (RecyclerView) phone.findId("recycleview");
        String[] names = {"小明", "李华"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(com.example.doxue.R.id.tv_name)).getText().toString());
        }
        // The top learner's watched time is shown in hours with one decimal, such as "2.6h".
        assertEquals("2.6h", ((TextView) list.getChildAt(0).findViewById(com.example.doxue.R.id.tv_learntime)).getText().toString());
    }
}
