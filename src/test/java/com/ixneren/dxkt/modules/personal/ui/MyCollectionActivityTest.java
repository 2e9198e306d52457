/*
 * Drives the collection screen for user 1001 against a live backend and reads rows straight out of
 * its single RecyclerView. The rows are course rows for the favourite sections first, then the
 * collected articles after switching tabs. The backend starts inside the test and stops in the
 * After method.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.doxue.R;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The favourite sections, a row a course with how many of its sections; and the collected articles. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    Backend backend = new Backend();

    @After public void stop() { backend.stop(); }

    /**
     * Takes the holder at adapter position row and reads the TextView with the given id from it.
     * findViewHolderForAdapterPosition yields null for a row that is not laid out, so reading such
     * a row fails with a NullPointerException rather than returning empty text.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCoursesOfTheFavouriteSectionsAndTheCollectedArticles() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        // The rows asserted below belong to uid 1001, so that user is saved before the screen is
        // opened.
        SharedPreferenceUtil.getInstance().setUser(user);
        Phone phone = new Phone();
        phone.open(MyCollectionActivity.class, new Intent());
        RecyclerView list = (RecyclerView) phone.findId("recycleview");
        assertEquals("管理类联考综合能力精讲", text(list, 0, R.id.tv_collections_title));
        // The section count text is per course row: the first course has two favourite sections
        // and the second has one.
        assertEquals("2节课程", text(list, 0, R.id.tv_collections_sectionNum));
        assertEquals("1节课程", text(list, 1, R.id.tv_collections_sectionNum));
        // The same list reference is read after the tab switch, so the articles are expected in
        // that very RecyclerView with a new adapter of two rows.
        phone.step("tap rb_knowledge");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("论证有效性分析的常见谬误", text(list, 0, R.id.tv_name));
    }
}
