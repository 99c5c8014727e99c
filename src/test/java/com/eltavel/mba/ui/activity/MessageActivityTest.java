/*
 * Tests the message centre: the me tab's bell opens the list of message types, a type opens its
 * messages, and each message row opens a screen by its jump type. setUp signs user 1 in through
 * AppApplication.user and the memberID and phone preferences. The type and detail screens are
 * built from the intents they start. rows waits until a list has laid out an exact number of rows,
 * and tap opens a detail screen for one type, clicks a row and returns what that click started.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** L1 read my messages: the "me" tab's bell, the message types, a type's messages and where a row leads. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Before
    public void setUp() {
        // fresh gives each test a fresh backend, so the message lists start from the same seeded
        // data.
        TestBackend.fresh();
        AppApplication.user = "1";
        SharedPreferencesUtils.setProperty(RuntimeEnvironment.getApplication(), "memberID", "1");
        SharedPreferencesUtils.setProperty(RuntimeEnvironment.getApplication(), "phone", "13800000001");
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Builds the screen from the very intent that was started, so its extras are the ones the
        // caller passed.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The rows of a screen's list, once it shows n of them. */
    private static RecyclerView rows(Activity page, int n) {
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // getChildCount counts laid-out rows, so n must be the exact number the list shows; a list
        // showing more or fewer never ends the wait.
        TestBackend.await(() -> rows.getChildCount() == n);
        return rows;
    }

    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theBellOpensTheTypesAndATypeShowsItsMessagesNewestFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 4)).setup().get();
        click(main.findViewById(R.id.main_img_right));
        MyMessageActivity types = open(main, MyMessageActivity.class);
        // The types list lays out four rows; row 1 is the course messages type, whose subtitle is
        // its latest message.
        RecyclerView typeRows = rows(types, 4);
        assertEquals("课程消息", text(typeRows, 1, R.id.tvTitle));
        assertEquals("写作高分模板课更新了第3讲", text(typeRows, 1, R.id.tvSubTitle));
        click(typeRows.getChildAt(1));
        MessageDetailActivity detail = open(types, MessageDetailActivity.class);
        assertEquals("课程消息", ((TextView) detail.findViewById(R.id.main_top_title)).getText().toString());
        // Course messages have two rows, the newer update above the older launch.
        RecyclerView messages = rows(detail, 2);
        assertEquals("课程更新", text(messages, 0, R.id.tvTitle));
        assertEquals("新课上线", text(messages, 1, R.id.tvTitle));
    }

    /** Opens the messages of a type as the message centre does, taps a row and returns what it started. */
    private Intent tap(String type, int count, int row) {
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("title", "消息").putExtra("messageType", type)).setup().get();
        click(rows(detail, count).getChildAt(row));
        // Returns null when the row starts nothing.
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void aRowLeadsWhereItsJumpTypeSays() {
        // Type 2 is course messages: row 0 opens course 1004 and row 1 course 1001, matching
        // newest-first order.
        Intent course = tap("2", 2, 0);
        assertEquals(CourseDetailNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1004", course.getStringExtra("courseId"));
        assertEquals("1001", tap("2", 2, 1).getStringExtra("courseId"));
        Intent live = tap("1", 1, 0);
        assertEquals(CourseLiveDeatilActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("2001", live.getStringExtra("courseLiveId"));
        assertEquals(MyVoucherActivity.class.getName(), tap("3", 1, 0).getComponent().getClassName());
        assertEquals(MyCourseListActivity.class.getName(), tap("4", 2, 0).getComponent().getClassName());
        // The second row of type 4 starts nothing, so tap returns null.
        assertNull(tap("4", 2, 1));
    }
}
