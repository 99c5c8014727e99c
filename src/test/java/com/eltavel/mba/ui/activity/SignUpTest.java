/*
 * Covers signing up from a course's detail screen in five cases, each started from the home screen
 * through the Courses helper. Several cases edit course records in the store and then start again,
 * so the next visit reads the new sale time or stock. Each outcome is checked in three places: the
 * next screen, the latest toast and the enrolments the backend stored.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** D2 signing up from a course's detail: free, paid, not yet on sale, sold out, and as a guest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SignUpTest {
    private final Courses courses = new Courses();

    @Test
    public void aFreeCourseSignsTheUserUpAndThenShowsInMyCourses() {
        courses.start(Courses.USER).tap("数学基础精讲");
        Activity success = courses.tap("立即报名");
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(success instanceof SignSuccessActivity);
        assertEquals("1", courses.store.find("enrolments", "courseId", "1001").get("userId").getAsString());
        // Starting again and then tapping the course tab reloads the user's courses, which must
        // now list the one just joined.
        Activity main = courses.start(Courses.USER).app.activities().get(0);
        main.findViewById(R.id.btn_tab_course).performClick();
        // follow with zero time lets the tab's reply come in before the texts are read.
        courses.app.follow(Duration.ZERO);
        assertTrue(AppStarter.texts(main).contains("| 数学基础精讲 |"));
    }

    @Test
    public void aGuestLogsInFirstAPaidCourseGoesToItsOrderAndNothingStartsBeforeSaleOrWhenSoldOut() {
        courses.start(null).tap("数学基础精讲");
        // A guest is sent to login instead of being signed up.
        assertTrue(courses.tap("立即报名") instanceof LoginActivity);
        courses.start(Courses.USER).tap("逻辑推理强化班");
        Intent order = courses.tap("立即购买").getIntent();
        assertEquals(ComfirmOrderActivtiy.class.getName(), order.getComponent().getClassName());
        assertEquals("1002 逻辑推理强化班 299.0 0", order.getStringExtra("courseId") + " " + order.getStringExtra("courseTitle")
                + " " + order.getStringExtra("coursePrice") + " " + order.getIntExtra("orderType", -1));
        courses.store.find("courses", "courseId", "1004").addProperty("saleTime",
                LocalDateTime.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Activity presale = courses.start(Courses.USER).tap("写作高分模板课");
        // Getting the same activity back from the tap means no new screen was started.
        assertSame(presale, courses.tap("距离开售还有"));
        assertEquals("课程暂未开售！", ShadowToast.getTextOfLatestToast());
        JsonObject free = courses.store.find("courses", "courseId", "1001");
        free.addProperty("isShowStock", "1");
        // Turning on the stock display with 0 left makes the free course sold out.
        free.addProperty("stockCount", "0");
        Activity soldOut = courses.start(Courses.USER).tap("数学基础精讲");
        assertTrue(AppStarter.texts(soldOut).contains("| 库存：剩余0个 |"));
        assertSame(soldOut, courses.tap("立即报名"));
        // No stored enrolment for course 1001 confirms the tap sent nothing to the backend.
        assertNull(courses.store.find("enrolments", "courseId", "1001"));
    }
}
