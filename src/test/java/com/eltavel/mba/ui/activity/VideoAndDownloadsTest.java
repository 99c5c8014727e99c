/*
 * Robolectric tests that drive the app from launch against a fresh backend, covering three flows:
 * downloading a bought course's lessons and finding them under my downloads, playing a downloaded
 * lesson, and grouping, filtering and deleting downloads. setUp resets the backend, gives user 1
 * their courses and empties the download helper's downloadlist table, so each test starts with no
 * downloads. A test either downloads through the course outline with download, or writes finished
 * rows straight into the table with downloaded. It then opens the list with myDownloads, which
 * keeps the AppStarter in app so tearDown can close it.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easefun.polyvsdk.ui.PolyvDownloadInfo;
import com.easefun.polyvsdk.ui.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.ui.PolyvPlayerActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.eltavel.mba.AppStarter.texts;
import static com.eltavel.mba.TestUi.click;
import static com.eltavel.mba.TestUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** G1 playing a lesson video, G2 downloading lessons and watching them offline (the PolyV stand-ins). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class VideoAndDownloadsTest {
    /**
     * Replaced in each setUp; its request log lets a test look only at the requests made after a
     * chosen point.
     */
    private BackendServer server;
    /**
     * The app's own download table, read by the screens and queried directly by the assertions.
     */
    private PolyvDownloadSQLiteHelper downloads;
    /**
     * Set only by myDownloads; the runs started through Courses are closed by the tests
     * themselves.
     */
    private AppStarter app;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        TestBackend.giveUserOneTheirCourses();
        // Drops advertShowDate from the stored appInfo object before any screen asks for it.
        server.store().object("appInfo").remove("advertShowDate");
        downloads = PolyvDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication());
        // A null where clause deletes every row, so rows from an earlier test cannot show up in
        // this one.
        downloads.getWritableDatabase().delete("downloadlist", null, null);
    }

    @After
    public void tearDown() {
        // Stays null if a test failed before reaching myDownloads.
        if (app != null) {
            app.close();
        }
    }

    /** A lesson downloaded to the end, as the outline's download button leaves it. */
    private void downloaded(String courseId, String course, String category, String vid, String lesson) {
        // Total and progress are both 1000, so the update below leaves the row at its end, the
        // state the lesson list shows as 完成.
        PolyvDownloadInfo info = new PolyvDownloadInfo(vid, "600", 1000, 2, lesson, category);
        info.setCourseId(courseId);
        info.setCourseTitle(course);
        // Every seeded row shares this chapter title, so only course, category, vid and lesson
        // tell the rows apart.
        info.setChapterTitle("第一章");
        downloads.insert(info);
        downloads.update(info, 1000, 1000);
    }

    /** Starts the app as user 1 and opens my downloads from the "me" tab. */
    private Activity myDownloads() {
        AppStarter.returningUser("13800000001");
        app = new AppStarter();
        // Shows the me tab first; follow then returns whatever screen each click started, here the
        // download list.
        MainActivity main = (MainActivity) app.launch();
        click(main.findViewById(R.id.btn_tab_my));
        app.follow(Duration.ZERO);
        click(main.findViewById(R.id.tv_mine_down));
        return app.follow(Duration.ZERO);
    }

    /** Receives what the screens post on the app's EventBus. */
    public static class Posted {
        /**
         * Filled in the order the events arrive, and only while the object is registered on the
         * default bus.
         */
        final List<String> events = new ArrayList<>();

        /**
         * EventBus calls this for each String posted to the default bus while the object is
         * registered.
         */
        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }
    }

    /** Opens the course from the home tab as user 1, shows the outline's download buttons and taps the lesson's. */
    private Activity download(Courses courses, String course, String lesson) {
        // Opens the course's detail screen as user 1; the "课程目录" tap switches it to the outline.
        Activity detail = courses.start(Courses.USER).tap(course);
        courses.tap("课程目录");
        // Shows a download button on every lesson row of the outline.
        click(detail.findViewById(R.id.iv_down));
        // find returns the view holding the lesson's text; walking up through parents reaches the
        // row that owns that lesson's own download button.
        View row = AppStarter.find(lesson);
        while (row.findViewById(R.id.iv_download) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.iv_download));
        return detail;
    }

    @Test
    public void aBoughtCoursesLessonDownloadsAndShowsUnderMyDownloads() {
        Courses courses = new Courses();
        download(courses, "逻辑推理强化班", "1.1 假言命题");
        // Before enrolling, the tap only brings up this toast; the run is then closed so the
        // enrolment is in place when the course is opened again.
        assertEquals("报名后才能下载视频", ShadowToast.getTextOfLatestToast());
        courses.app.close();
        courses.enrol("1002");
        Activity detail = download(courses, "逻辑推理强化班", "1.1 假言命题");
        // Downloads finish off the main thread, so the test waits until the table marks the
        // lesson's vid as successful.
        TestBackend.await(() -> downloads.downloadStateSuccess("v1002101"));
        // The outline row then shows the lesson with its size and the 已下载 state.
        TestBackend.await(() -> texts(detail.getWindow().getDecorView()).contains("1.1 假言命题 | 65M | 已下载"));
        courses.app.close();
        courses.enrol("1001");
        download(courses, "数学基础精讲", "1.1 实数的运算");
        TestBackend.await(() -> downloads.downloadStateSuccess("v1001101"));
        courses.app.close();

        // The two lessons lie in courses of different categories, so the category tabs below can
        // tell them apart.
        Activity list = myDownloads();
        assertTrue(list instanceof MyDownLoadActivity);
        assertTrue(texts(list.getWindow().getDecorView()).contains("逻辑推理强化班 | 已下载1个视频"));
        View groups = list.findViewById(R.id.recyview);
        // Each category tab narrows the group list to that category's courses and hides the rest.
        tap("数学");
        assertTrue(texts(groups).contains("数学基础精讲 | 已下载1个视频"));
        assertFalse(texts(groups).contains("逻辑推理强化班"));
        tap("逻辑");
        assertTrue(texts(groups).contains("逻辑推理强化班 | 已下载1个视频"));
        assertFalse(texts(groups).contains("数学基础精讲"));
        // With the 逻辑 filter still applied, the first group row is 逻辑推理强化班, so its lesson list
        // opens.
        click(list.findViewById(R.id.rl_my_course));
        Activity lessons = app.follow(Duration.ZERO);
        assertTrue(lessons instanceof DownLoadOneDetailActivtiy);
        assertTrue(texts(lessons.getWindow().getDecorView()).contains("逻辑推理强化班 | 第一章 形式逻辑 | 1.1 假言命题 | 时长：10:00 | 下载完成"));
    }

    @Test
    public void aDownloadedLessonPlaysAndItsProgressIsSaved() {
        // Seeds a finished row directly, without any download traffic.
        downloaded("1003", "英语阅读精练", "5", "v1003102", "1.2 同义替换");
        click(myDownloads().findViewById(R.id.rl_my_course));
        ListView lessons = app.follow(Duration.ZERO).findViewById(R.id.lv_download);
        assertEquals("完成", ((TextView) lessons.getChildAt(0).findViewById(R.id.download)).getText().toString());
        // Plays the first lesson through the list's item click, as a user's tap would.
        lessons.performItemClick(lessons.getChildAt(0), 0, 0);
        Activity player = app.follow(Duration.ZERO);
        assertTrue(player instanceof VideoPlayActivity);
        assertEquals("v1003102", player.getIntent().getStringExtra("vid"));
        // The player is asked to open in landscape.
        assertEquals(PolyvPlayerActivity.PlayMode.landScape.getCode(), player.getIntent().getIntExtra("playMode", -1));
        PolyvVideoView video = player.findViewById(R.id.polyv_video_view);
        assertTrue(video.isInPlaybackState());

        // Registered only around the back press, so the collected events come from leaving the
        // player.
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        // Log size before the back press; the sublist below then holds only the requests that
        // leaving made.
        int requests = server.log().size();
        click(player.findViewById(R.id.iv_back));
        assertFalse(app.follow(Duration.ZERO) instanceof VideoPlayActivity);
        EventBus.getDefault().unregister(posted);
        assertTrue(posted.events.contains("playVedio"));
        // the play log is the course part's: until it answers, that it was sent
        assertTrue(server.log().subList(requests, server.log().size()).stream()
                .anyMatch(line -> line.contains("v1/mobile/sys_course/save_video_play_log.htm")));
    }

    @Test
    public void downloadsAreGroupedByCourseFilteredByCategoryAndDeletedByGroup() {
        // Four rows in three courses: 1003 has two lessons, and 1003 and 2002 share category 5
        // while 1002 is category 3.
        downloaded("2002", "英语写作直播公开课", "5", "v2002101", "1.1 开篇");
        downloaded("1003", "英语阅读精练", "5", "v1003101", "1.1 定位技巧");
        downloaded("1002", "逻辑推理强化班", "3", "v1002101", "1.1 假言命题");
        downloaded("1003", "英语阅读精练", "5", "v1003102", "1.2 同义替换");
        Activity list = myDownloads();
        View root = list.getWindow().getDecorView();
        assertTrue(texts(root).contains("逻辑推理强化班 | 已下载1个视频 | 英语阅读精练 | 已下载2个视频"));
        tap("逻辑");
        assertFalse(texts(root).contains("英语阅读精练"));
        tap("英语");
        assertFalse(texts(root).contains("逻辑推理强化班"));
        tap("全部");

        // Puts the list in edit mode, which shows a checkbox on each group row.
        click(list.findViewById(R.id.main_top_right));
        RecyclerView groups = list.findViewById(R.id.recyview);
        // Rows are listed as 逻辑推理强化班, 英语阅读精练, 英语写作直播公开课, so index 1 selects the two-lesson course.
        click(groups.getChildAt(1).findViewById(R.id.checkbox));
        click(list.findViewById(R.id.tv_del));
        tap("确定");
        assertTrue(texts(root).contains("逻辑推理强化班 | 已下载1个视频 | 英语写作直播公开课 | 已下载1个视频"));
        assertFalse(texts(root).contains("英语阅读精练"));
        // Deleting a group removes all its lessons, here both of 1003, leaving two groups.
        assertEquals(2, downloads.getDownloadFilesByGroup().size());

        // The left title button here selects the remaining groups, so delete and confirm empty the
        // list.
        click(list.findViewById(R.id.main_top_tv_left));
        click(list.findViewById(R.id.tv_del));
        tap("确定");
        assertTrue(texts(root).contains("暂无下载内容"));
        // With nothing left, the list leaves edit mode, and asking to edit again only brings up a
        // toast.
        assertEquals("编辑", ((TextView) list.findViewById(R.id.main_top_right)).getText().toString());
        click(list.findViewById(R.id.main_top_right));
        assertEquals("请先去我的课程学习课程并下载吧", ShadowToast.getTextOfLatestToast());
    }
}
