package com.easefun.polyvsdk.ui;

/**
 * Stand-in for the PolyV demo module's PolyvDownloadInfo: one video download and where it belongs
 * (course, chapter, position in the outline). PolyvDownloadSQLiteHelper keeps it, with its
 * progress (percent: bytes done; total: bytes in all).
 */
public class PolyvDownloadInfo {
    String vid;
    /** Length in seconds, as a number string. */
    String duration;
    long filesize;
    int bitrate;
    String title;
    String courseType;
    String courseId;
    String courseTitle;
    String courseCover;
    String chapterId;
    String chapterTitle;
    int groupNum;
    int childNum;
    long percent;
    long total;

    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title,
                             String courseType) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.title = title;
        this.courseType = courseType;
    }

    PolyvDownloadInfo() {
    }

    public String getVid() {
        return vid;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public long getPercent() {
        return percent;
    }

    public long getTotal() {
        return total;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }
}
