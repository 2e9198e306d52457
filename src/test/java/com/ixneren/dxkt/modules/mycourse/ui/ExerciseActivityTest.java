/*
 * Opens the exercise screen for lesson 11-1 as user 1001, answers through js steps on
 * exerciseWebView, and checks the javascript: call the app then loads into the WebView to mark
 * each answer.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;
import android.webkit.WebView;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExerciseActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        SharedPreferenceUtil.getInstance().setUser(user);
    }

    @After public void stop() { backend.stop(); }

    @Test
    public void aLessonsQuestionsComeFromTheServerAndEachChoiceIsMarked() throws Exception {
        phone.open(ExerciseActivity.class, new Intent().putExtra("jid", "11-1").putExtra("video_id", "V1101"));
        WebView page = (WebView) phone.findId("exerciseWebView");
        phone.step("js exerciseWebView contact.my_option1");
        // In these calls the first argument is the chosen option counted from 1 and the second is
        // the correct one: option1 is B, giving 2 and 2 with the right-answer text, while option0
        // is A against C, giving 1 and 3.
        assertEquals("javascript:JudgeMent('2','2','恭喜答对了，正确答案是B')", shadowOf(page).getLastLoadedUrl());
        phone.step("tap nextTextView");
        phone.step("js exerciseWebView contact.my_option0");
        assertEquals("javascript:JudgeMent('1','3','打错了，你选择的是A，正确答案是C')", shadowOf(page).getLastLoadedUrl());
    }
}
