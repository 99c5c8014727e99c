/*
 * Writes and removes lesson events in a local calendar account that belongs to the app, through
 * the calendar content provider. addCalendarEvent looks the calendar up by account name and local
 * account type, creates it through the sync-adapter URI when absent, then inserts the event and a
 * reminder tied to the new event id. deleteCalendarEvent only looks the calendar up and never
 * creates it. A negative id is the shared signal that no calendar was found or created.
 */
package com.eltavel.mba.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Writes live lessons into the phone calendar (needs READ_CALENDAR and WRITE_CALENDAR). Events
 * go into the app's own local calendar, created on first use, and are found again by title.
 */
@SuppressLint("MissingPermission")
public class CalendarUtils {

    private static final String CALENDAR_NAME = "mba";
    /**
     * Used both when creating and when finding the calendar, so changing it leaves the old
     * calendar unfound and a new one is created.
     */
    private static final String CALENDAR_ACCOUNT_NAME = "mba";
    private static final String CALENDAR_DISPLAY_NAME = "MBA直播课";
    /**
     * events last an hour and remind this many minutes before the start
     */
    private static final long EVENT_DURATION = 60 * 60 * 1000L;
    private static final int REMINDER_MINUTES = 10;

    /**
     * Adds an event titled title at the given local time (month is 0-based, as in Calendar).
     * Returns false if it could not be written.
     */
    public static boolean addCalendarEvent(Context context, int year, int month, int day, int hour, int minute, String title) {
        // Negative when the calendar neither exists nor could be created; nothing is written then.
        long calendarId = checkAndAddCalendarAccount(context);
        if (calendarId < 0) {
            return false;
        }
        Calendar start = Calendar.getInstance();
        // Interpreted in the default time zone with a 0-based month, so month 8 is September.
        start.set(year, month, day, hour, minute, 0);
        // Set separately because set(year, …, second) keeps the current milliseconds from
        // getInstance.
        start.set(Calendar.MILLISECOND, 0);
        long startMillis = start.getTimeInMillis();

        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        // End is start plus 3,600,000 ms, so a 19:30 start ends at 20:30.
        event.put(CalendarContract.Events.DTEND, startMillis + EVENT_DURATION);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider needs a time zone on insert, and this is the same default zone the start
        // time was computed in.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        // A null URI means the provider refused the row, so no reminder is attempted.
        if (eventUri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        // The new event id is the last path segment of the returned URI, for example 57 for
        // …/events/57.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, REMINDER_MINUTES);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // True only if both rows were written; if the reminder insert fails, the event stays but
        // the call reports false.
        return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }

    /**
     * Deletes every event of the app's calendar titled title.
     */
    public static void deleteCalendarEvent(Context context, String title) {
        // Uses the lookup alone, so deleting never creates a calendar.
        long calendarId = findCalendarAccount(context);
        if (calendarId < 0 || title == null) {
            return;
        }
        // Restricted to this calendar and an exact title match, so every lesson sharing the title
        // is removed and events in other calendars are untouched.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.CALENDAR_ID + "=? AND " + CalendarContract.Events.TITLE + "=?",
                new String[]{String.valueOf(calendarId), title});
    }

    private static long checkAndAddCalendarAccount(Context context) {
        long id = findCalendarAccount(context);
        return id >= 0 ? id : addCalendarAccount(context);
    }

    private static long findCalendarAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{CALENDAR_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL}, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // Takes the first matching row when several calendars share the account; -1 when none
            // match.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            // Closed in finally, so the cursor is released even if reading the id throws.
            cursor.close();
        }
    }

    private static long addCalendarAccount(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF2B6FF6);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // a local calendar can only be created as its sync adapter
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        // Id parsed from the returned URI, or -1 when the insert was refused.
        return result == null ? -1 : Long.parseLong(result.getLastPathSegment());
    }
}
