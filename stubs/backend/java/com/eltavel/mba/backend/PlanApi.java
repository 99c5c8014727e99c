package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static com.eltavel.mba.backend.Catalogue.text;

/**
 * Part of the backend stand-in: the training camp, the placement test, study plans and cards, the member centre and plan orders.
 * <p>
 * A plan (plans) has days of works: a lesson (courseId, chapterTwoId of the catalogue) or exercises on a point
 * (questionTypeId) of the question bank. A user's plan (userPlans) names its plan, start date, planType ("1" custom,
 * with planMode and goalScore), the days studied and the works done before (doneWorks); a work also counts as done
 * once the user played its lesson (playLogs) or answered a question of its point on or after its day (answers).
 * A camp is bought by enrolling in a course that names a planId.
 * <p>
 * The section "camp" holds the placement test (its questions; the score picks the plan with the highest testScore
 * reached), the choices of a custom plan and the plan package of the member centre. Plan orders ("planPackage", with
 * groupType 1 starting a group and 3 joining one) and member orders ("vip") go into "orders"; a paid order has
 * orderStatus "2", a paid group order whose group is not full "6" (OrderApi's check_order_isPay settles one through join).
 * The member type comes from them: "2" paid, "4" in a group not yet full, else the user's own.
 */
final class PlanApi {
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private PlanApi() {
    }

