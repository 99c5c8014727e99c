/*
 * Checks the course-package screen reached from the home tab. On sale it shows its price, original
 * price and member courses, which open as ordinary course details. Once package 3001 is enrolled,
 * its member courses open as bought, and the page opened as my courses opens it hides the sign-up
 * bar and links to the live course.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.eltavel.mba.AppStarter.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D5 a course package from the home tab's card, and the bought package's own page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CoursePackageTest {
    private final Courses courses = new Courses();

    @Test
    public void aPackageOnSaleListsItsCoursesAndOpensThem() {
        Activity bag = courses.start(Courses.USER).tap("管综全程班");
        // The sale price 1299.0 shows beside the original 1599 while the package is unbought.
        assertTrue(texts(bag).contains("| ￥1299.0 | 原价 ￥1599 | 课程介绍 | 包含课程 | 课程目录 | 评论(0)"));
        courses.tap("包含课程");
        assertTrue(texts(bag).contains("| 数学基础精讲 | 从实数到方程，打牢管综数学基础 | 逻辑推理强化班 |"));
        Activity member = courses.tap("逻辑推理强化班");
        assertTrue(member instanceof CourseDetailNewActivity);
        assertTrue(texts(member).contains("| 课程介绍 | 课程目录 |"));
    }

    @Test
    public void aBoughtPackageOpensItsCoursesAsBought() {
        courses.enrol("3001");
        Activity bag = courses.start(Courses.USER).tap("管综全程班");
        assertTrue(texts(bag).contains("| 包含课程 | 讲义 | 评论(0) | 数学基础精讲 |"));
        // Only the package is enrolled, yet its member course shows handouts, so ownership passes
        // through the package.
        assertTrue(texts(courses.tap("逻辑推理强化班")).contains("| 课程目录 | 讲义 |"));
        // as my courses opens it
        Activity mine = Robolectric.buildActivity(CourseBagActlvity.class, new Intent().putExtra("courseId", "3001")).setup().get();
        // Follows the app so the directly built screen's loads finish before the checks.
        courses.app.follow(java.time.Duration.ZERO);
        // The owner sees no sign-up bar.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_sign).getVisibility());
        Activity live = courses.tapView(AppStarter.find("管综直播冲刺班"));
        // The live course inside the package opens with courseLiveId 2001.
        assertEquals("2001", live.getIntent().getStringExtra("courseLiveId"));
    }
}
