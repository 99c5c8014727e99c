package com.easefun.polyvsdk.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eltavel.mba.model.DownLoadListGroupBean;

import java.util.LinkedList;

/**
 * Stand-in for the PolyV demo module's PolyvDownloadSQLiteHelper, as the app adapted it: the video
 * downloads kept in SQLite, one row per vid and bitrate, with their progress. A download counts as
 * running from insert until percent reaches total, and as finished once percent == total > 0.
 * Lists come in the order the downloads were added (the screens reverse them).
 */
public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "downloadlist.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "downloadlist";

    private static PolyvDownloadSQLiteHelper instance;

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvDownloadSQLiteHelper(context.getApplicationContext());
        }
        return instance;
    }

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + "vid TEXT NOT NULL, "
                + "bitrate INTEGER NOT NULL, "
                + "duration TEXT, "
                + "filesize INTEGER, "
                + "title TEXT, "
                + "course_type TEXT, "
                + "course_id TEXT, "
                + "course_title TEXT, "
                + "course_cover TEXT, "
                + "chapter_id TEXT, "
                + "chapter_title TEXT, "
                + "group_num INTEGER, "
                + "child_num INTEGER, "
                + "percent INTEGER NOT NULL DEFAULT 0, "
                + "total INTEGER NOT NULL DEFAULT 0, "
                + "PRIMARY KEY (vid, bitrate))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the download; a second insert of the same vid and bitrate is ignored. */
    public void insert(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.vid);
        values.put("bitrate", info.bitrate);
        values.put("duration", info.duration);
        values.put("filesize", info.filesize);
        values.put("title", info.title);
        values.put("course_type", info.courseType);
        values.put("course_id", info.courseId);
        values.put("course_title", info.courseTitle);
        values.put("course_cover", info.courseCover);
        values.put("chapter_id", info.chapterId);
        values.put("chapter_title", info.chapterTitle);
        values.put("group_num", info.groupNum);
        values.put("child_num", info.childNum);
        values.put("percent", info.percent);
        values.put("total", info.total);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, "vid = ? AND bitrate = ?", keyOf(info));
    }

    /** Stores the progress, in the database and in info. */
    public void update(PolyvDownloadInfo info, long percent, long total) {
        info.percent = percent;
        info.total = total;
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        values.put("total", total);
        getWritableDatabase().update(TABLE, values, "vid = ? AND bitrate = ?", keyOf(info));
    }

    /** Whether the vid and bitrate of info are already kept. */
    public boolean isAdd(PolyvDownloadInfo info) {
        return exists("vid = ? AND bitrate = ?", keyOf(info));
    }

    /** Whether a download of the vid was added and has not finished. */
    public boolean downloadStateIng(String vid) {
        return exists("vid = ? AND (total = 0 OR percent < total)", new String[]{String.valueOf(vid)});
    }

    /** Whether a download of the vid has finished. */
    public boolean downloadStateSuccess(String vid) {
        return exists("vid = ? AND total > 0 AND percent = total", new String[]{String.valueOf(vid)});
    }

    /** One entry per course, with its number of videos. */
    public LinkedList<DownLoadListGroupBean> getDownloadFilesByGroup() {
        return queryGroups(null, null);
    }

    /** Like getDownloadFilesByGroup, for the courses whose course type is courseCategory. */
    public LinkedList<DownLoadListGroupBean> getDownloadFilesByGroupCategory(String courseCategory) {
        return queryGroups("course_type = ?", new String[]{String.valueOf(courseCategory)});
    }

    /**
     * The downloads of one entry of getDownloadFilesByGroup: the callers pass that entry's course
     * id. They come in outline order, so the videos of a chapter are next to each other.
     */
    public LinkedList<PolyvDownloadInfo> getDownloadFilesByChapterId(String courseId) {
        LinkedList<PolyvDownloadInfo> list = new LinkedList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, "course_id = ?",
                new String[]{String.valueOf(courseId)}, null, null, "group_num, child_num, rowid");
        try {
            while (cursor.moveToNext()) {
                PolyvDownloadInfo info = new PolyvDownloadInfo();
                info.vid = cursor.getString(cursor.getColumnIndexOrThrow("vid"));
                info.bitrate = cursor.getInt(cursor.getColumnIndexOrThrow("bitrate"));
                info.duration = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
                info.filesize = cursor.getLong(cursor.getColumnIndexOrThrow("filesize"));
                info.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                info.courseType = cursor.getString(cursor.getColumnIndexOrThrow("course_type"));
                info.courseId = cursor.getString(cursor.getColumnIndexOrThrow("course_id"));
                info.courseTitle = cursor.getString(cursor.getColumnIndexOrThrow("course_title"));
                info.courseCover = cursor.getString(cursor.getColumnIndexOrThrow("course_cover"));
                info.chapterId = cursor.getString(cursor.getColumnIndexOrThrow("chapter_id"));
                info.chapterTitle = cursor.getString(cursor.getColumnIndexOrThrow("chapter_title"));
                info.groupNum = cursor.getInt(cursor.getColumnIndexOrThrow("group_num"));
                info.childNum = cursor.getInt(cursor.getColumnIndexOrThrow("child_num"));
                info.percent = cursor.getLong(cursor.getColumnIndexOrThrow("percent"));
                info.total = cursor.getLong(cursor.getColumnIndexOrThrow("total"));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private LinkedList<DownLoadListGroupBean> queryGroups(String selection, String[] selectionArgs) {
        LinkedList<DownLoadListGroupBean> list = new LinkedList<>();
        String[] columns = {"course_id", "MAX(course_title)", "MAX(course_cover)", "MAX(course_type)",
                "COUNT(*)"};
        Cursor cursor = getReadableDatabase().query(TABLE, columns, selection, selectionArgs,
                "course_id", null, "MIN(rowid)");
        try {
            while (cursor.moveToNext()) {
                DownLoadListGroupBean group = new DownLoadListGroupBean();
                group.setCourseId(cursor.getString(0));
                group.setCourseTitle(cursor.getString(1));
                group.setImageurl(cursor.getString(2));
                group.setCourseCategory(cursor.getString(3));
                group.setVidCount(String.valueOf(cursor.getInt(4)));
                list.add(group);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private boolean exists(String selection, String[] selectionArgs) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"vid"}, selection, selectionArgs,
                null, null, null, "1");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private static String[] keyOf(PolyvDownloadInfo info) {
        return new String[]{String.valueOf(info.vid), String.valueOf(info.bitrate)};
    }
}
