/*
 * Signs in user 1001 and opens the list of book orders, which holds two rows. Tapping the row with
 * no parcel number yet only shows a not-shipped toast. Tapping the sent one copies its parcel
 * number to the system clipboard and confirms with a toast.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The books of the user's paid orders; an item hands on its parcel number, once there is one. */
@RunWith(RobolectricTestRunner.class)
public class BuyBooksAndCoursesActivityTest {
    Backend backend = new Backend();

    @After public void stop() { backend.stop(); }

    @Test
    public void listsTheBookOrdersAndCopiesTheParcelNumberOfASentOne() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
        Phone phone = new Phone();
        phone.open(BuyBooksAndCoursesActivity.class, new Intent());
        // Two paid book orders for this user give two rows, with no header or footer row counted.
        assertEquals(2, ((RecyclerView) phone.findId("recycleview")).getAdapter().getItemCount());
        // Row 1 has no parcel number, so the only sign of the tap is the toast.
        phone.step("item recycleview 1");
        assertEquals("书籍暂未发货", ShadowToast.getTextOfLatestToast());
        phone.step("item recycleview 0");
        assertEquals("已将快递单号复制到粘贴板", ShadowToast.getTextOfLatestToast());
        // The copied number is read back through the platform ClipboardManager, the same service
        // the screen writes to.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getText().toString());
    }
}
