/*
 * Checks the question-bank tabs. Each tab fragment is added to a bare host activity, one of its
 * views is clicked, and the test looks at the screen that opens. One test runs the tabs inside
 * MainActivity instead, to check that the buttons and swiped pages stay in step. The backend
 * starts and user 1001 logs in before each test; tests that need a logged-out user call logIn(0).
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.doxue.R;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.discovery.ui.DoProblemsActivity;
import com.ixneren.dxkt.modules.discovery.ui.ExaminationPaperActivity;
import com.ixneren.dxkt.modules.login.ui.LoginActivity;
import com.ixneren.dxkt.modules.main.ui.MainActivity;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TikuTabsTest {
    Backend backend = new Backend();
    Phone phone = new Phone();
    /**
     * A bare activity that holds the tab fragment for tap.
     */
    FragmentActivity host;

    @Before
    public void start() throws Exception {
        backend.start();
        logIn(1001);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Finishes the current screen on each pass until none is left, so the next test starts
        // with no open screens.
        while (phone.current() != null) {
            phone.current().finish();
            phone.settle();
        }
        backend.stop();
    }

    /**
     * Sets the user the app reads as logged in; a uid of 0 means logged out.
     */
    void logIn(int uid) {
        User user = new User();
        user.setUid(uid);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    /**
     * Adds the tab, clicks the view with that id, and returns the intent of the screen that is
     * current after settling.
     */
    Intent tap(Fragment tab, int id) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        phone.settle();
        tab.getView().findViewById(id).performClick();
        phone.settle();   // the phone follows the screen started
        return phone.current().getIntent();
    }

    @Test
    public void theIntelligentExerciseMakesAPaperOfTheSubjectsQuestionsNotYetRight() {
        Intent next = tap(new IntelligentExerciseFragment(), R.id.tv_start);
        assertEquals(DoProblemsActivity.class.getName(), next.getComponent().getClassName());
        // The exercise asks for type 1 and subject 1, and the new screen's title names that
        // subject.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("1", next.getStringExtra("subject_id"));
        assertEquals("智能练习:英语二", ((TextView) phone.findId("tv_title")).getText().toString());
    }

    @Test
    public void theRealPapersOpenFromTheCoilingTabAndOneIsPractised() throws Exception {
        Intent next = tap(new CoilingExerciseFragment(), R.id.rl_real_paper);
        assertEquals("真题试卷", next.getStringExtra("type"));
        assertTrue(phone.current() instanceof ExaminationPaperActivity);
        assertNotNull(phone.findText("2019年管理类联考逻辑真题（节选）"));
        assertNotNull(phone.findText("2018年管理类联考写作真题"));
        // Only the real papers are listed, so the mock paper is absent; the list's position 1
        // opens paper p4.
        assertEquals(null, phone.findText("英语二模拟卷（一）"));
        phone.step("item recycleview 1");
        assertTrue(phone.current() instanceof DoProblemsActivity);
        assertEquals("p4", phone.current().getIntent().getStringExtra("id"));
    }

    @Test
    public void theQuestionBankTabsButtonsChooseItsPagesAndASwipeMovesItsButton() throws Exception {
        logIn(0);
        MainActivity main = phone.open(MainActivity.class, new Intent());
        phone.step("tap radioBt_courseCenter");
        // Index 1 of MainActivity's fragments is the tab that radioBt_courseCenter shows; the test
        // holds its pager to read the current page.
        ViewPager pages = main.fragments.get(1).getView().findViewById(R.id.viewpager);
        phone.step("tap \"套卷演练\"");
        assertEquals(2, pages.getCurrentItem());
        pages.setCurrentItem(3);   // a swipe to the last page
        phone.settle();
        // Moving the pager to page 3 checks the my-question-bank button, which shows that a swipe
        // moves the buttons too.
        assertTrue(((RadioButton) main.fragments.get(1).getView().findViewById(R.id.rbtn_my_tiku)).isChecked());
    }

    @Test
    public void myPapersAskALoggedOutUserToLogIn() {
        logIn(0);
        // Logged out, the my-papers row sends the user to LoginActivity.
        Intent next = tap(new MyTikuFragment(), R.id.rl_my_examination);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
