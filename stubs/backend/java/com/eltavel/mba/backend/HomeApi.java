package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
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
    /** Courses on one page of a group's "more" list. */
    /** The keys of a course in the lists that show fewer than the home cards. */
    private static final String[] LIST_KEYS = {"bindId", "showType", "showCover", "showTitle", "showPrice", "showNum", "courseOldPriShow", "courseSubtitle", "showTag"};

    private HomeApi() {
    }

    static void register(BackendServer server) {
        // 首页：考研倒计时、每个标签页的课程分组（课程取自课程目录）、轮播、金刚区、近期直播、每日弹窗、两图
        server.route("v2/mobile/home/getHomeInfo", (request, store) -> Reply.ok(homeInfo(server, store)));
        // 分组的更多课程，每页 PAGE_SIZE 门；超出最后一页时为空列表
        server.route("v2/mobile/home/getMoreCourse.htm", (request, store) -> {
            List<JsonObject> courses = Catalogue.rows(store, "courses", "homeGroup", request.get("bindId"));
            JsonArray list = new JsonArray();
            for (JsonObject course : Catalogue.page(courses, request.get("page"))) {
                list.add(Catalogue.only(card(server, store, course), LIST_KEYS));
            }
            return Reply.ok(list);
        });
        // 招牌课程：专题的封面、介绍视频和课程分组
        server.route("v2/mobile/home/getTapInfo", (request, store) -> {
            JsonObject tap = first(Catalogue.rows(store.object("home").getAsJsonArray("homeTap"), "id", request.get("tapType")));
            if (tap == null) {
                return Reply.fail("专题不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("tapCover", Catalogue.image(server, text(tap, "tapCover")));
            data.addProperty("video", text(tap, "video"));
            JsonArray groups = new JsonArray();
            for (JsonElement row : tap.getAsJsonArray("groups")) {
                JsonObject group = new JsonObject();
                group.addProperty("showTitle", text(row.getAsJsonObject(), "showTitle"));
                JsonArray courses = new JsonArray();
                for (JsonElement id : row.getAsJsonObject().getAsJsonArray("courseIds")) {
                    courses.add(card(server, store, store.find("courses", "courseId", id.getAsString())));
                }
                group.add("courseInfo", courses);
                groups.add(group);
            }
            data.add("courseList", groups);
            return Reply.ok(data);
        });
        // 直播课列表：目录中的全部直播课
        server.route("v2/mobile/home/getLiveInfo", (request, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject course : Catalogue.rows(store, "courses", "courseType", "2")) {
                JsonObject live = Catalogue.only(card(server, store, course), LIST_KEYS);
                live.add("courseId", live.remove("bindId"));
                live.remove("showType");
                list.add(live);
            }
            return Reply.ok(list);
        });
        // 搜索：标题含有所输入文字的课程；没有时说明（页面对空列表不作反应）
        server.route("v2/mobile/home/searchCourse", (request, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement row : store.list("courses")) {
                JsonObject course = row.getAsJsonObject();
                if (text(course, "courseTitle").toLowerCase().contains(request.get("courseName").trim().toLowerCase())) {
                    JsonObject result = card(server, store, course);
                    result.addProperty("coursePriShow", text(course, "coursePriShow"));
                    result.addProperty("haveSecond", text(course, "haveSecond"));
                    list.add(result);
                }
            }
            return list.size() == 0 ? Reply.fail("暂无相关课程") : Reply.ok(list);
        });
        // 新人大礼包：已登录用户每个活动领一次，券记入 userCoupons
        server.route("v2/mobile/activity/newUserReceiveActivity.htm", (request, store) -> {
            String userId = request.get("userId");
            JsonObject gift = first(Catalogue.rows(store.object("home").getAsJsonArray("giftPacks"), "activityId", request.get("activityId")));
            if (store.find("users", "userId", userId) == null) {
                return Reply.fail("请先登录");
            } else if (gift == null) {
                return Reply.fail("活动不存在");
            }
            for (JsonObject row : Catalogue.rows(store, "userCoupons", "userId", userId)) {
                if (text(gift, "activityId").equals(text(row, "activityId"))) {
                    return Reply.fail("您已领取过新人大礼包");
                }
            }
            JsonArray coupons = new JsonArray();
            int total = 0;
            for (JsonElement id : gift.getAsJsonArray("couponIds")) {
                JsonObject coupon = store.find("coupons", "couponId", id.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("userCouponId", store.nextId("userCoupons", "userCouponId"));
                row.addProperty("userId", userId);
                row.addProperty("couponId", text(coupon, "couponId"));
                row.addProperty("activityId", text(gift, "activityId"));
                row.addProperty("receiveDate", LocalDate.now().toString());
                row.addProperty("endDate", LocalDate.now().plusDays(Catalogue.number(coupon, "validDays")).toString());
                row.addProperty("useStatus", "0");
                store.list("userCoupons").add(row);
                JsonObject shown = Catalogue.only(coupon, "couponName", "couponLimitPrice", "couponLimit", "couponPrice", "couponRange", "couponId", "useRang");
                shown.addProperty("endDateShow", "有效期至" + text(row, "endDate"));
                coupons.add(shown);
                total += Catalogue.number(coupon, "couponPrice");
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPri", String.valueOf(total));
            data.add("couponList", coupons);
            return Reply.ok(data);
        });
        // 旧版首页顶部：考研倒计时与联系方式
        server.route("v2/mobile/home/getHomeInfoTop", (request, store) -> {
            JsonObject data = Catalogue.only(store.object("home"), "customerPhone", "wechat", "qq", "sina");
            data.addProperty("endStudyDay", String.valueOf(Catalogue.daysToExam(store)));
            return Reply.ok(data);
        });
        // 旧版首页学习工具：目录中的微信小课
        server.route("v2/mobile/home/getHomeInfoTool", (request, store) -> {
            JsonArray tools = new JsonArray();
            for (JsonObject course : Catalogue.rows(store, "courses", "courseType", "5")) {
                tools.add(Catalogue.only(card(server, store, course), "bindId", "showCover", "showTitle", "showNum", "courseSubtitle"));
            }
            return Reply.ok(tools);
        });
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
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
        JsonArray taps = new JsonArray();
        for (JsonElement tap : home.getAsJsonArray("homeTap")) {
            taps.add(Catalogue.only(tap.getAsJsonObject(), "id", "tapTitle", "tapIcon", "tapIshot"));
        }
        data.add("homeTap", Catalogue.images(server, taps, "tapIcon"));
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
