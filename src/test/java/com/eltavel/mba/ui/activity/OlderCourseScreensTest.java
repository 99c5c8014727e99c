/*
 * Drives the course sale screen and the older course detail screen through Robolectric. Each
 * screen is started directly with a courseId extra instead of being reached from another screen.
 * One test orders a paid course, then signs up for a free one, opens its catalogue and checks
 * which video the player was given. The shared Courses helper supplies the signed-in start, the
 * taps and the store the requests wrote to.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.eltavel.mba.R;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The older course detail and sale screens (nothing in the app opens them; a deep link may). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OlderCourseScreensTest {
    private final Courses courses = new Courses();

    private Activity open(Class<? extends Activity> type, String courseId) {
        Activity activity = Robolectric.buildActivity(type, new Intent().putExtra("courseId", courseId)).setup().get();
        // Lets courses.app follow the screen's pending work with no added time, so the replies are
        // shown before the first tap.
        courses.app.follow(Duration.ZERO);
        return activity;
    }

    @Test
    public void theSaleScreenOrdersTheCourseAndTheOlderDetailSignsUpForAFreeOneAndPlaysIt() {
        courses.start(Courses.USER);
        open(CourseSaleActivity.class, "1002");
        Intent order = courses.tap("立即购买").getIntent();
        // Both extras are joined into one string so that a single assertion checks the course and
        // its price; the price arrives as the text 299.0.
        assertEquals("1002 299.0", order.getStringExtra("courseId") + " " + order.getStringExtra("coursePrice"));
        Activity detail = open(CourseDetailActivity.class, "1001");
        courses.tap("免费报名");
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(courses.store.find("enrolments", "courseId", "1001"));
        courses.tap("课程目录");
        courses.tap("1.2 比和比例");
        // Reads the vid from the player view itself, so the check proves that tapping chapter row
        // 1.2 reached the player and not only the list.
        assertEquals("v1001102", ((PolyvVideoView) detail.findViewById(R.id.polyv_video_view)).getCurrentVid());
    }
}
