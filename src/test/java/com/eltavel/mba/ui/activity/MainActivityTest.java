/*
 * Checks that a returning user stored on the device is restored at start-up, and that the main
 * screen refreshes that user's profile from the backend.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.AppStarter;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** B3: a stored user is restored when the app starts and refreshed from the stand-in by the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void storedUserIsRestoredAndRefreshed() {
        // advertShowDate is removed from the stored appInfo before launch, and the launch is then
        // expected to land directly on MainActivity.
        TestBackend.fresh().store().object("appInfo").remove("advertShowDate");
        AppStarter.returningUser("13800000001");
        assertEquals("1", AppApplication.user);
        // The nickname is changed on the server after the user is restored. Finding it in the
        // preferences therefore shows that the main screen fetched the profile again.
        TestBackend.running().store().find("users", "userId", "1").addProperty("nickName", "冲刺学员");

        Activity main = new AppStarter().launch();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("冲刺学员", SharedPreferencesUtils.getProperty(main, "nickName"));
        assertEquals("1", AppApplication.user);
    }
}