    static void register(BackendServer server) {
        // 训练营页：planState 0 未报名（售卖页）/ 1 已报名待入营测试 / 2 按计划学习中，以及进度与当天各科任务数
        server.route("v2/mobile/plan/getPlanInfo", (request, store) -> {
            String userId = request.get("userId");
            JsonObject userPlan = userPlan(store, userId);
            JsonObject plan;
            String state;
            if (userPlan != null) {
                state = "2";
                plan = plan(store, userPlan);
            } else {
                JsonObject camp = camp(store, userId);
                state = camp == null ? "0" : "1";
                plan = camp == null ? store.list("plans").get(0).getAsJsonObject() : store.find("plans", "planId", text(camp, "planId"));
            }
            int day = day(userPlan, plan);
            JsonObject data = new JsonObject();
            data.addProperty("planState", state);
            JsonObject info = new JsonObject();
            info.addProperty("courseId", text(plan, "courseId"));
            data.add("planInfo", info);
            data.addProperty("testImg", Catalogue.image(server, text(plan, "testImg")));
            data.addProperty("testWechat", text(plan, "testWechat"));
            data.addProperty("endStudyDay", String.valueOf(Catalogue.daysToExam(store)));
            data.addProperty("totalStudyDay", String.valueOf(userPlan == null ? 0 : userPlan.getAsJsonArray("studyDays").size()));
            data.addProperty("planLastDay", String.valueOf(day));
            data.addProperty("planTotalDay", text(plan, "planTotalDay"));
            int works = 0;
            int done = 0;
            int[] today = new int[4];
            for (JsonElement row : plan.getAsJsonArray("days")) {
                int rowDay = Catalogue.number(row.getAsJsonObject(), "day");
                for (JsonElement work : row.getAsJsonObject().getAsJsonArray("works")) {
                    works++;
                    done += done(store, userPlan, work.getAsJsonObject(), rowDay) ? 1 : 0;
                    today[Catalogue.number(work.getAsJsonObject(), "subjectId") - 1] += rowDay == day ? 1 : 0;
                }
            }
            data.addProperty("planTotalWorks", String.valueOf(works));
            data.addProperty("planCompleteWorks", String.valueOf(done));
            JsonArray counts = new JsonArray();
            for (int count : today) {
                JsonObject row = new JsonObject();
                row.addProperty("planCount", String.valueOf(count));
                counts.add(row);
            }
            data.add("planWorkList", counts);
            return Reply.ok(data);
        });

        // 学习计划的拼团：我所在的团
        server.route("v1/course_plan/get_course_status.htm", (request, store) -> {
            JsonObject data = new JsonObject();
            data.addProperty("groupId", groupOf(store, request.get("userId")));
            return Reply.ok(data);
        });

        // 入学测试的试题：选择题一题一项，英语一篇文章一项
        server.route("v2/question/getPlanQuestionList.htm", (request, store) -> {
            JsonObject test = store.object("camp").getAsJsonObject("placementTest");
            if (!text(test, "historyId").equals(request.get("historyId"))) {
                return Reply.fail("试卷不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : test.getAsJsonArray("questions")) {
                JsonObject question = store.find("questions", "questionId", id.getAsString());
                list.add(question.has("subQuestions") ? QuestionApi.collectPassage(store, question, request.get("userId"))
                        : QuestionApi.choice(store, question, request.get("userId")));
            }
            return Reply.ok(list);
        });

        // 入学测试交卷：answerInfo 为 [{questionId, questionType, optionSortCode, answerIds}]，按答案判分，按得分推荐计划
        server.route("v2/question/savePlanAnswer.htm", (request, store) -> {
            if (store.find("users", "userId", request.get("userId")) == null) {
                return Reply.fail("请先登录");
            }
            JsonArray items = new JsonArray();
            for (JsonElement element : new JsonParser().parse(request.get("answerInfo")).getAsJsonArray()) {
                JsonObject info = element.getAsJsonObject();
                JsonObject question = store.find("questions", "questionId", text(info, "questionId"));
                if (question == null) {
                    return Reply.fail("试题不存在");
                }
                if (question.has("subQuestions")) {
                    items.addAll(QuestionApi.passageItems(question, text(info, "optionSortCode"), text(info, "answerIds")));
                } else {
                    items.add(QuestionApi.item(text(question, "questionId"), "", text(info, "answerIds"), text(question, "answer")));
                }
            }
            if (items.size() == 0) {
                return Reply.fail("请先作答");
            }
            int right = Catalogue.rows(items, "result", "1").size();
            JsonObject plan = null;
            for (JsonElement row : store.list("plans")) {
                JsonObject candidate = row.getAsJsonObject();
                int needed = Catalogue.number(candidate, "testScore");
                if (needed <= right * 100 / items.size() && (plan == null || needed > Catalogue.number(plan, "testScore"))) {
                    plan = candidate;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("planId", text(plan, "planId"));
            data.addProperty("planDay", text(plan, "planTotalDay") + "天");
            data.addProperty("bannerImage", Catalogue.image(server, text(store.object("camp").getAsJsonObject("placementTest"), "bannerImage")));
            data.add("pointList", QuestionApi.points(store, items));
            return Reply.ok(data);
        });

        // 计划天数（个人背景评估）
        server.route("v2/mobile/plan/getPlanSpecification", (request, store) -> Reply.ok(specification(store, null)));

        // 更换计划：各计划天数，当前计划选中，最后一项为自定义
        server.route("v2/mobile/plan/getPlanSpecificationFix", (request, store) -> {
            JsonObject userPlan = userPlan(store, request.get("userId"));
            if (userPlan == null) {
                return Reply.fail("请先制定学习计划");
            }
            boolean custom = "1".equals(text(userPlan, "planType"));
            JsonArray list = specification(store, custom ? null : text(userPlan, "planId"));
            JsonObject own = new JsonObject();
            own.addProperty("planId", "0");
            own.addProperty("planDay", "自定义");
            own.addProperty("isSelect", custom ? "1" : "0");
            list.add(own);
            return Reply.ok(list);
        });

        // 自定义计划的四步：计划类型、学习天数、开始日期、目标分数，每步默认选第一项
        server.route("v2/mobile/plan/getPlanSpecificationCustom", (request, store) -> {
            JsonObject camp = store.object("camp");
            JsonArray days = new JsonArray();
            for (JsonElement row : store.list("plans")) {
                days.add(choice(text(row.getAsJsonObject(), "planTotalDay") + "天", text(row.getAsJsonObject(), "planTitle"),
                        text(row.getAsJsonObject(), "planTotalDay")));
            }
            JsonArray starts = new JsonArray();
            starts.add(choice("今天", LocalDate.now().toString(), LocalDate.now().toString()));
            starts.add(choice("明天", LocalDate.now().plusDays(1).toString(), LocalDate.now().plusDays(1).toString()));
            JsonArray sections = new JsonArray();
            sections.add(section("计划类型", "1", camp.getAsJsonArray("planTypes")));
            sections.add(section("学习天数", "2", days));
            sections.add(section("开始日期", "3", starts));
            sections.add(section("目标分数", "4", camp.getAsJsonArray("goalScores")));
            return Reply.ok(sections);
        });

        // 选定计划：planType "1" 为自定义（planMath 类型、planLogic 天数、planEnglish 开始日期、planWrite 目标分），否则按 planId
        server.route("v2/mobile/plan/choicePlan", (request, store) -> {
            String userId = request.get("userId");
            JsonObject userPlan = userPlan(store, userId);
            if (store.find("users", "userId", userId) == null) {
                return Reply.fail("请先登录");
            }
            if (userPlan == null && camp(store, userId) == null) {
                return Reply.fail("请先购买训练营");
            }
            boolean custom = "1".equals(request.get("planType"));
            JsonObject plan = custom ? store.find("plans", "planTotalDay", request.get("planLogic"))
                    : store.find("plans", "planId", request.get("planId"));
            if (plan == null) {
                return Reply.fail(custom ? "没有该天数的计划" : "请选择学习计划");
            }
            if (userPlan == null) {
                userPlan = new JsonObject();
                userPlan.addProperty("userId", userId);
                userPlan.add("studyDays", new JsonArray());
                userPlan.add("doneWorks", new JsonArray());
                store.list("userPlans").add(userPlan);
            }
            String start = LocalDate.now().toString();
            try {
                start = custom ? LocalDate.parse(request.get("planEnglish")).toString() : start;
            } catch (DateTimeParseException e) {
                // 没选开始日期：从今天开始
            }
            userPlan.addProperty("planId", text(plan, "planId"));
            userPlan.addProperty("startDate", start);
            userPlan.addProperty("planType", custom ? "1" : "0");
            userPlan.addProperty("planMode", custom ? request.get("planMath") : "");
            userPlan.addProperty("goalScore", custom ? request.get("planWrite") : "");
            return Reply.ok(null);
        });

        // 某一天的任务：按科目分组
        server.route("v2/mobile/plan/getPlanWork", (request, store) -> {
            JsonObject userPlan = userPlan(store, request.get("userId"));
            if (userPlan == null) {
                return Reply.fail("请先制定学习计划");
            }
            return Reply.ok(dayWork(store, userPlan, Catalogue.number(request.get("day"))));
        });

        // 练习卡：全计划完成度、每天的完成状态（0 未做、1 做了部分、2 完成），以及所选那天的任务
        server.route("v2/mobile/plan/getPlanRecord", (request, store) -> {
            JsonObject userPlan = userPlan(store, request.get("userId"));
            if (userPlan == null) {
                return Reply.fail("请先制定学习计划");
            }
            JsonObject plan = plan(store, userPlan);
            int day = Math.max(1, Catalogue.number(request.get("day")));
            int works = 0;
            int done = 0;
            String chosen = "";
            JsonArray cells = new JsonArray();
            for (JsonElement row : plan.getAsJsonArray("days")) {
                int rowDay = Catalogue.number(row.getAsJsonObject(), "day");
                JsonArray dayWorks = row.getAsJsonObject().getAsJsonArray("works");
                int dayDone = 0;
                for (JsonElement work : dayWorks) {
                    dayDone += done(store, userPlan, work.getAsJsonObject(), rowDay) ? 1 : 0;
                }
                works += dayWorks.size();
                done += dayDone;
                chosen = rowDay == day ? "第" + day + "天已完成 " + dayDone + "/" + dayWorks.size() + " 项任务" : chosen;
                JsonObject cell = new JsonObject();
                cell.addProperty("planDay", String.valueOf(rowDay));
                cell.addProperty("studyState", dayDone == 0 ? "0" : dayDone < dayWorks.size() ? "1" : "2");
                cells.add(cell);
            }
            JsonObject data = new JsonObject();
            data.addProperty("learnSchedule", String.valueOf(works == 0 ? 0 : done * 100 / works));
            data.addProperty("planCompeleteState", chosen);
            data.add("studyInfo", cells);
            data.add("planWork", dayWork(store, userPlan, day));
            return Reply.ok(data);
        });

        // 计划里的练习：考点（chapterTwoId）的题，testType 2 为题库练习、5 为历年真题；课程的练习小节出它所练考点（questionTypeId）的题
        server.route("v2/plan/get_one_chapter_question_list.htm", (request, store) -> {
            String point = request.get("chapterTwoId");
            for (JsonElement course : store.list("courses")) {
                for (JsonObject lesson : Catalogue.lessons(course.getAsJsonObject())) {
                    point = text(lesson, "chapterTwoId").equals(request.get("chapterTwoId")) ? text(lesson, "questionTypeId") : point;
                }
            }
            JsonArray list = new JsonArray();
            String bank = "5".equals(request.get("testType")) ? "1" : "2";
            for (JsonObject question : QuestionApi.select(store, point, bank)) {
                list.add(QuestionApi.choice(store, question, request.get("userId")));
            }
            JsonObject data = new JsonObject();
            data.add("questionList", list);
            return Reply.ok(data);
        });

        // 学习计划套餐：单独购买价、拼团价，以及可参加的团
        server.route("v1/mobile/sys_course/taocan_course_detail.htm", (request, store) -> {
            JsonObject data = Catalogue.images(server, planPackage(store), "courseCover", "courseDesc");
            data.remove("groupSize");
            data.remove("groupHours");
            JsonArray users = new JsonArray();
            int total = 0;
            for (JsonObject starter : openGroups(store)) {
                JsonObject user = store.find("users", "userId", text(starter, "userId"));
                JsonObject row = new JsonObject();
                row.addProperty("groupId", text(starter, "groupId"));
                row.addProperty("nickName", text(user, "nickName"));
                row.addProperty("headPic", Catalogue.image(server, text(user, "headPic")));
                row.addProperty("surpluSecond", String.valueOf(ChronoUnit.SECONDS.between(LocalDateTime.now(),
                        LocalDateTime.parse(text(starter, "createDate"), MINUTES).plusHours(Catalogue.number(planPackage(store), "groupHours")))));
                users.add(row);
                total += members(store, text(starter, "groupId")).size();
            }
            data.addProperty("userTotal", String.valueOf(total));
            data.add("userList", users);
            return Reply.ok(data);
        });

        // 学习计划下单：groupType 0 单独购买、1 开团、3 参团（groupId），待付款
        server.route("v1/order/create_package_course_order.htm", (request, store) -> {
            JsonObject user = store.find("users", "userId", request.get("userId"));
            if (user == null) {
                return Reply.fail("请先登录");
            }
            JsonObject pkg = planPackage(store);
            String groupType = request.get("groupType");
            String groupId = "1".equals(groupType) ? "PG" + store.nextId("orders", "orderId") : "3".equals(groupType) ? request.get("groupId") : "";
            if ("3".equals(groupType) && !isOpen(store, groupId)) {
                return Reply.fail("该团已满或已结束");
            }
            String price = text(pkg, "0".equals(groupType) ? "maxPirce" : "minPirce");
            return Reply.ok(order(store, user, "planPackage", price, request.get("payType"), groupId));
        });

        // 开通会员：学习计划单独购买价，待付款
        server.route("v1/order/create_vip_order.htm", (request, store) -> {
            JsonObject user = store.find("users", "userId", request.get("userId"));
            if (user == null) {
                return Reply.fail("请先登录");
            }
            return Reply.ok(order(store, user, "vip", text(planPackage(store), "maxPirce"), request.get("payType"), ""));
        });
    }

    static JsonObject userPlan(Store store, String userId) {
        return userId.isEmpty() ? null : store.find("userPlans", "userId", userId);
    }

    /** The member type the user's paid plan and member orders give: "2" paid, "4" in a group not yet full, else their own. */
    static String memberType(Store store, JsonObject user) {
        String type = text(user, "userType");
        for (JsonObject order : Catalogue.rows(store, "orders", "userId", text(user, "userId"))) {
            if ("planPackage".equals(text(order, "orderType")) || "vip".equals(text(order, "orderType"))) {
                if ("2".equals(text(order, "orderStatus"))) {
                    return "2";
                }
                type = "6".equals(text(order, "orderStatus")) ? "4" : type;
            }
        }
        return type;
    }

    /** The plan group of the user's last paid plan order ("" when none). */
    static String groupOf(Store store, String userId) {
        String groupId = "";
        for (JsonObject order : Catalogue.rows(store, "orders", "userId", userId)) {
            groupId = "planPackage".equals(text(order, "orderType")) && paid(order) ? text(order, "groupId") : groupId;
        }
        return groupId;
    }

    /** A plan group in the shape of a group buy (collages): its members, its size, the plan package as its course; null if empty. */
    static JsonObject group(Store store, String groupId) {
        JsonObject pkg = planPackage(store);
        JsonObject course = new JsonObject();
        for (String[] field : new String[][]{{"courseTitle", "courseTitle"}, {"coursePrice", "minPirce"}, {"coursePriShow", "maxPirce"},
                {"collagePrice", "minPirce"}, {"courseCover", "courseCover"}, {"courseSubtitle", "minPirceTitle"}}) {
            course.add(field[0], pkg.get(field[1]));
        }
        JsonObject group = new JsonObject();
        group.add("members", members(store, groupId));
        group.add("groupSize", pkg.get("groupSize"));
        group.add("course", course);
        return group.getAsJsonArray("members").size() == 0 ? null : group;
    }

    /** Settles a paid plan group order: "6" until its group has groupSize paid members, then every member's order "2". */
    static void join(Store store, JsonObject order) {
        order.addProperty("orderStatus", "6");
        if (members(store, text(order, "groupId")).size() >= Catalogue.number(planPackage(store), "groupSize")) {
            for (JsonObject member : Catalogue.rows(store, "orders", "groupId", text(order, "groupId"))) {
                if ("6".equals(text(member, "orderStatus"))) {
                    member.addProperty("orderStatus", "2");
                }
            }
        }
    }

    private static JsonObject plan(Store store, JsonObject userPlan) {
        return store.find("plans", "planId", text(userPlan, "planId"));
    }

    /** The camp course the user bought, or null. */
    private static JsonObject camp(Store store, String userId) {
        JsonObject camp = null;
        for (JsonObject course : Catalogue.enrolled(store, userId)) {
            camp = camp == null && course.has("planId") ? course : camp;
        }
        return camp;
    }

    /** Today's day of the plan, from its start date, within 1..planTotalDay. */
    private static int day(JsonObject userPlan, JsonObject plan) {
        int total = Catalogue.number(plan, "planTotalDay");
        return userPlan == null ? 1
                : (int) Math.max(1, Math.min(total, ChronoUnit.DAYS.between(LocalDate.parse(text(userPlan, "startDate")), LocalDate.now()) + 1));
    }

    private static boolean done(Store store, JsonObject userPlan, JsonObject work, int day) {
        if (userPlan == null) {
            return false;
        }
        if (userPlan.getAsJsonArray("doneWorks").contains(work.get("workId"))) {
            return true;
        }
        String userId = text(userPlan, "userId");
        if (!text(work, "chapterTwoId").isEmpty()) {
            for (JsonObject log : Catalogue.rows(store, "playLogs", "userId", userId)) {
                if (text(log, "chapterId").equals(text(work, "chapterTwoId"))) {
                    return true;
                }
            }
            return false;
        }
        String since = LocalDate.parse(text(userPlan, "startDate")).plusDays(day - 1).toString();
        for (JsonObject record : Catalogue.rows(store, "answers", "userId", userId)) {
            for (JsonElement item : record.getAsJsonArray("items")) {
                JsonObject question = store.find("questions", "questionId", text(item.getAsJsonObject(), "questionId"));
                if (text(record, "createTime").compareTo(since) >= 0 && text(question, "point").equals(text(work, "questionTypeId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A day's works of the user's plan as PlanStudyDataBean: one group per subject, one row per work. */
    private static JsonArray dayWork(Store store, JsonObject userPlan, int day) {
        JsonArray works = new JsonArray();
        for (JsonElement row : plan(store, userPlan).getAsJsonArray("days")) {
            works = Catalogue.number(row.getAsJsonObject(), "day") == day ? row.getAsJsonObject().getAsJsonArray("works") : works;
        }
        JsonArray groups = new JsonArray();
        for (JsonElement element : store.list("subjects")) {
            JsonObject subject = element.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject work : Catalogue.rows(works, "subjectId", text(subject, "subjectId"))) {
                String point = text(work, "questionTypeId");
                JsonObject lesson = null;
                JsonObject course = store.find("courses", "courseId", text(work, "courseId"));
                for (JsonObject candidate : Catalogue.lessons(course == null ? new JsonObject() : course)) {
                    lesson = text(candidate, "chapterTwoId").equals(text(work, "chapterTwoId")) ? candidate : lesson;
                }
                int practice = point.isEmpty() ? 0 : QuestionApi.select(store, point, "2").size();
                int past = point.isEmpty() ? 0 : QuestionApi.select(store, point, "1").size();
                JsonObject task = new JsonObject();
                task.addProperty("chapterId", point.isEmpty() ? text(work, "chapterTwoId") : point);
                task.addProperty("chapterTitle", text(work, "workTitle"));
                task.addProperty("courseId", text(work, "courseId"));
                task.addProperty("videoVid", text(lesson, "videoVid"));
                task.addProperty("videoSize", text(lesson, "videoSize"));
                task.addProperty("videoSizeInfo", lesson != null ? text(lesson, "videoSize") : (practice + past) + "道题");
                task.addProperty("testQuesNum", String.valueOf(practice));
                task.addProperty("yearQuesNum", String.valueOf(past));
                task.addProperty("learnSchedule", done(store, userPlan, work, day) ? "100" : "0");
                task.addProperty("planCategory", String.valueOf(Catalogue.number(subject, "subjectId") + 1));
                list.add(task);
            }
            if (list.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("chapterTitle", text(subject, "subjectName"));
                group.add("planList", list);
                groups.add(group);
            }
        }
        return groups;
    }

    /** The plans' lengths (PlanSpecificationBean), the given one selected. */
    private static JsonArray specification(Store store, String selected) {
        JsonArray list = new JsonArray();
        for (JsonElement row : store.list("plans")) {
            JsonObject item = new JsonObject();
            item.addProperty("planId", text(row.getAsJsonObject(), "planId"));
            item.addProperty("planDay", text(row.getAsJsonObject(), "planTotalDay") + "天");
            item.addProperty("isSelect", text(row.getAsJsonObject(), "planId").equals(selected) ? "1" : "0");
            list.add(item);
        }
        return list;
    }

    private static JsonObject choice(String count, String days, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("studyCount", count);
        item.addProperty("studyDays", days);
        item.addProperty("studyNum", value);
        return item;
    }

    /** A step of the custom plan (PlanSpecificationCustomBean): its choices, the first selected. */
    private static JsonObject section(String title, String type, JsonArray choices) {
        JsonArray list = new JsonArray();
        for (JsonElement element : choices) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("subTitle", title);
            item.addProperty("isSelect", list.size() == 0 ? "1" : "0");
            list.add(item);
        }
        JsonObject section = new JsonObject();
        section.addProperty("subTitle", title);
        section.addProperty("subType", type);
        section.add("subList", list);
        return section;
    }

    private static JsonObject planPackage(Store store) {
        return store.object("camp").getAsJsonObject("planPackage");
    }

    private static boolean paid(JsonObject order) {
        return "2".equals(text(order, "orderStatus")) || "6".equals(text(order, "orderStatus"));
    }

    /** The users of the paid orders in a plan group. */
    private static JsonArray members(Store store, String groupId) {
        JsonArray members = new JsonArray();
        for (JsonObject order : Catalogue.rows(store, "orders", "groupId", groupId)) {
            if ("planPackage".equals(text(order, "orderType")) && paid(order)) {
                members.add(text(order, "userId"));
            }
        }
        return members;
    }

    /** The first (starting) orders of the plan groups that are paid, not yet full and not past their hours. */
    private static List<JsonObject> openGroups(Store store) {
        List<JsonObject> open = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonElement element : store.list("orders")) {
            JsonObject order = element.getAsJsonObject();
            String groupId = text(order, "groupId");
            if ("planPackage".equals(text(order, "orderType")) && !groupId.isEmpty() && !seen.contains(groupId)) {
                seen.add(groupId);
                LocalDateTime end = LocalDateTime.parse(text(order, "createDate"), MINUTES).plusHours(Catalogue.number(planPackage(store), "groupHours"));
                if (paid(order) && members(store, groupId).size() < Catalogue.number(planPackage(store), "groupSize") && end.isAfter(LocalDateTime.now())) {
                    open.add(order);
                }
            }
        }
        return open;
    }

    private static boolean isOpen(Store store, String groupId) {
        for (JsonObject starter : openGroups(store)) {
            if (text(starter, "groupId").equals(groupId)) {
                return true;
            }
        }
        return false;
    }

    /** A new unpaid order of the plan package (in the shape of the other parts' orders) and what the app pays it with. */
    private static JsonObject order(Store store, JsonObject user, String type, String price, String payType, String groupId) {
        String now = LocalDateTime.now().format(MINUTES);
        String orderId = store.nextId("orders", "orderId");
        String orderSn = ("vip".equals(type) ? "VP" : "PP") + System.currentTimeMillis() + orderId;
        JsonObject pkg = planPackage(store);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderSn", orderSn);
        order.add("userId", user.get("userId"));
        order.addProperty("orderType", type);
        order.addProperty("itemObjectId", "");
        order.addProperty("courseTitle", text(pkg, "courseTitle"));
        order.addProperty("courseCover", text(pkg, "courseCover"));
        order.addProperty("price", price);
        order.addProperty("payType", payType);
        order.addProperty("orderStatus", "0");
        order.addProperty("groupId", groupId);
        order.addProperty("createDate", now);
        store.list("orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderSn", orderSn);
        data.addProperty("payUrl", "out_trade_no=" + orderSn + "&total_amount=" + price);
        data.addProperty("prepayid", orderSn);
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return data;
    }
}
