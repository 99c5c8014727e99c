package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.eltavel.mba.backend.Catalogue.text;

/**
 * Part of the backend stand-in: the home tab and course discovery: home info, more courses of a group, featured topics, live list, search, ads and the gift pack.
 */
final class HomeApi {
    /** The home type whose page carries banners, tiles, the live strip and the two-image strip. */
    static final String MAIN_TYPE = "11";

    private HomeApi() {
    }

    static void register(BackendServer server) {
        // 首页：考研倒计时、每个标签页的课程分组（课程取自课程目录）、轮播、金刚区、近期直播、每日弹窗、两图
        server.route("v2/mobile/home/getHomeInfo", (request, store) -> Reply.ok(homeInfo(server, store)));
    }

    private static JsonObject homeInfo(BackendServer server, Store store) {
        JsonObject home = store.object("home");
        JsonObject data = new JsonObject();
        data.addProperty("endStudyDay", String.valueOf(Catalogue.daysToExam(store)));
        for (String key : new String[]{"customerPhone", "wechat", "qq", "sina", "showTwo"}) {
            data.addProperty(key, text(home, key));
        }
        data.add("searchHot", home.get("searchHot").deepCopy());
        JsonArray types = new JsonArray();
        for (JsonElement row : home.getAsJsonArray("typeList")) {
            JsonObject type = row.getAsJsonObject().deepCopy();
            type.add("courseList", groups(server, store, text(type, "id")));
            types.add(type);
        }
        data.add("typeList", types);
        data.add("courseList", groups(server, store, MAIN_TYPE));
        data.add("topList", Catalogue.images(server, home.getAsJsonArray("topList"), "advImg"));
        data.add("hotList", Catalogue.images(server, home.getAsJsonArray("hotList"), "advImg"));
        data.add("homeTap", Catalogue.images(server, home.getAsJsonArray("homeTap"), "tapIcon"));
        data.add("appointment", upcomingLives(server, store));
        data.add("homeShowDate", Catalogue.images(server, home.getAsJsonObject("homeShowDate"), "advImg"));
        data.add("showTwoInfo", Catalogue.images(server, home.getAsJsonObject("showTwoInfo"), "oneImg", "twoImg"));
        return data;
    }

    /** The course groups of a home type, each with the catalogue's courses that sit in it. */
    private static JsonArray groups(BackendServer server, Store store, String typeId) {
        JsonArray groups = new JsonArray();
        for (JsonObject group : Catalogue.rows(store.object("home").getAsJsonArray("courseGroups"), "typeId", typeId)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"bindId", "showTitle", "showMore"}) {
                row.addProperty(key, text(group, key));
            }
            JsonArray courses = new JsonArray();
            for (JsonObject course : Catalogue.rows(store, "courses", "homeGroup", text(group, "bindId"))) {
                courses.add(card(server, store, course));
            }
            row.add("courseInfo", courses);
            groups.add(row);
        }
        return groups;
    }

    /** A course as the home cards show it. */
    static JsonObject card(BackendServer server, Store store, JsonObject course) {
        JsonObject card = new JsonObject();
        card.addProperty("bindId", text(course, "courseId"));
        card.addProperty("showType", text(course, "courseType"));
        card.addProperty("showTitle", text(course, "courseTitle"));
        card.addProperty("courseSubtitle", text(course, "courseSubtitle"));
        card.addProperty("showCover", Catalogue.image(server, text(course, "courseCover")));
        card.addProperty("showPrice", text(course, "coursePriShow"));
        card.addProperty("courseOldPriShow", text(course, "courseOldPriShow"));
        card.addProperty("showNum", Catalogue.signCount(store, course));
        card.addProperty("showTag", text(course, "showTag"));
        card.addProperty("isShowTime", text(course, "isShowTime"));
        card.addProperty("showBegin", text(course, "showDate"));
        card.addProperty("isShowStock", text(course, "isShowStock"));
        card.addProperty("stockCount", text(course, "stockCount"));
        return card;
    }

    /** Live lessons of the live courses that are on now or still to come, soonest first. */
    private static JsonArray upcomingLives(BackendServer server, Store store) {
        List<JsonObject> lives = new ArrayList<>();
        for (JsonObject course : Catalogue.rows(store, "courses", "courseType", "2")) {
            for (JsonObject lesson : Catalogue.lessons(course)) {
                String state = text(lesson, "liveState");
                if ("1".equals(state) || "2".equals(state)) {
                    JsonObject live = new JsonObject();
                    live.addProperty("courseId", text(course, "courseId"));
                    live.addProperty("courseTitle", text(course, "courseTitle"));
                    live.addProperty("chapterTitle", text(lesson, "chapterTwoTitle"));
                    live.addProperty("teacherHeadPic", Catalogue.image(server, text(course, "teacherPic")));
                    live.addProperty("coursePeople", Catalogue.signCount(store, course));
                    live.addProperty("liveStatus", state);
                    live.addProperty("liveTime", text(lesson, "liveTime").replaceAll("^\\d{4}-(\\d\\d-\\d\\d \\d\\d:\\d\\d).*", "$1"));
                    live.addProperty("courseTag", text(course, "showTag"));
                    live.addProperty("time", text(lesson, "liveTime"));
                    lives.add(live);
                }
            }
        }
        lives.sort(Comparator.comparing(live -> text(live, "time")));
        JsonArray list = new JsonArray();
        for (JsonObject live : lives) {
            live.remove("time");
            list.add(live);
        }
        return list;
    }
}
