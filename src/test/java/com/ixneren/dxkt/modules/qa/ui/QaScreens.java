/*
 * Shared setup for the Q&A screen tests: a started backend and a phone per test, plus helpers to
 * log in and read text. The tall screen qualifier gives lists room, and shown lays out every
 * RecyclerView fully before reading, so rows beyond the screen are included too. Subclasses call
 * logIn before opening screens, since the user stored there is the one a screen is opened as.
 */
package com.ixneren.dxkt.modules.qa.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Q&A screens on the phone, over the backend stand-in's seeded questions (seed.json, "qa"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public abstract class QaScreens {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before public void start() throws Exception { backend.start(); }
    @After public void stop() { backend.stop(); }

    /**
     * The name is copied from the backend's record for uid, so the uid must exist there with a
     * uname or get returns null and this fails.
     */
    void logIn(int uid) {
        User user = new User();
        user.setUid(uid);
        user.setUname(backend.user("uid", String.valueOf(uid)).get("uname").getAsString());
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    /** Each text that the screen (and a dialog over it) shows, its lists laid out in full, one a line. */
    String shown() {
        StringBuilder sb = new StringBuilder();
        // Goes over every root, so text in a dialog over the screen is read as well.
        for (View root : phone.roots()) collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not visible skips its whole subtree, so hidden rows and panels add
        // nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) {
            // Measuring at the list's own width and an exact height of 1 << 20 pixels makes the
            // list bind and lay out every row, not just those on screen.
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1 << 20, View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getTop() + v.getMeasuredHeight());
        }
        // Empty TextViews are skipped. Every other one adds its text and a newline, in tree order,
        // parents before children.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
