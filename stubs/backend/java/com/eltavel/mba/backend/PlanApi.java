package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static com.eltavel.mba.backend.Catalogue.text;

/**
 * Part of the backend stand-in: the training camp, the placement test, study plans and cards, the member centre and plan orders.
 * A user's plan (userPlans) names its plan, start date, the works done and the days studied.
 */
final class PlanApi {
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
                plan = store.find("plans", "planId", text(userPlan, "planId"));
            } else {
                JsonObject camp = null;
                for (JsonObject course : Catalogue.enrolled(store, userId)) {
                    camp = camp == null && course.has("planId") ? course : camp;
                }
                state = camp == null ? "0" : "1";
                plan = camp == null ? store.list("plans").get(0).getAsJsonObject() : store.find("plans", "planId", text(camp, "planId"));
            }
            int total = Catalogue.number(plan, "planTotalDay");
            int day = userPlan == null ? 1
                    : (int) Math.max(1, Math.min(total, ChronoUnit.DAYS.between(LocalDate.parse(text(userPlan, "startDate")), LocalDate.now()) + 1));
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
            data.addProperty("planTotalDay", String.valueOf(total));
            int works = 0;
            int done = 0;
            int[] today = new int[4];
            for (JsonElement row : plan.getAsJsonArray("days")) {
                boolean current = Catalogue.number(row.getAsJsonObject(), "day") == day;
                for (JsonElement work : row.getAsJsonObject().getAsJsonArray("works")) {
                    works++;
                    done += userPlan != null && userPlan.getAsJsonArray("doneWorks").contains(work.getAsJsonObject().get("workId")) ? 1 : 0;
                    int subject = Catalogue.number(work.getAsJsonObject(), "subjectId");
                    today[subject - 1] += current ? 1 : 0;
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
            JsonObject userPlan = userPlan(store, request.get("userId"));
            JsonObject data = new JsonObject();
            data.addProperty("groupId", text(userPlan, "groupId"));
            return Reply.ok(data);
        });
    }

    static JsonObject userPlan(Store store, String userId) {
        return userId.isEmpty() ? null : store.find("userPlans", "userId", userId);
    }
}
