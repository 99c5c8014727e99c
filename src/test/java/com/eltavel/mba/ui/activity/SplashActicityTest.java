/*
 * Checks the splash screen on a returning user's start. With no newer version the splash goes on
 * to the main screen. With a newer one it shows an update dialog whose buttons depend on isForce.
 * Each test edits the appInfo object taken from TestBackend.fresh before AppStarter launches the
 * app, so the splash reads the edited values.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A1: a later start asks the stand-in for the app info and goes on to the main screen, or offers the update. */
@RunWith(RobolectricTestRunner.class)
public class SplashActicityTest {
    private JsonObject appInfo;

    @Before
    public void setUp() {
        appInfo = TestBackend.fresh().store().object("appInfo");
        appInfo.remove("advertShowDate");
        // AppStarter.returningUser runs before every launch, so each test starts as a later start.
        AppStarter.returningUser(null);
    }

    @Test
    public void sameVersionGoesStraightToTheMainScreen() {
        Activity top = new AppStarter().launch();
        assertTrue(top instanceof MainActivity);
        // shareTitle saved in preferences shows the app info reply was taken in before the splash
        // moved on.
        assertEquals("MBA备考", SharedPreferencesUtils.getProperty(top, "shareTitle"));
    }

    @Test
    public void optionalUpdateCanBeCancelledToTheMainScreen() {
        appInfo.addProperty("maxNewVersion", "1.6.0");
        appInfo.addProperty("noticeContent", "新增学习日历");
        AppStarter app = new AppStarter();
        assertTrue(app.launch() instanceof SplashActicity);
        assertNotNull(AppStarter.find("新增学习日历"));
        AppStarter.find("取消").performClick();
        // Cancel closes the dialog, and follow lets the start go on to the main screen.
        assertTrue(app.follow(Duration.ZERO) instanceof MainActivity);
    }

    @Test
    public void aVersionWithATwoDigitPartIsOfferedAsNewer() {
        // Version parts must be compared as numbers: compared as text, 10 would sort below any
        // single digit from 2 up.
        appInfo.addProperty("maxNewVersion", "1.10.0");
        assertTrue(new AppStarter().launch() instanceof SplashActicity);
        assertNotNull(AppStarter.find("取消"));
    }

    @Test
    public void forcedUpdateOffersNoWayOn() {
        appInfo.addProperty("maxNewVersion", "1.6.0");
        appInfo.addProperty("isForce", "2");
        AppStarter app = new AppStarter();
        assertTrue(app.launch() instanceof SplashActicity);
        assertNotNull(AppStarter.find("确定"));
        // With isForce set to 2, the dialog offers only 确定 and no 取消.
        assertNull(AppStarter.find("取消"));
    }
}
