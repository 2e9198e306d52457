/*
 * Checks the target-choice screen under Robolectric. The screen is opened with a short target code
 * and a from_to origin, a row may be tapped, and btn_enter hands the full label back as the choose
 * result extra. The origin decides the rest: from the home page the result code is 100 and the
 * label is also written to shared preferences, while from the personal info screen the code is 101
 * and nothing is written.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseYourTargetActivityTest {
    Phone phone = new Phone();

    /**
     * Reads the stored target from the DOUXUE preferences under the key choose, giving null when
     * nothing was written, which the personal-info test relies on.
     */
    private String stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DOUXUE", Context.MODE_PRIVATE).getString("choose", null);
    }

    @Test
    public void fromHomeTheChosenTargetIsHandedBackAndStored() throws Exception {
        ChooseYourTargetActivity screen = phone.open(ChooseYourTargetActivity.class,
                new Intent().putExtra("choose", "MBA").putExtra("from_to", "from_homepagefragment"));
        phone.step("tap ll_mem");
        phone.step("tap btn_enter");
        assertTrue(screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals("工程管理硕士(MEM)", shadowOf(screen).getResultIntent().getStringExtra("choose"));
        assertEquals("工程管理硕士(MEM)", stored());
    }

    @Test
    public void theTargetItOpensOnIsHandedBackWhenKept() throws Exception {
        ChooseYourTargetActivity screen = phone.open(ChooseYourTargetActivity.class,
                new Intent().putExtra("choose", "MPA").putExtra("from_to", "from_homepagefragment"));
        phone.step("tap btn_enter");
        // No row is tapped here, so the short code MPA passed in is what comes back, widened to
        // its full label.
        assertEquals("公共管理硕士(MPA)", shadowOf(screen).getResultIntent().getStringExtra("choose"));
        assertEquals("公共管理硕士(MPA)", stored());
    }

    @Test
    public void fromThePersonalInfoTheTargetIsOnlyHandedBack() throws Exception {
        ChooseYourTargetActivity screen = phone.open(ChooseYourTargetActivity.class,
                new Intent().putExtra("choose", "MBA").putExtra("from_to", "from_personinfoactivity"));
        phone.step("tap ll_mpa");
        phone.step("tap btn_enter");
        assertEquals(101, shadowOf(screen).getResultCode());
        assertEquals("公共管理硕士(MPA)", shadowOf(screen).getResultIntent().getStringExtra("choose"));
        assertNull(stored());
    }
}
