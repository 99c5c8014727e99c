package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in: reading the shared course catalogue and what a user holds in it, for the parts
 * that project from it. Enrolments are rows {userId, courseId}; a package (show type 3) holds the courses named
 * in its packageCourses.
 */
final class Catalogue {
    /** Rows a page of the paged lists. */
    static final int PAGE_SIZE = 10;

    private Catalogue() {
    }

    static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    static int number(JsonObject object, String key) {
        return number(text(object, key));
    }

    /** The number a text holds, 0 for none. */
    static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The rows of a page (pages start at 1; a missing page is the first), PAGE_SIZE rows a page. */
    static <T> List<T> page(List<T> rows, String page) {
        int from = (Math.max(1, number(page)) - 1) * PAGE_SIZE;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size()));
    }

    /** A copy of the object with only the given keys. */
    static JsonObject only(JsonObject object, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            copy.addProperty(key, text(object, key));
        }
        return copy;
    }

    static List<JsonObject> rows(Store store, String list, String field, String value) {
        return rows(store.list(list), field, value);
    }

    /** The rows of a list whose field equals value. */
    static List<JsonObject> rows(JsonArray list, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : list) {
            if (value.equals(text(row.getAsJsonObject(), field))) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Every lesson of a course, chapter by chapter. */
    static List<JsonObject> lessons(JsonObject course) {
        List<JsonObject> lessons = new ArrayList<>();
        if (course.has("chapterList")) {
            for (JsonElement chapter : course.getAsJsonArray("chapterList")) {
                for (JsonElement lesson : chapter.getAsJsonObject().getAsJsonArray("twoLevelChapterList")) {
                    lessons.add(lesson.getAsJsonObject());
                }
            }
        }
        return lessons;
    }

    /** The course's base sign-up count plus the enrolments in it. */
    static String signCount(Store store, JsonObject course) {
        return String.valueOf(number(course, "totalSignNum") + rows(store, "enrolments", "courseId", text(course, "courseId")).size());
    }

    /** The courses the user enrolled in, in catalogue order. */
    static List<JsonObject> enrolled(Store store, String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject row : rows(store, "enrolments", "userId", userId)) {
            ids.add(text(row, "courseId"));
        }
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement course : store.list("courses")) {
            if (!userId.isEmpty() && ids.contains(text(course.getAsJsonObject(), "courseId"))) {
                courses.add(course.getAsJsonObject());
            }
        }
        return courses;
    }

    /** The enrolled courses with the member courses of enrolled packages in place of the packages. */
    static List<JsonObject> studied(Store store, String userId) {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject course : enrolled(store, userId)) {
            if (course.has("packageCourses")) {
                for (JsonElement id : course.getAsJsonArray("packageCourses")) {
                    JsonObject member = store.find("courses", "courseId", id.getAsString());
                    if (member != null && !courses.contains(member)) {
                        courses.add(member);
                    }
                }
            } else if (!courses.contains(course)) {
                courses.add(course);
            }
        }
        return courses;
    }

    /** Days from today to the exam date of the home section (0 once it has passed). */
    static long daysToExam(Store store) {
        String exam = text(store.object("home"), "examDate");
        return exam.isEmpty() ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(exam)));
    }

    /** An image path of the seed as the app fetches it: relative paths live on the stand-in's own host. */
    static String image(BackendServer server, String path) {
        return path.isEmpty() || path.contains("://") ? path : server.url() + path;
    }

    static JsonObject images(BackendServer server, JsonObject object, String... keys) {
        JsonObject copy = object.deepCopy();
        for (String key : keys) {
            copy.addProperty(key, image(server, text(object, key)));
        }
        return copy;
    }

    static JsonArray images(BackendServer server, JsonArray list, String... keys) {
        JsonArray copy = new JsonArray();
        for (JsonElement row : list) {
            copy.add(images(server, row.getAsJsonObject(), keys));
        }
        return copy;
    }
}
