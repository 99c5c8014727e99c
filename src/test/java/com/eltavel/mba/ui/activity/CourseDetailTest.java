/*
 * Exercises the recorded-course detail screen by launching the app through the Courses helper and
 * tapping shown texts. It then checks the flattened screen text from AppStarter.texts, the video
 * view's current vid, toasts, and rows in the backend store. Each test has its own Courses
 * instance, and enrol adds an enrolment row directly; tests that enrol midway start the app again
 * so the detail reloads as bought.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.eltavel.mba.AppStarter.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * D1 a recorded course, its trial lessons and the lessons kept for those who bought it; D3 chapter exercises; D8 the
 * mark after a lesson, comments and handouts. Opened from the home tab's card, as the user 13800000001.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CourseDetailTest {
    /**
     * A new instance per test, whose constructor resets the backend and clears the advert date.
     */
    private final Courses courses = new Courses();

    private static String vid(Activity detail) {
        return ((PolyvVideoView) detail.findViewById(R.id.polyv_video_view)).getCurrentVid();
    }

    @Test
    public void aTrialLessonPlaysAndSavesItsProgressTheOthersWaitForPurchase() {
        Activity detail = courses.start(Courses.USER).tap("逻辑推理强化班");
        assertTrue(texts(detail).contains("| 课程介绍 | 课程目录 | 评论(1) |"));
        assertTrue(texts(detail).contains("| ￥299.0 | 立即购买 |"));
        courses.tap("课程目录");
        courses.tap("1.1 假言命题");
        // The trial lesson loads into the player at once.
        assertEquals("v1002101", vid(detail));
        courses.tap("1.2 真假话推理");
        assertEquals("报名后才能观看", ShadowToast.getTextOfLatestToast());
        // The refused lesson leaves the trial lesson in the player.
        assertEquals("v1002101", vid(detail));
        // watch() idles ten minutes of main-looper time, long enough for the lesson to end.
        courses.watch();
        JsonObject log = courses.store.find("playLogs", "chapterId", "1002101");
        // End position and length are both 600000 ms, the full ten minutes, so the lesson is saved
        // as finished.
        assertEquals("600000 600000", log.get("playEndTime").getAsString() + " " + log.get("videoLength").getAsString());
        assertTrue(texts(detail).contains("| 1.1 假言命题 | 已学完 |"));
    }

    @Test
    public void aBoughtCourseShowsItsChaptersHandoutsAndCommentsAndPlaysEveryLesson() throws Exception {
        courses.enrol("1002");
        Activity detail = courses.start(Courses.USER).tap("逻辑推理强化班");
        // For a buyer the tab strip has the handout tab between the catalogue and the comments.
        assertTrue(texts(detail).contains("| 课程目录 | 讲义 | 评论(1) |"));
        // Unlike before the purchase, the second lesson now loads.
        courses.tap("1.2 真假话推理");
        assertEquals("v1002102", vid(detail));
        courses.tap("讲义");
        Activity file = courses.tap("逻辑强化讲义.pdf");
        assertTrue(file instanceof FileDisplayActivity);
        String url = file.getIntent().getStringExtra("url");
        assertTrue(url.endsWith("/files/logic.pdf"));
        // the PDF is downloaded; PdfRenderer does not run under Robolectric, so the screen ends on its failure message
        TestBackend.await(() -> texts(file).contains("文件打开失败"));
        // The cached name is "file_" plus the hex of the URL's String hashCode, so it is
        // recomputed here to find the download.
        File saved = new File(file.getCacheDir(), "file_" + Integer.toHexString(url.hashCode()) + ".pdf");
        // ISO-8859-1 maps each byte to one char, so the header check works on binary content.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }

    @Test
    public void aChapterExerciseIsRefusedUntilBoughtThenOpensTheSubjectsPractice() {
        courses.start(Courses.USER).tap("逻辑推理强化班");
        courses.tap("课程目录");
        courses.tap("1.3 形式逻辑练习");
        // Before the purchase the exercise row only toasts and opens nothing.
        assertEquals("报名后才能进行练习", ShadowToast.getTextOfLatestToast());
        courses.enrol("1002");
        // Restarts the app after enrolling so the detail reloads with the course bought.
        courses.start(Courses.USER).tap("逻辑推理强化班");
        Activity practice = courses.tap("1.3 形式逻辑练习");
        assertTrue(practice instanceof LearnLogicActivity);
        assertEquals("1002103", practice.getIntent().getStringExtra("questionTypeId"));
        // The practice screen gets the chapter id as questionTypeId and oldType 2.
        assertEquals(2, practice.getIntent().getIntExtra("oldType", 0));
        // its questions come through the plan exercises (point 21: 2001, 2002)
        TestBackend.await(() -> texts(practice).contains("所有的 MBA 考生都要参加逻辑考试"));
        // The progress text's "/2" gives the number of questions in the set.
        assertTrue(texts(practice).contains("/2"));
    }

    @Test
    public void afterALessonTheUserRatesTheCourseAndABuyerComments() {
        courses.enrol("1001");
        Activity detail = courses.start(Courses.USER).tap("数学基础精讲");
        courses.tap("1.1 实数的运算");
        courses.watch();
        ViewGroup marks = (ViewGroup) AppStarter.find("课程内容").getRootView().findViewById(R.id.recyclerView);
        for (int i = 0; i < marks.getChildCount(); i++) {
            View stars = marks.getChildAt(i).findViewById(R.id.rb);
            // Presses each rating bar at x = width − 1 − i·width/5: with width 100, rows 0, 1 and
            // 2 are pressed at 99, 79 and 59, read as 5, 4 and 3 stars.
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1 - i * stars.getWidth() / 5, 1, 0));
        }
        ImageView submit = marks.getRootView().findViewById(R.id.ivSubmit);
        assertNotNull(submit.getDrawable());
        courses.tapView(submit);
        JsonObject mark = courses.store.find("marks", "courseId", "1001");
        // Stored as comma lists: types 1,2,3 with the scores 5,4,3 set by the touches above.
        assertEquals("1,2,3 5,4,3", mark.get("markInfoType").getAsString() + " " + mark.get("markScore").getAsString());
        courses.tap("评论(1)");
        ((EditText) detail.findViewById(R.id.et_eval)).setText("每节课都有练习，很扎实");
        courses.tap("发送");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The comment count goes from 1 to 2, and the new comment shows in the user's own section.
        assertTrue(texts(detail).contains("| 评论(2) | 我的评论 | 备考学员 |"));
        assertTrue(texts(detail).contains("| 每节课都有练习，很扎实 | 全部评论 | 微信用户 |"));
    }

    @Test
    public void onlyABuyerMayComment() {
        courses.start(Courses.USER).tap("数学基础精讲");
        Activity detail = courses.tap("评论(1)");
        // A non-buyer gets no comment input row.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_eval).getVisibility());
    }
}
