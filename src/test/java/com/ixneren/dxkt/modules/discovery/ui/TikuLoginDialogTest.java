/*
 * Shows TikuLoginDialog over a plain activity, clicks its login button and checks that the next
 * activity started is LoginActivity. The main looper is idled after show and after the click, so
 * posted work has run before each step that depends on it.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixneren.dxkt.modules.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TikuLoginDialogTest {
    @Test
    public void itsButtonLeadsToTheLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TikuLoginDialog dialog = new TikuLoginDialog(activity);
        dialog.show();
        // Runs what show posted, so the dialog's content is in place before its button is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(com.example.doxue.R.id.tv_tiku_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife's click debouncing re-enables itself there
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
