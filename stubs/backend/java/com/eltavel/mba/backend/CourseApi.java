package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.eltavel.mba.backend.Catalogue.text;

/**
 * Part of the backend stand-in: course detail, trial lessons, enrolment, play logs, marks and comments.
 * A user holds a course once enrolled in it or in a package with it (Catalogue.studied); only then does the detail
 * carry the course's handouts and the video ids of lessons that are not trials. A course with a saleTime still to
 * come is not on sale; one that shows its stock (isShowStock "1") is sold out at stockCount "0", and each free
 * sign-up takes one. Open group buys are rows of "collages" {groupId, courseId, members: [userId...], endTime};
 * joint packages rows of "packages" {packageId, packageTitle, courseIds: [...]}.
 */
final class CourseApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CourseApi() {
    }

    static void register(BackendServer server) {
        // 领取课程页（首页广告跳转类型5）：页面地址带上已登录用户
        server.route("v2/mobile/course/getFreInfo.htm", (request, store) -> {
            String page = text(store.object("home"), "freInfo");
            JsonObject data = new JsonObject();
            data.addProperty("freInfo", request.get("userId").isEmpty() ? page : page + "?userId=" + request.get("userId"));
            return Reply.ok(data);
        });

        // 课程详情（录播、直播、套餐、训练营、微课、服务课）：课程信息、报名状态、目录、讲义、评论、拼团、联报、分享
        server.route("v2/mobile/course/getCourseInfo", (request, store) -> {
            JsonObject course = store.find("courses", "courseId", request.get("courseId"));
            return course == null ? Reply.fail("课程不存在") : Reply.ok(detail(server, store, course, request.get("userId")));
        });

        // 旧版课程详情
        server.route("v1/mobile/sys_course/course_detail.htm", (request, store) -> {
            JsonObject course = store.find("courses", "courseId", request.get("courseId"));
            if (course == null) {
                return Reply.fail("课程不存在");
            }
            String userId = request.get("userId");
            JsonObject info = info(server, store, course);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"courseTitle", "coursePrice", "courseCover", "chapterNum", "totalTime", "courseCategory", "signType"}) {
                data.add(key, info.get(key));
            }
            data.addProperty("isSign", holds(store, userId, course) ? "1" : "0");
            String cover = "";
            for (JsonObject lesson : Catalogue.lessons(course)) {
                cover = cover.isEmpty() && "1".equals(text(lesson, "isTest")) ? text(lesson, "videoVid") : cover;
            }
            data.addProperty("coverVideoVid", cover);
            data.add("courseDesc", info.get("imgList"));
            data.add("chapterList", chapters(store, course, userId));
            share(store, course, info, data);
            return Reply.ok(data);
        });

        // 报名免费课程
        server.route("v1/mobile/sys_course/sign_free_course.htm", (request, store) -> {
            String userId = request.get("userId");
            JsonObject course = store.find("courses", "courseId", request.get("courseId"));
            if (store.find("users", "userId", userId) == null) {
                return Reply.fail("请先登录");
            } else if (course == null) {
                return Reply.fail("课程不存在");
            } else if (holds(store, userId, course)) {
                return Reply.fail("您已报名该课程");
            } else if (price(course) > 0) {
                return Reply.fail("该课程需购买后学习");
            } else if (saleSeconds(course) > 0) {
                return Reply.fail("课程暂未开售！");
            } else if ("1".equals(text(course, "isShowStock")) && Catalogue.number(course, "stockCount") <= 0) {
                return Reply.fail("课程已售罄");
            }
            if ("1".equals(text(course, "isShowStock"))) {
                course.addProperty("stockCount", String.valueOf(Catalogue.number(course, "stockCount") - 1));
            }
            JsonObject enrolment = new JsonObject();
            enrolment.addProperty("userId", userId);
            enrolment.addProperty("courseId", text(course, "courseId"));
            enrolment.addProperty("signDate", LocalDateTime.now().toLocalDate().toString());
            store.list("enrolments").add(enrolment);
            return Reply.ok(null);
        });

        // 视频播放记录：一次播放从哪到哪（毫秒）、视频多长
        server.route("v1/mobile/sys_course/save_video_play_log.htm", (request, store) -> {
            if (store.find("users", "userId", request.get("userId")) == null) {
                return Reply.fail("请先登录");
            }
            JsonObject log = new JsonObject();
            for (String key : new String[]{"userId", "courseId", "chapterId", "playStartTime", "playEndTime", "videoLength",
                    "videoVid", "studyDay", "clientType"}) {
                log.addProperty(key, request.get(key));
            }
            store.list("playLogs").add(log);
            return Reply.ok(null);
        });

        // 课程评分问卷：课程有问卷且用户还没评过才可评
        server.route("v2/mobile/course/getMarkInfo.htm", (request, store) -> {
            JsonObject course = store.find("courses", "courseId", request.get("courseId"));
            JsonObject data = new JsonObject();
            data.addProperty("markType", text(course, "markType"));
            data.addProperty("canMark", course != null && course.has("markItems")
                    && store.find("users", "userId", request.get("userId")) != null
                    && mark(store, request.get("userId"), course) == null ? "1" : "0");
            JsonArray items = new JsonArray();
            if (course != null && course.has("markItems")) {
                for (JsonElement element : course.getAsJsonArray("markItems")) {
                    JsonObject item = element.getAsJsonObject().deepCopy();
                    item.addProperty("markScore", "0");
                    items.add(item);
                }
            }
            data.add("markInfo", items);
            return Reply.ok(data);
        });

        // 保存评分：各项类型与分数按顺序以逗号分隔
        server.route("v2/mobile/course/saveMarkInfo.htm", (request, store) -> {
            JsonObject course = store.find("courses", "courseId", request.get("courseId"));
            if (store.find("users", "userId", request.get("userId")) == null) {
                return Reply.fail("请先登录");
            } else if (course == null || !course.has("markItems")) {
                return Reply.fail("该课程没有评分问卷");
            } else if (mark(store, request.get("userId"), course) != null) {
                return Reply.fail("您已评过分");
            }
            JsonObject mark = new JsonObject();
            for (String key : new String[]{"userId", "courseId", "markType", "markInfoType", "markScore"}) {
                mark.addProperty(key, request.get(key));
            }
            mark.addProperty("markDate", LocalDateTime.now().format(TIME));
            store.list("marks").add(mark);
            return Reply.ok(null);
        });

        // 课程评论：报名后才能评论
        server.route("v1/mobile/comment/course_comment.htm", (request, store) -> {
            String userId = request.get("userId");
            JsonObject course = store.find("courses", "courseId", request.get("courseId"));
            if (store.find("users", "userId", userId) == null) {
                return Reply.fail("请先登录");
            } else if (course == null || !holds(store, userId, course)) {
                return Reply.fail("报名后才能评论");
            } else if (request.get("content").trim().isEmpty()) {
                return Reply.fail("请输入评论内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", store.nextId("comments", "commentId"));
            comment.addProperty("userId", userId);
            comment.addProperty("courseId", text(course, "courseId"));
            comment.addProperty("content", request.get("content").trim());
            comment.addProperty("commentDate", LocalDateTime.now().format(TIME));
            store.list("comments").add(comment);
            return Reply.ok(null);
        });
    }

    /** Whether the user holds the course: enrolled in it, or in a package that has it. */
    static boolean holds(Store store, String userId, JsonObject course) {
        return Catalogue.enrolled(store, userId).contains(course) || Catalogue.studied(store, userId).contains(course);
    }

    private static JsonObject detail(BackendServer server, Store store, JsonObject course, String userId) {
        String courseId = text(course, "courseId");
        JsonObject info = info(server, store, course);
        JsonObject data = new JsonObject();
        data.add("courseInfo", info);
        List<JsonObject> open = openGroups(store, courseId);
        String groupId = "";
        int people = 0;
        JsonArray users = new JsonArray();
        for (JsonObject group : open) {
            JsonArray members = group.getAsJsonArray("members");
            people += members.size();
            boolean mine = false;
            for (JsonElement member : members) {
                mine |= member.getAsString().equals(userId);
            }
            if (mine) {
                groupId = text(group, "groupId");
            } else {
                JsonObject starter = store.find("users", "userId", members.get(0).getAsString());
                JsonObject user = new JsonObject();
                user.addProperty("groupId", text(group, "groupId"));
                user.addProperty("nickName", text(starter, "nickName"));
                user.addProperty("headPic", Catalogue.image(server, text(starter, "headPic")));
                user.addProperty("surpluSecond", String.valueOf(seconds(text(group, "endTime"))));
                users.add(user);
            }
        }
        boolean holds = holds(store, userId, course);
        data.addProperty("isSign", holds ? "1" : groupId.isEmpty() ? "0" : "2");
        data.addProperty("groupId", groupId);
        data.addProperty("tuanUserCount", String.valueOf(people));
        data.add("userList", users);
        data.addProperty("isChoice", PlanApi.userPlan(store, userId) == null ? "0" : "1");
        JsonObject plan = store.find("plans", "planId", text(course, "planId"));
        data.addProperty("testImg", Catalogue.image(server, text(plan, "testImg")));
        data.addProperty("testWechat", text(plan, "testWechat"));
        data.add("chapterList", chapters(store, course, userId));
        JsonArray cards = new JsonArray();
        JsonArray files = new JsonArray();
        for (JsonObject member : members(store, course)) {
            if (member != course) {
                cards.add(info(server, store, member));
            }
            if (holds && member.has("fileList")) {
                files.addAll(Catalogue.images(server, member.getAsJsonArray("fileList"), "fileUrl"));
            }
        }
        data.add("courseCards", cards);
        data.add("fileList", files);
        data.add("newCommentList", comments(server, store, courseId, userId));
        JsonObject pack = null;
        for (JsonElement row : store.list("packages")) {
            JsonArray ids = row.getAsJsonObject().getAsJsonArray("courseIds");
            pack = pack == null && ids != null && ids.contains(course.get("courseId")) ? row.getAsJsonObject() : pack;
        }
        data.addProperty("havaPackage", pack == null ? "0" : "1");
        JsonObject packageInfo = new JsonObject();
        packageInfo.addProperty("packageTitle", text(pack, "packageTitle"));
        data.add("packageInfo", packageInfo);
        data.addProperty("bottomTitle", text(course, "bottomTitle"));
        share(store, course, info, data);
        return data;
    }

    /** The course as CourseInfoBean has it. */
    private static JsonObject info(BackendServer server, Store store, JsonObject course) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"courseId", "courseType", "courseTitle", "courseSubtitle", "courseCategory", "teacherName",
                "chapterNum", "totalTime", "showDate", "coursePrice", "coursePriShow", "collagePrice", "signType", "isCollage",
                "isNeedMail", "haveAudition", "isShowStock", "stockCount", "advertUrl", "couresDesc", "courseInfo"}) {
            info.addProperty(key, text(course, key));
        }
        // the detail screens show groupPrice as the original price (原价)
        info.addProperty("groupPrice", text(course, "courseOldPriShow"));
        info.addProperty("courseCover", Catalogue.image(server, text(course, "courseCover")));
        info.addProperty("advertImg", Catalogue.image(server, text(course, "advertImg")));
        info.addProperty("signNum", Catalogue.signCount(store, course));
        info.addProperty("totalSignNum", Catalogue.signCount(store, course));
        long sale = saleSeconds(course);
        info.addProperty("isShowTime", sale > 0 ? "1" : "0");
        info.addProperty("haveSecond", String.valueOf(sale));
        JsonArray images = new JsonArray();
        for (JsonElement image : course.getAsJsonArray("imgList")) {
            images.add(Catalogue.image(server, image.getAsString()));
        }
        info.add("imgList", images);
        info.add("showTags", course.get("showTags").deepCopy());
        if (course.has("wxAppId")) {
            // 微课在小程序中学习：courseInfo 是小程序的原始id、appId 与页面路径
            JsonObject mini = new JsonObject();
            mini.addProperty("userName", text(course, "wxUserName"));
            mini.addProperty("appId", text(course, "wxAppId"));
            mini.addProperty("userPath", text(course, "wxPath"));
            info.addProperty("courseInfo", mini.toString());
        }
        return info;
    }

    /** A package's member courses, or the course itself. */
    private static List<JsonObject> members(Store store, JsonObject course) {
        List<JsonObject> members = new ArrayList<>();
        if (course.has("packageCourses")) {
            for (JsonElement id : course.getAsJsonArray("packageCourses")) {
                members.add(store.find("courses", "courseId", id.getAsString()));
            }
        } else {
            members.add(course);
        }
        return members;
    }

    /**
     * The chapters (a package's are its members'), each lesson with the user's progress; a lesson that is neither a
     * trial nor held by the user comes without its video ids.
     */
    private static JsonArray chapters(Store store, JsonObject course, String userId) {
        JsonArray chapters = new JsonArray();
        for (JsonObject member : members(store, course)) {
            boolean holds = holds(store, userId, member);
            for (JsonElement element : member.getAsJsonArray("chapterList")) {
                JsonObject chapter = element.getAsJsonObject().deepCopy();
                for (JsonElement row : chapter.getAsJsonArray("twoLevelChapterList")) {
                    JsonObject lesson = row.getAsJsonObject();
                    if (!holds && !"1".equals(text(lesson, "isTest"))) {
                        lesson.addProperty("videoVid", "");
                        lesson.addProperty("liveVid", "");
                        lesson.addProperty("liveBackId", "");
                    }
                    String type = text(lesson, "chapterTwoType");
                    if ("3".equals(type) || "4".equals(type)) {
                        // chapter exercises keep no answers here: none done yet; their point (questionTypeId) is PlanApi's
                        lesson.remove("questionTypeId");
                        lesson.addProperty("compeleteNum", "0");
                        lesson.addProperty("totalNum", text(lesson, "testNum"));
                        lesson.addProperty("questionNum", text(lesson, "testNum") + "道习题");
                    } else {
                        int percent = -1;
                        for (JsonObject log : Catalogue.rows(store, "playLogs", "userId", userId)) {
                            int length = Catalogue.number(log, "videoLength");
                            if (text(log, "chapterId").equals(text(lesson, "chapterTwoId")) && length > 0) {
                                percent = Math.max(percent, Math.min(100, Catalogue.number(log, "playEndTime") * 100 / length));
                            }
                        }
                        lesson.addProperty("learnSchedule", percent < 0 ? "" : percent + "%");
                        lesson.addProperty("learnScheduleInfo", percent < 0 ? text(lesson, "videoSize") : "已学" + percent + "%");
                    }
                }
                chapters.add(chapter);
            }
        }
        return chapters;
    }

    /** The course's comments, newest first: the user's own as a first group when there are any, then the others'. */
    private static JsonArray comments(BackendServer server, Store store, String courseId, String userId) {
        List<JsonObject> rows = Catalogue.rows(store, "comments", "courseId", courseId);
        Collections.reverse(rows);
        JsonArray mine = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject user = store.find("users", "userId", text(row, "userId"));
            JsonObject comment = new JsonObject();
            comment.addProperty("headPic", Catalogue.image(server, text(user, "headPic")));
            comment.addProperty("nickName", text(user, "nickName"));
            for (String key : new String[]{"commentDate", "content", "replyContent", "teacherName"}) {
                comment.addProperty(key, text(row, key));
            }
            comment.addProperty("praisCount", String.valueOf(Catalogue.number(row, "praisCount")));
            comment.addProperty("isPraise", "0");
            (text(row, "userId").equals(userId) ? mine : others).add(comment);
        }
        JsonArray groups = new JsonArray();
        for (JsonArray list : mine.size() > 0 ? new JsonArray[]{mine, others} : new JsonArray[]{others}) {
            JsonObject group = new JsonObject();
            group.add("commentList", list);
            groups.add(group);
        }
        return groups;
    }

    /** The share sheet's fields: the course's title, subtitle and cover, and the app's share page for it. */
    private static void share(Store store, JsonObject course, JsonObject info, JsonObject data) {
        data.addProperty("shareTitle", text(course, "courseTitle"));
        data.addProperty("shareContent", text(course, "courseSubtitle"));
        data.addProperty("shareIcon", text(info, "courseCover"));
        data.addProperty("shareUrl", text(store.object("appInfo"), "shareUrl") + "?courseId=" + text(course, "courseId"));
    }

    /** The course's group buys still open. */
    private static List<JsonObject> openGroups(Store store, String courseId) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject group : Catalogue.rows(store, "collages", "courseId", courseId)) {
            if (seconds(text(group, "endTime")) > 0 && group.getAsJsonArray("members").size() > 0) {
                open.add(group);
            }
        }
        return open;
    }

    private static JsonObject mark(Store store, String userId, JsonObject course) {
        for (JsonObject mark : Catalogue.rows(store, "marks", "userId", userId)) {
            if (text(mark, "courseId").equals(text(course, "courseId")) && text(mark, "markType").equals(text(course, "markType"))) {
                return mark;
            }
        }
        return null;
    }

    private static double price(JsonObject course) {
        String price = text(course, "coursePrice");
        return price.isEmpty() ? 0 : Double.parseDouble(price);
    }

    /** Seconds until the course goes on sale (0 once it is). */
    private static long saleSeconds(JsonObject course) {
        return seconds(text(course, "saleTime"));
    }

    /** Seconds from now until a time of the seed ("yyyy-MM-dd HH:mm:ss"), 0 once it has passed or when there is none. */
    private static long seconds(String time) {
        return time.isEmpty() ? 0 : Math.max(0, Duration.between(LocalDateTime.now(), LocalDateTime.parse(time, TIME)).getSeconds());
    }
}
