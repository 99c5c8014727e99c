package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in: messages, teachers and appointments, customer service.
 * A message with an empty userId goes to everyone. An appointment is "1" ongoing, "2" to be rated or "3" ended;
 * one booked in the app has an order and counts only once that order is paid (orderStatus "2").
 */
final class MessageApi {

    private MessageApi() {
    }

    static void register(BackendServer server) {
        // 消息中心：每个消息类型一行，带该类型最新一条消息
        server.route("v2/mobile/activity/getMessageList.htm", (request, store) -> {
            if (store.find("users", "userId", request.get("userId")) == null) {
                return Reply.fail("请先登录");
            }
            JsonArray data = new JsonArray();
            for (JsonElement element : store.list("messageTypes")) {
                JsonObject type = element.getAsJsonObject();
                List<JsonObject> messages = messages(store, request.get("userId"), type.get("msgType").getAsString());
                JsonObject row = new JsonObject();
                row.add("msgType", type.get("msgType"));
                row.add("msgTitle", type.get("msgTitle"));
                row.addProperty("msgContent", messages.isEmpty() ? "" : messages.get(0).get("msgContent").getAsString());
                row.addProperty("msgDate", messages.isEmpty() ? "" : messages.get(0).get("msgDate").getAsString());
                data.add(row);
            }
            return Reply.ok(data);
        });

        // 某类消息，按页，新的在前；total 是页数
        server.route("v2/mobile/activity/getMessageInfoList.htm", (request, store) -> {
            if (store.find("users", "userId", request.get("userId")) == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> messages = messages(store, request.get("userId"), request.get("messageType"));
            JsonArray list = new JsonArray();
            for (JsonObject message : Catalogue.page(messages, request.get("page"))) {
                list.add(project(message, "msgType", "msgImg", "msgTitle", "msgDate", "msgContent", "noticeStrList",
                        "msgJumpType", "msgInfo"));
            }
            return Reply.ok(paged(list, messages.size()));
        });

        // 名师筛选项：在册老师的院校和行业
        server.route("v1/mobile/appointment/school_list.htm", (request, store) -> {
            Set<String> schools = new LinkedHashSet<>();
            Set<String> industries = new LinkedHashSet<>();
            for (JsonElement teacher : store.list("teachers")) {
                schools.add(teacher.getAsJsonObject().get("teacherSchoolName").getAsString());
                industries.add(teacher.getAsJsonObject().get("teacherIndustry").getAsString());
            }
            JsonObject data = new JsonObject();
            data.add("schoolList", strings(schools));
            data.add("industryList", strings(industries));
            return Reply.ok(data);
        });

        // 名师列表，按院校、行业筛选（空为不限），按页
        server.route("v1/mobile/appointment/teacher_list.htm", (request, store) -> {
            List<JsonObject> teachers = new ArrayList<>();
            for (JsonElement element : store.list("teachers")) {
                JsonObject teacher = element.getAsJsonObject();
                if (matches(teacher, "teacherSchoolName", request.get("schoolName"))
                        && matches(teacher, "teacherIndustry", request.get("industry"))) {
                    teachers.add(teacher);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject teacher : Catalogue.page(teachers, request.get("page"))) {
                list.add(project(teacher, "teacherId", "teacherName", "teacherHeadPic", "teacherDesc", "teacherIndustry",
                        "teacherSchoolName"));
            }
            return Reply.ok(paged(list, teachers.size()));
        });

        // 名师详情：status "1" 表示当前用户有一个已付款、未评价的预约；评价来自已结束的预约
        server.route("v1/mobile/appointment/teacher_detail.htm", (request, store) -> {
            JsonObject teacher = store.find("teachers", "teacherId", request.get("teacherId"));
            if (teacher == null) {
                return Reply.fail("老师不存在");
            }
            JsonObject data = project(teacher, "teacherName", "teacherHeadPic", "teacherPoster", "teacherDesc",
                    "teacherIndustry", "teacherSchoolName", "teacherInfo", "price");
            data.addProperty("status", "0");
            data.addProperty("appointmentDate", "");
            JsonArray comments = new JsonArray();
            for (JsonElement element : store.list("appointments")) {
                JsonObject appointment = element.getAsJsonObject();
                if (!teacher.get("teacherId").equals(appointment.get("teacherId")) || !paid(store, appointment)) {
                    continue;
                }
                String state = appointment.get("state").getAsString();
                if (!"3".equals(state) && appointment.get("userId").getAsString().equals(request.get("userId"))) {
                    data.addProperty("status", "1");
                    data.add("appointmentDate", appointment.get("appointmentDate"));
                } else if ("3".equals(state)) {
                    JsonObject user = store.find("users", "userId", appointment.get("userId").getAsString());
                    JsonObject comment = new JsonObject();
                    comment.add("headPic", user.get("headPic"));
                    comment.add("nickName", user.get("nickName"));
                    comment.add("content", appointment.get("comment"));
                    comment.add("commentDate", appointment.get("commentDate"));
                    comment.add("teacherReplyContent", appointment.get("teacherReply"));
                    comments.add(comment);
                }
            }
            data.add("commentList", comments);
            return Reply.ok(data);
        });

        // 我的预约：type 1 进行中，2 待评价，3 已结束
        server.route("v1/mobile/appointment/my_appointment_list.htm", (request, store) -> {
            if (store.find("users", "userId", request.get("userId")) == null) {
                return Reply.fail("请先登录");
            }
            JsonArray data = new JsonArray();
            for (JsonElement element : store.list("appointments")) {
                JsonObject appointment = element.getAsJsonObject();
                if (appointment.get("userId").getAsString().equals(request.get("userId"))
                        && appointment.get("state").getAsString().equals(request.get("type")) && paid(store, appointment)) {
                    JsonObject teacher = store.find("teachers", "teacherId", appointment.get("teacherId").getAsString());
                    JsonObject row = project(teacher, "teacherName", "teacherHeadPic", "teacherDesc", "teacherIndustry",
                            "teacherSchoolName");
                    row.add("appointmentId", appointment.get("appointmentId"));
                    row.add("appointmentDate", appointment.get("appointmentDate"));
                    data.add(row);
                }
            }
            return Reply.ok(data);
        });

        // 评价预约：本人已付款、未结束的预约，评价后结束
        server.route("v1/mobile/appointment/appraise_teacher.htm", (request, store) -> {
            JsonObject appointment = store.find("appointments", "appointmentId", request.get("appointmentId"));
            if (appointment == null || !appointment.get("userId").getAsString().equals(request.get("userId"))
                    || !paid(store, appointment) || "3".equals(appointment.get("state").getAsString())) {
                return Reply.fail("预约不存在或已评价");
            }
            if (request.get("content").trim().isEmpty()) {
                return Reply.fail("请输入你的评价内容");
            }
            appointment.addProperty("state", "3");
            appointment.addProperty("comment", request.get("content"));
            appointment.addProperty("commentDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            return Reply.ok(null);
        });

        // 预约老师下单：建一个待付款的订单和它的预约，付款后预约才算数
        server.route("v1/order/create_appointment_order.htm", (request, store) -> {
            JsonObject user = store.find("users", "userId", request.get("userId"));
            JsonObject teacher = store.find("teachers", "teacherId", request.get("teacherId"));
            if (user == null || teacher == null || request.get("consult").isEmpty()) {
                return Reply.fail(user == null ? "请先登录" : teacher == null ? "老师不存在" : "请输入你的问题");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            String orderSn = "AP" + System.currentTimeMillis() + store.nextId("orders", "orderId");
            JsonObject appointment = new JsonObject();
            appointment.addProperty("appointmentId", store.nextId("appointments", "appointmentId"));
            appointment.add("userId", user.get("userId"));
            appointment.add("teacherId", teacher.get("teacherId"));
            appointment.addProperty("consult", request.get("consult"));
            appointment.addProperty("userDesc", request.get("userDesc"));
            appointment.addProperty("appointmentDate", now);
            appointment.addProperty("state", "1");
            appointment.addProperty("orderSn", orderSn);
            appointment.addProperty("comment", "");
            appointment.addProperty("commentDate", "");
            appointment.addProperty("teacherReply", "");
            store.list("appointments").add(appointment);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", store.nextId("orders", "orderId"));
            order.addProperty("orderSn", orderSn);
            order.add("userId", user.get("userId"));
            order.addProperty("orderType", "appointment");
            order.add("itemObjectId", appointment.get("appointmentId"));
            order.addProperty("courseTitle", "预约" + teacher.get("teacherName").getAsString());
            order.add("courseCover", teacher.get("teacherHeadPic"));
            order.add("price", teacher.get("price"));
            order.addProperty("payType", request.get("payType"));
            order.addProperty("orderStatus", "0");
            order.addProperty("groupId", "");
            order.addProperty("createDate", now);
            store.list("orders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("orderSn", orderSn);
            data.addProperty("payUrl", "out_trade_no=" + orderSn + "&total_amount=" + teacher.get("price").getAsString());
            data.addProperty("prepayid", orderSn);
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return Reply.ok(data);
        });

        // 客服信息：按课程，没有单独客服的课程用通用客服（courseId "0"）
        server.route("v2/sys_course/customer.htm", (request, store) -> {
            JsonObject service = store.find("customerService", "courseId", request.get("courseId"));
            if (service == null) {
                service = store.find("customerService", "courseId", "0");
            }
            JsonObject data = service.deepCopy();
            data.remove("courseId");
            return Reply.ok(data);
        });
    }

    /** The user's messages of a type (their own and those to everyone), newest first. */
    private static List<JsonObject> messages(Store store, String userId, String type) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement element : store.list("messages")) {
            JsonObject message = element.getAsJsonObject();
            String to = message.get("userId").getAsString();
            if ((to.isEmpty() || to.equals(userId)) && message.get("msgType").getAsString().equals(type)) {
                messages.add(message);
            }
        }
        messages.sort((a, b) -> b.get("msgDate").getAsString().compareTo(a.get("msgDate").getAsString()));
        return messages;
    }

    /** An appointment counts once its order (if it has one) is paid. */
    private static boolean paid(Store store, JsonObject appointment) {
        String orderSn = appointment.get("orderSn").getAsString();
        JsonObject order = orderSn.isEmpty() ? null : store.find("orders", "orderSn", orderSn);
        return orderSn.isEmpty() || order != null && "2".equals(order.get("orderStatus").getAsString());
    }

    private static boolean matches(JsonObject row, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(row.get(field).getAsString());
    }

    private static JsonObject paged(JsonArray list, int count) {
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(Math.max(1, (count + Catalogue.PAGE_SIZE - 1) / Catalogue.PAGE_SIZE)));
        data.add("list", list);
        return data;
    }

    private static JsonObject project(JsonObject row, String... fields) {
        JsonObject data = new JsonObject();
        for (String field : fields) {
            data.add(field, row.get(field));
        }
        return data;
    }

    private static JsonArray strings(Set<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }
}
