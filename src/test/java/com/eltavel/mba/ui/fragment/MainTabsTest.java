/*
 * Robolectric tests that launch the app on a fresh backend, open one of the main screen's five
 * tabs, and check what it shows to a guest (null phone) or to user 13800000001. Some tests first
 * change the store so the app reads the edited data when it starts: an enrolment, a lesson's
 * liveTime, an answer submission or a user's freeEndDate. Besides the texts, tests check view
 * visibility, follow a screen the tab opens, or measure labels with assertWhole. daysToExam works
 * out the countdown from the store's examDate, so the expected text matches whatever day the tests
 * run.
 */
package com.eltavel.mba.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.backend.Store;
import com.eltavel.mba.ui.activity.AboutMbaActivity;
import com.eltavel.mba.ui.activity.GgxProtoActivity;
import com.eltavel.mba.ui.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static com.eltavel.mba.AppStarter.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's five tabs, each filled from the stand-in, for a guest and for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MainTabsTest {
    /**
     * The order matters because open's tab argument indexes this array: 0 home, 1 courses, 2 camp,
     * 3 questions, 4 me.
     */
    private static final int[] TABS = {R.id.btn_tab_main, R.id.btn_tab_course, R.id.btn_tab_study, R.id.btn_tab_question, R.id.btn_tab_my};
    private static final String USER = "13800000001";
    private Store store;
    private AppStarter app;
    private MainActivity main;

    @Before
    public void setUp() {
        // Each test gets a fresh backend, so one test's store edits (enrolments, answers, dates)
        // never reach the next test.
        store = TestBackend.fresh().store();
        store.object("appInfo").remove("advertShowDate");
    }

    /** Starts the app as a returning guest (phone null) or user and opens a tab; returns the screen's texts. */
    private String open(String phone, int tab) {
        // A null phone starts the app as a guest, which is what the guest tests pass.
        AppStarter.returningUser(phone);
        app = new AppStarter();
        app.launch();
        // The first started activity is taken to be the main screen; the cast fails if launch puts
        // anything else first.
        main = (MainActivity) app.activities().get(0);
        main.findViewById(TABS[tab]).performClick();
        // The texts are collected only after follow, so they reflect the tab after the click has
        // been processed.
        app.follow(Duration.ZERO);
        return AppStarter.texts(main);
    }

    /**
     * Adds one enrolment row per id for userId "1", the signed-in user; no ids add nothing, and a
     * repeated id adds a duplicate row.
     */
    private void enrol(String... courseIds) {
        for (String courseId : courseIds) {
            JsonObject enrolment = new JsonObject();
            enrolment.addProperty("userId", "1");
            enrolment.addProperty("courseId", courseId);
            store.list("enrolments").add(enrolment);
        }
    }

    @Test
    public void homeTabShowsTheCatalogueToAGuest() {
        // The countdown text comes from daysToExam, so the assertion holds on any run date.
        String texts = open(null, 0);
        assertShows(texts, "距考研还有" + daysToExam() + "天", "精选", "训练营", "英语", "数学", "面试",
                "管综直播冲刺班", "直播中", "名师直播", "热门课程", "逻辑推理强化班", "￥299元", "免费好课", "数学基础精讲", "免费");
    }

    @Test
    public void homeTabCountsTheSignedInUsersEnrolment() {
        enrol("1001");
        // The enrolment row added for course 1001 by user 1 is counted in the purchase figure
        // shown on the home tab.
        assertShows(open(USER, 0), "数学基础精讲", "1281人购买");
    }

    @Test
    public void coursesTabOffersAGuestNoCourses() {
        String texts = open(null, 1);
        assertShows(texts, "我的课程", "还没有课程哦", "当天没有任务");
        // A guest has no live lessons, so the live list is hidden rather than empty.
        assertEquals(View.GONE, main.findViewById(R.id.home_live_recyview).getVisibility());
    }

    @Test
    public void coursesTabShowsTheUsersCoursesAndTodaysLessons() {
        enrol("1001", "3001");
        // Walks courses → 2001 → first chapter → its second lesson (index 1, shown as "第2讲"), then
        // dates it today at 19:30 so that it is the single lesson of the day.
        JsonObject lesson = store.find("courses", "courseId", "2001").getAsJsonArray("chapterList").get(0).getAsJsonObject()
                .getAsJsonArray("twoLevelChapterList").get(1).getAsJsonObject();
        lesson.addProperty("liveTime", LocalDate.now() + " 19:30:00");
        String texts = open(USER, 1);
        assertShows(texts, "数学基础精讲", "管综全程班", "当天共1节课", "管综直播冲刺班", "第2讲 逻辑高频考点", "19:30", "进入直播");
    }

    @Test
    public void campTabOffersAGuestTheCamp() {
        String texts = open(null, 2);
        // A guest starts the camp at 0 of 38 lessons, and the check-in card stays hidden.
        assertShows(texts, "训练营", "剩余" + daysToExam() + "天", "已完成 0%", "0 / 38节");
        assertEquals(View.GONE, main.findViewById(R.id.tv_card).getVisibility());
    }

    @Test
    public void campTabShowsTheUsersPlanProgress() {
        String texts = open(USER, 2);
        // The seed gives user 1 six of 38 lessons; 6/38 is about 15.8%, and the expected "15%"
        // shows the figure is taken down to a whole percent rather than rounded.
        assertShows(texts, "已完成 15%", "6 / 38节", "你已经坚持 2 天，离上岸不远了");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_card).getVisibility());
    }

    @Test
    public void questionTabShowsTheSubjectsAndTheirPoints() {
        assertShows(open(null, 3), "数学", "逻辑", "英语", "写作", "算术", "代数", "几何", "数据分析", "正确率：0%");
        // Checks that these four labels are not clipped under their icons at this screen size.
        assertWhole(R.id.tv_train_question, R.id.tv_error_question, R.id.tv_forecast_mianshi, R.id.tv_forecast_open);
    }

    @Test
    public void questionTabCountsTheUsersAnswers() {
        // one submission of user 1 with question 1001 (point 11, under 算术) answered right
        JsonObject item = new JsonObject();
        // A result of "1" marks question 1001 as answered right, so one right answer out of one
        // gives "正确率：100%".
        item.addProperty("questionId", "1001");
        item.addProperty("result", "1");
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", "1");
        answer.add("items", new JsonArray());
        answer.getAsJsonArray("items").add(item);
        store.list("answers").add(answer);
        assertShows(open(USER, 3), "算术", "正确率：100%", "1/3");
    }

    @Test
    public void meTabOffersAGuestToSignInAndTheLegalPages() {
        assertShows(open(null, 4), "登录/注册", "关于我们");
        assertEquals(View.GONE, main.findViewById(R.id.rl_setup).getVisibility());
        // Follows about, then the privacy row, and checks that the page loads the bundled privacy
        // asset.
        main.findViewById(R.id.rl_about).performClick();
        Activity about = app.follow(Duration.ZERO);
        assertTrue(about instanceof AboutMbaActivity);
        about.findViewById(R.id.rl_privacy_policies).performClick();
        Activity page = app.follow(Duration.ZERO);
        assertTrue(page instanceof GgxProtoActivity);
        assertEquals("file:///android_asset/privacy.html", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void meTabShowsTheSignedInUser() {
        // LocalDate.toString gives ISO yyyy-MM-dd, and that same string is expected verbatim in
        // the expiry sentence.
        store.find("users", "userId", "1").addProperty("freeEndDate", LocalDate.now().plusDays(30).toString());
        String texts = open(USER, 4);
        assertShows(texts, "备考学员", "退出登录", "您的免费听课权限将于" + LocalDate.now().plusDays(30) + "到期");
        assertWhole(R.id.tv_mine_down, R.id.tv_mine_dingdan, R.id.tv_mine_report);
    }

    /** Asserts that each label's text has the height it needs under its icon (is not cut off). */
    private void assertWhole(int... labels) {
        // Room is the label's height minus its compound padding, which covers the padding plus the
        // drawable above and below. For example, a 60px label with 30px on top and none below
        // leaves 30px, so a 36px two-line layout fails.
        for (int id : labels) {
            TextView label = main.findViewById(id);
            int room = label.getHeight() - label.getCompoundPaddingTop() - label.getCompoundPaddingBottom();
            assertTrue(label.getText() + " cut off", label.getLayout().getHeight() <= room);
        }
    }

    private long daysToExam() {
        // Days from today to examDate, floored at 0: an exam 10 days ahead gives 10, and an exam
        // yesterday gives -1, which becomes 0.
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(store.object("home").get("examDate").getAsString())));
    }
}
