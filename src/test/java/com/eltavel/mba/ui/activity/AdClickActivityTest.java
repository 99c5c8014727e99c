/*
 * Launches the app from its launcher as a returning guest against a freshly reset in-process
 * backend, and checks the ad screen. The ad comes up on top of MainActivity with a countdown of 1
 * to 5 seconds. Tapping it opens its course and closes the ad. When it closes by itself, a second
 * launch goes straight to MainActivity.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A3: the app info's ad opens over the main screen with a countdown, once a day. */
@RunWith(RobolectricTestRunner.class)
public class AdClickActivityTest {

    @Before
    public void setUp() {
        // Each test starts from the seed, so state left by another test cannot leak in.
        // returningUser(null) then skips the first-run guide and starts as a guest.
        TestBackend.fresh();
        AppStarter.returningUser(null);
    }

    @Test
    public void adCountsDownOverTheMainScreenAndOpensItsCourse() {
        AppStarter app = new AppStarter();
        Activity ad = app.launch();
        assertTrue(ad instanceof AdClickActivity);
        assertTrue(app.activities().get(0) instanceof MainActivity);
        TextView countdown = ad.findViewById(R.id.tv_countdown_time);
        // Any digit from 1 to 5 is accepted, because the second shown depends on how far the
        // countdown has already run.
        assertTrue(countdown.getText().toString().matches("[1-5] 跳过"));

        ad.findViewById(R.id.ib_ad).performClick();
        // Without this idle, ButterKnife's posted re-enable never runs, and later clicks on any
        // screen would be ignored.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once its posted reset has run
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1001", course.getStringExtra("courseId"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adClosesByItselfAndIsNotShownAgainTheSameDay() {
        AppStarter app = new AppStarter();
        app.launch();
        // Letting six seconds pass runs the countdown out, so MainActivity is on top. A fresh
        // AppStarter's launch then lands directly on MainActivity, showing that the ad is not
        // repeated.
        assertTrue(app.follow(Duration.ofSeconds(6)) instanceof MainActivity);
        assertTrue(new AppStarter().launch() instanceof MainActivity);
    }
}
