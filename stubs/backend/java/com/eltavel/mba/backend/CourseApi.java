package com.eltavel.mba.backend;

import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: course detail, trial lessons, enrolment, play logs, marks and comments.
 */
final class CourseApi {
    private CourseApi() {
    }

    static void register(BackendServer server) {
        // 领取课程页（首页广告跳转类型5）：页面地址带上已登录用户
        server.route("v2/mobile/course/getFreInfo.htm", (request, store) -> {
            String page = Catalogue.text(store.object("home"), "freInfo");
            JsonObject data = new JsonObject();
            data.addProperty("freInfo", request.get("userId").isEmpty() ? page : page + "?userId=" + request.get("userId"));
            return Reply.ok(data);
        });
    }
}
