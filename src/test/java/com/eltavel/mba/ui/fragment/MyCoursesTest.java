/*
 * Robolectric tests of the courses tab for user 1, who is enrolled in three courses by
 * TestBackend.giveUserOneTheirCourses, and of the screens the tab leads to. coursesTab launches
 * the app through AppStarter, clicks the courses tab, and returns the CourseHomeListFragment's
 * view. Each test then clicks through and checks the started intent or the followed activity.
 * Before launching, tests may edit the store: liveOn moves every dated live lesson of 2002 and
 * 4002 sixty days ahead and then dates one chosen lesson, so only that day holds a lesson in the
 * current week and month. tearDown closes the app that coursesTab set, so every test must call
 * coursesTab.
 */
package com.eltavel.mba.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.backend.Store;
import com.eltavel.mba.ui.activity.CourseLiveDeatilActivity;
import com.eltavel.mba.ui.activity.MainActivity;
import com.eltavel.mba.ui.activity.MyCourseListActivity;
import com.eltavel.mba.ui.activity.MyLearnRateActivity;
import com.eltavel.mba.ui.activity.ScheduleActivity;
import com.eltavel.mba.ui.activity.VipChatActivity;
import com.eltavel.mba.ui.activity.WebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;

import static com.eltavel.mba.AppStarter.assertShows;
import static com.eltavel.mba.AppStarter.texts;
import static com.eltavel.mba.TestUi.click;
import static com.eltavel.mba.TestUi.started;
import static com.eltavel.mba.TestUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** F1–F3, F5: the courses tab of the seed's user 1 (enrolled in 1003, 2002 and 4002), and what it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MyCoursesTest {
    private Store store;
    private AppStarter app;
    private MainActivity main;

    @Before
    public void setUp() {
        // The backend is reset and user 1 enrolled before any launch, so the app reads this state
        // when it starts.
        store = TestBackend.fresh().store();
        TestBackend.giveUserOneTheirCourses();
        store.object("appInfo").remove("advertShowDate");
    }

    @After
    public void tearDown() {
        // app is only assigned in coursesTab; a test that never calls it would make this line
        // throw.
        app.close();
    }

    /** Starts the app as the seed's user 1 (or a guest when null) and opens the courses tab; returns its view. */
    private View coursesTab(String phone) {
        // A null phone starts a guest, as aGuestWithoutCoursesIsLedToTheHomeTab does.
        AppStarter.returningUser(phone);
        app = new AppStarter();
        app.launch();
        main = (MainActivity) app.activities().get(0);
        click(main.findViewById(R.id.btn_tab_course));
        app.follow(Duration.ZERO);
        // Searches the activity's fragments for the courses list; if none is found, the test fails
        // with AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CourseHomeListFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no courses tab");
    }

    /** Lesson i of the live course 2002 on the given day at 20:00, the user's other live lessons two months away. */
    private void liveOn(int i, LocalDate day) {
        // Lessons with an empty liveTime are left untouched. Dated ones move sixty days ahead,
        // well past this week and month, so no seed date collides with the chosen day.
        for (String courseId : new String[]{"2002", "4002"}) {
            for (JsonElement chapter : store.find("courses", "courseId", courseId).getAsJsonArray("chapterList")) {
                for (JsonElement lesson : chapter.getAsJsonObject().getAsJsonArray("twoLevelChapterList")) {
                    if (!lesson.getAsJsonObject().get("liveTime").getAsString().isEmpty()) {
                        lesson.getAsJsonObject().addProperty("liveTime", LocalDate.now().plusDays(60) + " 20:00:00");
                    }
                }
            }
        }
        // Sets lesson i of 2002's first chapter to the day at 20:00; LocalDate.toString gives
        // yyyy-MM-dd before the time.
        store.find("courses", "courseId", "2002").getAsJsonArray("chapterList").get(0).getAsJsonObject()
                .getAsJsonArray("twoLevelChapterList").get(i).getAsJsonObject().addProperty("liveTime", day + " 20:00:00");
    }

    @Test
    public void coursesTabFiltersMyCoursesByTypeAndOpensThem() {
        View tab = coursesTab("13800000001");
        // Unfiltered, the list shows all three of user 1's courses.
        assertShows(texts(tab), "英语阅读精练", "50%", "英语写作直播公开课", "3天入门训练营");
        click(tab.findViewById(R.id.tv_select));
        // tap picks the "直播课" option by its text, which filters the list to live courses.
        tap("直播课");
        // The filter runs asynchronously; the recorded course disappearing marks that it has been
        // applied.
        TestBackend.await(() -> !texts(tab).contains("英语阅读精练"));
        assertShows(texts(tab), "直播课", "英语写作直播公开课");
        // The second child is expected to be course 2002, as the intent check below confirms.
        View row = ((RecyclerView) tab.findViewById(R.id.recyview)).getChildAt(1);
        click(row);
        Intent next = started();
        assertEquals(CourseLiveDeatilActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("courseLiveId"));
        click(row.findViewById(R.id.iv_start));
        // The start button must open exactly the same intent as tapping the row, compared through
        // toUri.
        assertEquals(next.toUri(0), started().toUri(0));
        click(row.findViewById(R.id.iv_join));
        Intent vip = started();
        assertEquals(VipChatActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("2002", vip.getStringExtra("courseId"));
    }

    @Test
    public void dayStripMarksLessonDaysAndShowsATappedDaysLessons() {
        LocalDate today = LocalDate.now();
        // with(MONDAY) gives this week's Monday: a Wednesday today gives the Monday two days
        // earlier. If today is Monday, Tuesday is used so the lesson day differs from today and
        // today still shows no tasks.
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        LocalDate day = monday.equals(today) ? today.plusDays(1) : monday;
        liveOn(1, day);
        View tab = coursesTab("13800000001");
        RecyclerView strip = tab.findViewById(R.id.top_timetable_recyview);
        // The strip holds three week pages, and position 1 is taken as the current week.
        assertEquals(3, strip.getAdapter().getItemCount());
        RecyclerView week = strip.getLayoutManager().findViewByPosition(1).findViewById(R.id.recy_top);
        assertShows(texts(week), "一", "二", "日", "今");
        // In each of the seven cells the dot is visible only on the lesson day.
        for (int i = 0; i < 7; i++) {
            boolean lesson = monday.plusDays(i).equals(day);
            assertEquals(lesson, week.getChildAt(i).findViewById(R.id.view).getVisibility() == View.VISIBLE);
        }
        assertShows(texts(tab), "当天没有任务");

        // Cells are indexed from Monday at 0 using getValue()-1, so a Tuesday lesson is cell 1.
        click(week.getChildAt(day.getDayOfWeek().getValue() - 1));
        TestBackend.await(() -> texts(tab).contains("当天共1节课"));
        assertShows(texts(tab), "英语写作直播公开课", "20:00");
        click(week.getChildAt(today.getDayOfWeek().getValue() - 1));
        TestBackend.await(() -> texts(tab).contains("当天没有任务"));
    }

    @Test
    public void aGuestWithoutCoursesIsLedToTheHomeTab() {
        click(coursesTab(null).findViewById(R.id.tv_join_live));
        Intent next = started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("currentTab", -1));
    }

    @Test
    public void allMyCoursesByTypeAndTag() {
        // Adds ten copies of 1002, with ids 900 to 909, each enrolled for user 1. With the three
        // seeded courses that makes 13, more than one page of 10.
        for (int i = 0; i < 10; i++) { // 13 courses in all, past the stand-in's page of 10
            JsonObject copy = store.find("courses", "courseId", "1002").deepCopy();
            copy.addProperty("courseId", "90" + i);
            store.list("courses").add(copy);
            JsonObject enrolment = new JsonObject();
            enrolment.addProperty("userId", "1");
            enrolment.addProperty("courseId", "90" + i);
            store.list("enrolments").add(enrolment);
        }
        click(coursesTab("13800000001").findViewById(R.id.ll_my_course));
        Activity list = app.follow(Duration.ZERO);
        assertTrue(list instanceof MyCourseListActivity);
        assertShows(texts(list.getWindow().getDecorView()), "全部", "录播课", "直播课",
                "英语阅读精练", "50%", "英语写作直播公开课", "3天入门训练营");
        assertEquals(4, ((TabLayout) list.findViewById(R.id.tablayout)).getTabCount());
        // All 13 appear only if the list loads the second page.
        assertEquals(13, ((RecyclerView) list.findViewById(R.id.recy)).getAdapter().getItemCount()); // 全部, by load-more
        click(list.findViewById(R.id.rl_iv_select));
        // Filtering by camp must remove the recorded course. Tapping the camp then opens the main
        // screen on tab 2 and finishes the list.
        tap("训练营");
        app.follow(Duration.ZERO);
        String texts = texts(list.getWindow().getDecorView());
        assertFalse(texts, texts.contains("英语阅读精练"));
        tap("3天入门训练营");
        Intent next = started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("currentTab", -1));
        assertTrue(list.isFinishing());
    }

    @Test
    public void monthCalendarShowsADaysLessons() {
        LocalDate today = LocalDate.now();
        liveOn(1, today);
        click(coursesTab("13800000001").findViewById(R.id.tv_more));
        Activity schedule = app.follow(Duration.ZERO);
        assertTrue(schedule instanceof ScheduleActivity);
        View root = schedule.getWindow().getDecorView();
        assertShows(texts(root), today.getYear() + "年" + today.getMonthValue() + "月", "今", "英语写作直播公开课", "20:00");

        // Another day in the same month: the 1st, or the 2nd when today is the 1st.
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.withDayOfMonth(1);
        RecyclerView days = schedule.findViewById(R.id.recyview1);
        // Blank cells before day 1 assume a grid that starts on Sunday: getValue() % 7 gives
        // Sunday 0 and Monday 1. If a month starts on a Wednesday, that is 3 blanks, so day 5 is
        // child 3+5-1=7.
        int blanks = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        click(days.getChildAt(blanks + other.getDayOfMonth() - 1));
        TestBackend.await(() -> texts(root).contains("当天没有课程"));
        click(days.getChildAt(blanks + today.getDayOfMonth() - 1));
        TestBackend.await(() -> !texts(root).contains("当天没有课程"));
        tap("英语写作直播公开课");
        Intent next = started();
        assertEquals(CourseLiveDeatilActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("courseLiveId"));

        // The right arrow moves to the next month. plusMonths rolls the year, so from December the
        // expected header is January of the next year.
        click(schedule.findViewById(R.id.iv_right));
        LocalDate month = today.plusMonths(1);
        TestBackend.await(() -> texts(root).contains(month.getYear() + "年" + month.getMonthValue() + "月"));
    }

    @Test
    public void studyReportOpensFromBothTabsAndLearnRateListsMyProgress() {
        click(coursesTab("13800000001").findViewById(R.id.ll_study_report));
        Intent next = started();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The report URL must carry user 1's id, and the same page opens from the me tab's report
        // entry.
        assertTrue(next.getStringExtra("url").endsWith("/mobMba/kc_bg.html?userId=1"));
        assertEquals("学习报告", next.getStringExtra("title"));
        click(main.findViewById(R.id.btn_tab_my));
        app.follow(Duration.ZERO);
        click(main.findViewById(R.id.tv_mine_report));
        assertTrue(started().getStringExtra("url").endsWith("/mobMba/kc_bg.html?userId=1"));

        // nothing in the app opens the learning progress page: opened as it is declared, with the app running
        View rate = Robolectric.buildActivity(MyLearnRateActivity.class).setup().get().getWindow().getDecorView();
        // Progress loads asynchronously; the first course's count appearing marks that the whole
        // list has arrived.
        TestBackend.await(() -> texts(rate).contains("已学习 1/2章节"));
        assertTrue(texts(rate).contains("学习进度 | 总时长8小时 | 已学习 1/2章节 | 总时长3小时 | 已学习 0/2章节 | 总时长3天"));
    }
}
