/*
 * Checks each editor reached from the profile screen for user 1001. Each editor saves its change
 * to the user record held by the backend, and the profile then shows the new value. The Before
 * method seeds the local user with name, phone and email and opens the screen, and every test then
 * acts on that same screen. Two helpers compare sides: shown reads a TextView on the profile, and
 * stored reads a field of the backend's record for uid 1001. Refusals are checked through the
 * latest toast before the accepted value is entered.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.widget.TextView;

import com.example.doxue.R;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.modules.personal.domain.User;

import host.Backend;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The profile: each editor that it opens stores its change on the stand-in and the profile shows it. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {
    Backend backend = new Backend();
    Phone phone = new Phone();
    /**
     * This screen is kept so tests can check that an editor returns to this very instance and can
     * read its views after the editor closes.
     */
    PersonInfoActivity screen;

    @Before
    public void open() throws Exception {
        backend.start();
        User user = new User();
        user.setUid(1001);
        user.setUname("小明");
        user.setPhone("13800000001");
        user.setEmail("xiaoming@example.com");
        SharedPreferenceUtil.getInstance().setUser(user);
        screen = phone.open(PersonInfoActivity.class, new Intent());
    }

    @After public void stop() { backend.stop(); }

    /**
     * Reads the profile's own view by id, not the current activity, so it still works after an
     * editor has finished.
     */
    private String shown(int id) { return ((TextView) screen.findViewById(id)).getText().toString(); }

    /**
     * Reads the field fresh from the backend each call, so it reflects whatever the last save
     * wrote. get returns null for an absent field, which would fail here.
     */
    private String stored(String field) { return backend.user("uid", "1001").get(field).getAsString(); }

    @Test
    public void aNewNameIsStoredAndShownAndAnEmptyOneRefused() throws Exception {
        phone.step("tap rl_nickname");
        // A type step with no text leaves the field empty, which is the case the save must refuse.
        phone.step("type et_username");
        phone.step("tap btn_save");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        phone.step("type et_username 小明同学");
        phone.step("tap btn_save");
        assertEquals("小明同学", shown(R.id.tv_nickname));
        assertEquals("小明同学", stored("uname"));
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldOneAndAMatchingNewOne() throws Exception {
        phone.step("tap change_password");
        phone.step("type et_old_pwd secret999");
        phone.step("type et_new_pwd newpass789");
        phone.step("type et_confirm_pwd newpass789");
        phone.step("tap btn_sure");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The new password field keeps newpass789, while the confirm field is retyped one
        // character short, so the right old password now meets a mismatched confirmation.
        phone.step("type et_old_pwd secret123");
        phone.step("type et_confirm_pwd newpass78");
        phone.step("tap btn_sure");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // Both refused attempts must leave the stored password at its seeded value.
        assertEquals("secret123", stored("password"));
        phone.step("type et_confirm_pwd newpass789");
        phone.step("tap btn_sure");
        // On success the editor closes and the profile screen is current again.
        assertEquals(screen, phone.current());
        assertEquals("newpass789", stored("password"));
    }

    @Test
    public void thePhoneChangesWithTheCodeSentToTheNewOneOnly() throws Exception {
        phone.step("tap rl_phone");
        phone.step("type et_phone 13800000002");
        // 13800000002 is a number already on another account, so asking for a code is refused
        // before any is sent.
        phone.step("tap btn_get_verify_code");
        assertEquals("该手机号已被其他账号使用", ShadowToast.getTextOfLatestToast());
        phone.step("type et_phone 13900000009");
        phone.step("tap btn_get_verify_code");
        String code = backend.codeSentTo("13900000009");
        // Picks a code that surely differs from the one sent: if the sent code is 0000 the wrong
        // one is 1111, otherwise it is 0000.
        phone.step("type et_verification_code " + (code.equals("0000") ? "1111" : "0000"));
        phone.step("tap btn_sure");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        phone.step("type et_verification_code " + code);
        phone.step("tap btn_sure");
        assertEquals("13900000009", shown(R.id.phone_text));
        assertEquals("13900000009", stored("phone"));
    }

    @Test
    public void theAreaPickedThroughProvinceCityAndDistrictIsStoredAndShownAgain() throws Exception {
        // With no area stored, the placeholder text is shown.
        assertEquals("请选择所在地区", shown(R.id.tv_locality));
        phone.step("tap rl_locality");
        // Three picks from the same list step through province, city and district. The first item
        // is taken twice and then the second, which the asserts below expect to be Haidian in
        // Beijing.
        phone.step("item lv_list 0");
        phone.step("item lv_list 0");
        phone.step("item lv_list 1");
        assertEquals(screen, phone.current());
        // Right after picking, the names are joined with no spaces. A freshly opened profile shows
        // them separated by spaces, and only the district code 110108 is stored.
        assertEquals("北京市北京市海淀区", shown(R.id.tv_locality));
        assertEquals("110108", stored("area"));
        PersonInfoActivity again = phone.open(PersonInfoActivity.class, new Intent());
        assertEquals("北京市 北京市 海淀区", ((TextView) again.findViewById(R.id.tv_locality)).getText().toString());
    }

    @Test
    public void aPickedPictureIsSentKeptByTheStandInAndMadeTheHead() throws Exception {
        // A small temporary file with these exact bytes lets the test compare what the upload
        // returns byte for byte.
        File picture = File.createTempFile("head", ".jpg");
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        phone.step("grant READ_EXTERNAL_STORAGE CAMERA");
        phone.step("tap layout01");
        phone.step("pick " + picture.getPath());
        assertEquals(screen, phone.current());
        // The new head URL must be the same in the local user and on the backend. Fetching it must
        // give back the exact bytes that were picked.
        String head = SharedPreferenceUtil.getInstance().getUser().getHeadimg();
        assertEquals(stored("headimg"), head);
        try (InputStream in = new URL(head).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void theCollegeIsRefusedEmptyAndOtherwiseStored() throws Exception {
        phone.step("tap rl_university");
        phone.step("type et_college");
        phone.step("tap btn_save");
        assertEquals("请填写目标院校", ShadowToast.getTextOfLatestToast());
        phone.step("type et_college 北京大学");
        phone.step("tap btn_save");
        assertEquals("北京大学", shown(R.id.tv_university));
        assertEquals("北京大学", stored("intention_college"));
    }
}
