/*
 * Checks the live-course detail opened from the home tab's live strip, as a guest or as the seed
 * user. The trial replay opens VideoPlayActivity with its vid and course id, and the live lesson
 * sends a guest to login. A signed-in user without enrolment gets a sign-up toast, and an enrolled
 * user passes that gate and gets the live-room toast.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D4 a live course opened from the home tab's live strip: replays, the live room, and their login and sign-up gates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CourseLiveTest {
    private final Courses courses = new Courses();

    @Test
    public void aGuestWatchesTheTrialReplayAndLogsInForTheLiveClass() {
        assertTrue(courses.start(null).tap("第2讲 逻辑高频考点") instanceof CourseLiveDeatilActivity);
        courses.tap("课程目录");
        Activity replay = courses.tap("第1讲 数学高频考点");
        assertTrue(replay instanceof VideoPlayActivity);
        assertEquals("r2001101 2001", replay.getIntent().getStringExtra("vid") + " " + replay.getIntent().getStringExtra("courseId"));
        // Finishing the replay and following the app brings the detail back on top, so the next
        // tap lands on its row.
        replay.finish();
        courses.app.follow(Duration.ZERO);
        assertTrue(courses.tap("第2讲 逻辑高频考点") instanceof LoginActivity);
    }

    @Test
    public void theLiveRoomIsForThoseWhoSignedUp() {
        courses.start(Courses.USER).tap("第2讲 逻辑高频考点");
        courses.tap("课程目录");
        courses.tap("第2讲 逻辑高频考点");
        assertEquals("您还没有报名，请点击立即购买", ShadowToast.getTextOfLatestToast());
        // Enrols in live course 2001 and restarts so the detail reloads with it.
        courses.enrol("2001");
        courses.start(Courses.USER).tap("第2讲 逻辑高频考点");
        courses.tap("第2讲 逻辑高频考点");
        // The enrolled user gets past the sign-up gate to the live-room step, which ends in this
        // toast.
        assertEquals("直播服务暂不可用，无法进入直播间", ShadowToast.getTextOfLatestToast());
    }
}
