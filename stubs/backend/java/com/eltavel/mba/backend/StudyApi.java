package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.eltavel.mba.backend.Catalogue.text;

/**
 * Part of the backend stand-in: my courses, the schedule and calendar, the study report and lesson playback.
 */
final class StudyApi {
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    /** Tag names by show type (1 and 7 are both recorded courses). */
    private static final String[] TYPE_NAMES = {"全部", "录播课", "直播课", "课程包", "训练营", "微课", "服务课"};

    private StudyApi() {
    }

    static void register(BackendServer server) {
        // 课程页：我报名的课程、三周学习日历（有课的日子带点）、按课程类型筛选的标签
        server.route("v2/mobile/course/getCourseHome", (request, store) -> {
            String userId = request.get("userId");
            JsonObject data = new JsonObject();
            JsonArray courses = new JsonArray();
            Map<String, String> tags = new LinkedHashMap<>();
            tags.put("0", "全部");
            for (JsonObject course : Catalogue.enrolled(store, userId)) {
                courses.add(myCourse(server, store, userId, course));
                String type = "7".equals(text(course, "courseType")) ? "1" : text(course, "courseType");
                tags.put(type, TYPE_NAMES[Integer.parseInt(type)]);
            }
            data.add("courseList", courses);
            data.add("studyDate", studyDates(store, userId));
            JsonArray tagList = new JsonArray();
            for (Map.Entry<String, String> tag : tags.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("type", tag.getKey());
                row.addProperty("title", tag.getValue());
                row.addProperty("isSelect", "0".equals(tag.getKey()) ? "1" : "0");
                tagList.add(row);
            }
            data.add("tagList", tagList);
            return Reply.ok(data);
        });

        // 某一天我的直播课：liveStatus 0 未开始 / 1 直播中 / 2 可看回放
        server.route("v2/mobile/course/getDayStudy", (request, store) -> {
            JsonArray list = new JsonArray();
            for (Live live : lives(store, request.get("userId"))) {
                if (live.time.startsWith(request.get("studyDate") + " ")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("courseId", text(live.course, "courseId"));
                    row.addProperty("courseTitle", text(live.course, "courseTitle"));
                    row.addProperty("chapterTitle", text(live.lesson, "chapterTwoTitle"));
                    row.addProperty("liveTime", live.time.substring(11, 16));
                    row.addProperty("liveStatus", String.valueOf(Catalogue.number(live.lesson, "liveState") - 1));
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });

        // 我还没上的直播课的时间表（写入系统日历）
        server.route("v2/mobile/course/getLiveTimetable", (request, store) -> {
            JsonArray list = new JsonArray();
            for (Live live : lives(store, request.get("userId"))) {
                if (!"3".equals(text(live.lesson, "liveState"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("time", live.time);
                    row.addProperty("chapterTitle", text(live.lesson, "chapterTwoTitle"));
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });
    }

    private static JsonObject myCourse(BackendServer server, Store store, String userId, JsonObject course) {
        String courseId = text(course, "courseId");
        Set<String> learnt = new HashSet<>();
        String last = "";
        for (JsonObject log : Catalogue.rows(store, "playLogs", "userId", userId)) {
            if (courseId.equals(text(log, "courseId"))) {
                learnt.add(text(log, "chapterId"));
                last = text(log, "playEndTime").compareTo(last) > 0 ? text(log, "playEndTime") : last;
            }
        }
        String overdue = "";
        for (JsonObject enrolment : Catalogue.rows(store, "enrolments", "userId", userId)) {
            overdue = courseId.equals(text(enrolment, "courseId")) ? text(enrolment, "endDate") : overdue;
        }
        JsonObject row = new JsonObject();
        row.addProperty("courseId", courseId);
        row.addProperty("courseType", text(course, "courseType"));
        row.addProperty("courseTitle", text(course, "courseTitle"));
        row.addProperty("courseSubtitle", text(course, "courseSubtitle"));
        row.addProperty("courseCover", Catalogue.image(server, text(course, "courseCover")));
        row.addProperty("courseTeacher", text(course, "teacherName"));
        row.addProperty("chapterNum", text(course, "chapterNum"));
        row.addProperty("learnChapterNum", String.valueOf(learnt.size()));
        row.addProperty("totalTime", text(course, "totalTime"));
        row.addProperty("lastStudyTime", last);
        row.addProperty("overdueTime", overdue);
        return row;
    }

    /** Three weeks from the Monday of last week; "今" marks today, and haveCourse the days with my live lessons. */
    private static JsonArray studyDates(Store store, String userId) {
        List<Live> lives = lives(store, userId);
        LocalDate today = LocalDate.now();
        LocalDate day = today.with(DayOfWeek.MONDAY).minusWeeks(1);
        JsonArray dates = new JsonArray();
        for (int i = 0; i < 21; i++, day = day.plusDays(1)) {
            boolean haveCourse = false;
            for (Live live : lives) {
                haveCourse |= live.time.startsWith(day + " ");
            }
            JsonObject row = new JsonObject();
            row.addProperty("date", day.toString());
            row.addProperty("weekTitle", WEEK[day.getDayOfWeek().getValue() - 1]);
            row.addProperty("weekDate", day.equals(today) ? "今" : String.valueOf(day.getDayOfMonth()));
            row.addProperty("haveCourse", haveCourse ? "1" : "0");
            dates.add(row);
        }
        return dates;
    }

    /** A live lesson of a course the user studies. */
    private static final class Live {
        final JsonObject course;
        final JsonObject lesson;
        final String time;

        Live(JsonObject course, JsonObject lesson) {
            this.course = course;
            this.lesson = lesson;
            this.time = text(lesson, "liveTime");
        }
    }

    /** The live lessons of the courses the user studies (packages opened up), by time. */
    private static List<Live> lives(Store store, String userId) {
        List<Live> lives = new ArrayList<>();
        for (JsonObject course : Catalogue.studied(store, userId)) {
            for (JsonObject lesson : Catalogue.lessons(course)) {
                if (!text(lesson, "liveState").isEmpty() && !text(lesson, "liveTime").isEmpty()) {
                    lives.add(new Live(course, lesson));
                }
            }
        }
        lives.sort(Comparator.comparing(live -> live.time));
        return lives;
    }
}
