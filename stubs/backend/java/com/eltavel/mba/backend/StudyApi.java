package com.eltavel.mba.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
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
                tags.put(type(course), TYPE_NAMES[Integer.parseInt(type(course))]);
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

        // 课程页按课程类型筛选我的课程（0 全部；录播课 1 含 7）
        server.route("v2/mobile/course/getCourseByType", (request, store) -> {
            JsonArray courses = new JsonArray();
            for (JsonObject course : Catalogue.enrolled(store, request.get("userId"))) {
                if ("0".equals(request.get("type")) || type(course).equals(request.get("type"))) {
                    courses.add(myCourse(server, store, request.get("userId"), course));
                }
            }
            return Reply.ok(courses);
        });

        // 全部课程页：我的课程类型做标签页，课程标签做筛选
        server.route("v2/mobile/course/getCourseCategoryV2.htm", (request, store) -> {
            Map<String, String> types = new LinkedHashMap<>();
            types.put("0", "全部");
            Set<String> tags = new LinkedHashSet<>();
            tags.add("全部");
            for (JsonObject course : Catalogue.enrolled(store, request.get("userId"))) {
                types.put(type(course), TYPE_NAMES[Integer.parseInt(type(course))]);
                tags(course).forEach(tag -> tags.add(tag.getAsString()));
            }
            JsonArray typeList = new JsonArray();
            for (Map.Entry<String, String> type : types.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("typeId", type.getKey());
                row.addProperty("typeTitle", type.getValue());
                typeList.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("typeList", typeList);
            data.add("tagList", new Gson().toJsonTree(tags));
            return Reply.ok(data);
        });

        // 全部课程页的一页：某类型、某标签下我报名的课程
        server.route("v2/mobile/course/getMyCourse", (request, store) -> {
            String type = request.get("courseType");
            String tag = request.get("courseTag");
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject course : Catalogue.enrolled(store, request.get("userId"))) {
                if (("0".equals(type) || type(course).equals(type))
                        && (tag.isEmpty() || "全部".equals(tag) || tags(course).contains(new JsonPrimitive(tag)))) {
                    matching.add(course);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject course : Catalogue.page(matching, request.get("page"))) {
                JsonObject row = new JsonObject();
                JsonObject mine = myCourse(server, store, request.get("userId"), course);
                for (String key : new String[]{"courseId", "courseType", "courseCover", "courseTitle", "courseTeacher", "chapterNum", "learnChapterNum"}) {
                    row.add(key, mine.get(key));
                }
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("courseList", list);
            return Reply.ok(data);
        });

        // 课程日历的一个月（monthIndex 为相对本月的偏移）：从周日排起，月初前补空格
        server.route("v2/mobile/course/getMonthStudy", (request, store) -> {
            List<Live> lives = lives(store, request.get("userId"));
            LocalDate today = LocalDate.now();
            LocalDate first = today.withDayOfMonth(1).plusMonths(Catalogue.number(request.get("monthIndex")));
            JsonArray dates = new JsonArray();
            for (int i = 0; i < first.getDayOfWeek().getValue() % 7; i++) {
                dates.add(day("", "", "0"));
            }
            for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
                boolean haveCourse = false;
                for (Live live : lives) {
                    haveCourse |= live.time.startsWith(day + " ");
                }
                dates.add(day(day.toString(), day.equals(today) ? "今" : String.valueOf(day.getDayOfMonth()), haveCourse ? "1" : "0"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("selectMonth", first.getYear() + "年" + first.getMonthValue() + "月");
            data.add("studyDate", dates);
            return Reply.ok(data);
        });

        // 学习进度：我报名的课程学了几节（分页）
        server.route("v1/mobile/sys_course/my_learn_schedule.htm", (request, store) -> {
            List<JsonObject> courses = Catalogue.enrolled(store, request.get("userId"));
            JsonArray list = new JsonArray();
            for (JsonObject course : Catalogue.page(courses, request.get("page"))) {
                JsonObject row = new JsonObject();
                row.addProperty("courseCover", Catalogue.image(server, text(course, "courseCover")));
                row.addProperty("courseTitle", text(course, "courseTitle"));
                row.addProperty("totalTime", text(course, "totalTime"));
                row.addProperty("learnSchedule", String.valueOf(learnt(store, request.get("userId"), text(course, "courseId")).size()));
                row.addProperty("chapterNum", text(course, "chapterNum"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("pageCount", String.valueOf(Math.max(1, (courses.size() + Catalogue.PAGE_SIZE - 1) / Catalogue.PAGE_SIZE)));
            data.add("myCourseList", list);
            return Reply.ok(data);
        });
    }

    /** The show type of a course as the tags group it: recorded courses (7) count as 1. */
    private static String type(JsonObject course) {
        return "7".equals(text(course, "courseType")) ? "1" : text(course, "courseType");
    }

    /** The course's tags (its showTags). */
    private static JsonArray tags(JsonObject course) {
        return course.has("showTags") ? course.getAsJsonArray("showTags") : new JsonArray();
    }

    /** A cell of the month calendar (blank cells have no date). */
    private static JsonObject day(String date, String weekDate, String haveCourse) {
        JsonObject row = new JsonObject();
        row.addProperty("date", date);
        row.addProperty("weekTitle", date.isEmpty() ? "" : WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1]);
        row.addProperty("weekDate", weekDate);
        row.addProperty("haveCourse", haveCourse);
        return row;
    }

    /** The lessons (chapter ids) of a course that the user has played. */
    private static Set<String> learnt(Store store, String userId, String courseId) {
        Set<String> learnt = new HashSet<>();
        for (JsonObject log : Catalogue.rows(store, "playLogs", "userId", userId)) {
            if (courseId.equals(text(log, "courseId"))) {
                learnt.add(text(log, "chapterId"));
            }
        }
        return learnt;
    }

    private static JsonObject myCourse(BackendServer server, Store store, String userId, JsonObject course) {
        String courseId = text(course, "courseId");
        Set<String> learnt = learnt(store, userId, courseId);
        String last = "";
        for (JsonObject log : Catalogue.rows(store, "playLogs", "userId", userId)) {
            if (courseId.equals(text(log, "courseId"))) {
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
