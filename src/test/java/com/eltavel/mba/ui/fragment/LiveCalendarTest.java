package com.eltavel.mba.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.ui.activity.MainActivity;
import com.eltavel.mba.ui.activity.RemindDialogActivity;
import com.eltavel.mba.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F4: the courses tab puts user 1's coming live lessons (2002's 大作文) into the phone calendar, at most once a day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class LiveCalendarTest {
    private static final List<String> LESSONS = Collections.singletonList("大作文：图表描述");
    private Application application;
    private AppStarter app;
    private MainActivity main;
    private Calendar calendar;
    private String[] manifest;

    /** The phone's calendar: keeps what is inserted (the app finds no calendar of its own, so it adds one each time). */
    public static class Calendar extends ContentProvider {
        final List<ContentValues> events = new ArrayList<>();
        private long ids;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.getPath().equals("/events")) {
                events.add(values);
            }
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), ++ids);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void setUp() {
        TestBackend.fresh().store().object("appInfo").remove("advertShowDate");
        TestBackend.giveUserOneTheirCourses();
        application = RuntimeEnvironment.getApplication();
        calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        manifest = shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).requestedPermissions;
        calendarPermission(false);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * What the user answered to the calendar permissions. The courses tab asks the package manager, which in Robolectric
     * grants the app whatever its manifest requests: a refused permission is left out of it there. The permission
     * request asks the app's context.
     */
    private void calendarPermission(boolean granted) {
        PackageInfo info = shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName());
        info.requestedPermissions = Arrays.stream(manifest).filter(p -> granted || !p.endsWith("_CALENDAR")).toArray(String[]::new);
        if (granted) {
            shadowOf(application).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        }
    }

    /** Starts the app as user 1 with the day of the last calendar sync (none when null) and opens the courses tab. */
    private void start(String lastSync) {
        AppStarter.returningUser("13800000001");
        if (lastSync != null) {
            SharedPreferencesUtils.setProperty(application, "courseLiveTime", lastSync);
        }
        app = new AppStarter();
        app.launch();
        main = (MainActivity) app.activities().get(0);
        click(main.findViewById(R.id.btn_tab_course));
        app.follow(Duration.ZERO);
    }

    /** Leaves the courses tab and comes back: a click on the running tab asks for the live timetable. */
    private Activity revisit() {
        click(main.findViewById(R.id.btn_tab_main));
        app.follow(Duration.ZERO);
        click(main.findViewById(R.id.btn_tab_course));
        return app.follow(Duration.ZERO);
    }

    private List<String> events() {
        List<String> titles = new ArrayList<>();
        for (ContentValues event : calendar.events) {
            titles.add(event.getAsString(CalendarContract.Events.TITLE));
        }
        return titles;
    }

    private String lastSync() {
        return SharedPreferencesUtils.getProperty(application, "courseLiveTime");
    }

    @Test
    public void theFirstTimeItAsksAndWritesTheLessonsOnceAllowed() {
        start(null);
        Activity remind = revisit();
        assertTrue(remind instanceof RemindDialogActivity);
        assertEquals(LocalDate.now().toString(), lastSync());
        calendarPermission(true);
        click(remind.findViewById(R.id.tvSure));
        assertTrue(app.follow(Duration.ZERO) instanceof MainActivity);
        assertEquals(LESSONS, events());
        // the seed puts 2002's coming lesson three days after today
        long start = LocalDate.now().plusDays(3).atTime(20, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(start, (long) calendar.events.get(0).getAsLong(CalendarContract.Events.DTSTART));
    }

    @Test
    public void withPermissionANewDayWritesTheLessonsWithoutAsking() {
        calendarPermission(true);
        start(LocalDate.now().minusDays(1).toString());
        assertTrue(revisit() instanceof MainActivity);
        assertEquals(LESSONS, events());
        assertEquals(LocalDate.now().toString(), lastSync());
    }

    @Test
    public void withoutPermissionANewDayAsksOnceAndARefusalWritesNothing() {
        start(LocalDate.now().minusDays(1).toString());
        Activity remind = revisit();
        assertTrue(remind instanceof RemindDialogActivity);
        click(remind.findViewById(R.id.tvQuit));
        assertTrue(app.follow(Duration.ZERO) instanceof MainActivity);
        assertTrue(revisit() instanceof MainActivity);
        assertEquals(Collections.emptyList(), events());
        assertEquals(LocalDate.now().toString(), lastSync());
    }
}
