package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.eltavel.mba.backend.Catalogue.text;

/**
 * Part of the backend stand-in: orders and payment, group buys, joint packages, mailing addresses, coupons and redeem codes.
 * An order is created unpaid (orderStatus "0"); only the billing service marks it paid ("2"), and here only test code
 * does. check_order_isPay settles a paid order once (payDate): its coupon is spent and the user is enrolled in its
 * courses ({userId, courseId, signDate}); a group order (orderType 1 opens, 3 joins) takes its place in its group
 * instead, answering "6" until the group has GROUP_SIZE members, then every member's order is "2" and enrolled; a plan
 * group order ("planPackage" with a groupId, PlanApi) waits likewise in its plan group.
 * Group buys are rows of "collages" {groupId, courseId, members: [userId...], endTime}; a full one ends when it fills.
 * A held coupon is a row of "userCoupons" {userCouponId, userId, couponId, activityId, receiveDate, endDate,
 * useStatus "0"/"1"} of a kind in "coupons"; the app names it by its userCouponId. Joint packages are rows of
 * "packages" {packageId, packageTitle, packageContent, courseIds, reduces: [{courseNum, reducePri}]}; redeem codes
 * rows of "redeemCodes" {codeKey, bindType "1" coupon / "2" course, bindId, userId, useDate} (userId "" unused).
 */
final class OrderApi {
    /** Two make a group ("还差1人成团"). */
    static final int GROUP_SIZE = 2;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private OrderApi() {
    }

    static void register(BackendServer server) {
        // 下单页的优惠券：未用、未过期的券，订单金额达到门槛的可用
        server.route("v2/mobile/ordc/getOrdCoupoInfo", (request, store) -> {
            JsonObject course = store.find("courses", "courseId", request.get("courseId"));
            if (store.find("users", "userId", request.get("userId")) == null || course == null) {
                return Reply.fail(course == null ? "课程不存在" : "请先登录");
            }
            BigDecimal amount = price(course, request.get("orderType"));
            JsonArray canUse = new JsonArray();
            JsonArray notUse = new JsonArray();
            for (JsonObject held : Catalogue.rows(store, "userCoupons", "userId", request.get("userId"))) {
                JsonObject coupon = store.find("coupons", "couponId", text(held, "couponId"));
                if (state(held) == 0) {
                    (amount.compareTo(money(coupon, "couponLimitPrice")) >= 0 ? canUse : notUse).add(coupon(held, coupon,
                            "couponName", "endDate", "couponLimitPrice", "couponLimit", "couponPrice", "couponRange", "couponId",
                            "endDateShow", "useStatus"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("notUseList", notUse);
            data.add("canUseList", canUse);
            return Reply.ok(data);
        });

        // 下单：单买 0、开团 1、参团 3（collageId）、联报 5（packageId），金额按课程价、拼团价或联报价减去优惠券
        server.route("v2/mobile/ordc/createBmInfoV3", (request, store) -> {
            String userId = request.get("userId");
            if (store.find("users", "userId", userId) == null) {
                return Reply.fail("请先登录");
            }
            List<JsonObject> courses = new ArrayList<>();
            for (String id : request.get("courseIds").split(",")) {
                JsonObject course = store.find("courses", "courseId", id);
                if (course == null) {
                    return Reply.fail("课程不存在");
                } else if (Catalogue.enrolled(store, userId).contains(course) || Catalogue.studied(store, userId).contains(course)) {
                    return Reply.fail("您已购买《" + text(course, "courseTitle") + "》");
                } else if ("1".equals(text(course, "isShowStock")) && Catalogue.number(course, "stockCount") <= 0) {
                    return Reply.fail("课程已售罄");
                }
                courses.add(course);
            }
            JsonObject main = courses.get(0);
            String type = request.get("orderType");
            String groupId = "";
            BigDecimal amount;
            if ("0".equals(type) && courses.size() == 1) {
                amount = price(main, type);
            } else if ("1".equals(type) && courses.size() == 1 && "1".equals(text(main, "isCollage"))) {
                amount = price(main, type);
            } else if ("3".equals(type) && courses.size() == 1) {
                JsonObject group = store.find("collages", "groupId", request.get("collageId"));
                String refused = group == null || !text(group, "courseId").equals(text(main, "courseId")) ? "拼团不存在"
                        : full(group) ? "该团已满" : closed(group) ? "该拼团已结束"
                        : group.getAsJsonArray("members").contains(new JsonPrimitive(userId)) ? "您已在该团中" : null;
                if (refused != null) {
                    return Reply.fail(refused);
                }
                groupId = text(group, "groupId");
                amount = price(main, type);
            } else if ("5".equals(type)) {
                JsonObject pack = store.find("packages", "packageId", request.get("packageId"));
                if (pack == null || !inPackage(pack, courses)) {
                    return Reply.fail("联报活动不存在");
                }
                amount = packagePrice(pack, courses)[2];
            } else {
                return Reply.fail("订单类型错误");
            }
            String coupId = request.get("coupId");
            JsonObject held = null;
            if (!coupId.isEmpty() && !"0".equals(coupId)) {
                held = store.find("userCoupons", "userCouponId", coupId);
                JsonObject coupon = held == null ? null : store.find("coupons", "couponId", text(held, "couponId"));
                if (coupon == null || !userId.equals(text(held, "userId")) || state(held) != 0
                        || amount.compareTo(money(coupon, "couponLimitPrice")) < 0) {
                    return Reply.fail("优惠券不可用");
                }
                amount = amount.subtract(money(coupon, "couponPrice")).max(BigDecimal.ZERO);
            }
            List<String> titles = new ArrayList<>();
            JsonArray ids = new JsonArray();
            for (JsonObject course : courses) {
                titles.add(text(course, "courseTitle"));
                ids.add(text(course, "courseId"));
            }
            String orderId = store.nextId("orders", "orderId");
            JsonObject order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.addProperty("orderSn", "BM" + System.currentTimeMillis() + orderId);
            order.addProperty("userId", userId);
            order.addProperty("orderType", type);
            order.add("courseIds", ids);
            order.addProperty("itemObjectId", text(main, "courseId"));
            order.addProperty("courseTitle", String.join("、", titles));
            order.addProperty("courseCover", text(main, "courseCover"));
            order.addProperty("price", plain(amount));
            order.addProperty("payType", request.get("bmType"));
            order.addProperty("orderStatus", "0");
            order.addProperty("groupId", groupId);
            order.addProperty("createDate", LocalDateTime.now().format(MINUTE));
            order.addProperty("couponId", held == null ? "" : coupId);
            order.addProperty("packageId", "5".equals(type) ? request.get("packageId") : "");
            order.addProperty("payDate", "");
            order.add("address", new JsonObject());
            store.list("orders").add(order);
            JsonObject data = new JsonObject();
            data.add("orderSn", order.get("orderSn"));
            data.addProperty("payUrl", "out_trade_no=" + text(order, "orderSn") + "&total_amount=" + plain(amount));
            data.add("prepayid", order.get("orderSn"));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return Reply.ok(data);
        });

        // 支付结果：未付款的订单如实回答；付过款的订单第一次查询时结算
        server.route("v1/order/check_order_isPay.htm", (request, store) -> {
            JsonObject order = store.find("orders", "orderSn", request.get("orderSn"));
            if (order == null || !request.get("userId").equals(text(order, "userId"))) {
                return Reply.fail("订单不存在");
            } else if ("0".equals(text(order, "orderStatus"))) {
                return Reply.fail("订单未支付");
            }
            if (text(order, "payDate").isEmpty()) {
                settle(store, order);
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"orderStatus", "orderId", "groupId", "createDate", "itemObjectId"}) {
                data.add(field, order.get(field));
            }
            return Reply.ok(data);
        });

        // 拼团详情：课程、价格、成员头像和邀请分享；学习计划的团（PG…，不传 groupId 时为本人所在的团）以套餐为课程
        server.route("v1/order/get_group_detail.htm", (request, store) -> {
            String groupId = request.get("groupId").isEmpty() ? PlanApi.groupOf(store, request.get("userId")) : request.get("groupId");
            JsonObject group = groupId.startsWith("PG") ? PlanApi.group(store, groupId) : store.find("collages", "groupId", groupId);
            if (group == null) {
                return Reply.fail("拼团不存在");
            }
            JsonObject course = group.has("course") ? group.getAsJsonObject("course")
                    : store.find("courses", "courseId", text(group, "courseId"));
            int size = group.has("groupSize") ? Catalogue.number(group, "groupSize") : GROUP_SIZE;
            JsonObject data = new JsonObject();
            data.add("courseTitle", course.get("courseTitle"));
            data.add("coursePrice", course.get("coursePrice"));
            data.add("coursePri", course.get("coursePriShow"));
            data.add("courseDiscountPri", course.get("collagePrice"));
            JsonArray members = new JsonArray();
            for (JsonElement member : group.getAsJsonArray("members")) {
                JsonObject user = new JsonObject();
                user.addProperty("headPic", Catalogue.image(server, text(store.find("users", "userId", member.getAsString()), "headPic")));
                members.add(user);
            }
            data.add("groupUserList", members);
            data.addProperty("shareUrl", text(store.object("appInfo"), "shareUrl") + "?groupId=" + groupId);
            data.addProperty("shareIcon", Catalogue.image(server, text(course, "courseCover")));
            data.addProperty("shareTitle", "我在拼团《" + text(course, "courseTitle") + "》，还差"
                    + Math.max(0, size - members.size()) + "人成团");
            data.add("shareContent", course.get("courseSubtitle"));
            return Reply.ok(data);
        });

        // 联报活动：本课程在前，可一起报的课程（已拥有的除外）在后
        server.route("v2/mobile/course/getCourseUnion.htm", (request, store) -> {
            JsonObject main = store.find("courses", "courseId", request.get("courseId"));
            JsonObject pack = main == null ? null : packageOf(store, main);
            if (pack == null) {
                return Reply.fail("该课程没有联报活动");
            }
            List<JsonObject> held = Catalogue.enrolled(store, request.get("userId"));
            held.addAll(Catalogue.studied(store, request.get("userId")));
            JsonArray others = new JsonArray();
            for (JsonElement id : pack.getAsJsonArray("courseIds")) {
                JsonObject course = store.find("courses", "courseId", id.getAsString());
                if (course != main && !held.contains(course)) {
                    others.add(unionCourse(server, course));
                }
            }
            JsonArray mains = new JsonArray();
            mains.add(unionCourse(server, main));
            JsonArray lists = new JsonArray();
            lists.add(packageList(text(pack, "packageTitle"), mains));
            lists.add(packageList("可联报课程", others));
            JsonObject info = new JsonObject();
            info.add("id", pack.get("packageId"));
            info.add("packageContent", pack.get("packageContent"));
            info.add("packageList", lists);
            JsonObject data = new JsonObject();
            data.add("packageInfo", info);
            return Reply.ok(data);
        });

        // 联报价格：所选课程原价合计，按门数减免
        server.route("v2/mobile/ordc/getPackagePri.htm", (request, store) -> {
            JsonObject pack = store.find("packages", "packageId", request.get("packageId"));
            List<JsonObject> courses = new ArrayList<>();
            for (String id : request.get("courseIds").split(",")) {
                courses.add(store.find("courses", "courseId", id));
            }
            if (pack == null || !inPackage(pack, courses)) {
                return Reply.fail("联报活动不存在");
            }
            BigDecimal[] prices = packagePrice(pack, courses);
            JsonObject data = new JsonObject();
            data.addProperty("totalPri", plain(prices[0]));
            data.addProperty("truePri", plain(prices[2]));
            data.addProperty("reducePri", plain(prices[1]));
            return Reply.ok(data);
        });

        // 邮寄地址：记在本人已付款的订单上
        server.route("v2/mobile/ordc/saveOrdAddress", (request, store) -> {
            JsonObject order = store.find("orders", "orderSn", request.get("ordSn"));
            if (order == null || !request.get("userId").equals(text(order, "userId"))) {
                return Reply.fail("订单不存在");
            } else if ("0".equals(text(order, "orderStatus"))) {
                return Reply.fail("订单未支付");
            }
            JsonObject address = new JsonObject();
            for (String field : new String[]{"userName", "userPhone", "userAddress"}) {
                address.addProperty(field, request.get(field));
            }
            order.add("address", address);
            return Reply.ok(null);
        });

        // 我的订单：付过款的订单，新的在前
        server.route("v2/mobile/user/getBmInfo", (request, store) -> {
            List<JsonObject> orders = Catalogue.rows(store, "orders", "userId", request.get("userId"));
            orders.removeIf(order -> "0".equals(text(order, "orderStatus")));
            orders.sort((a, b) -> text(b, "createDate").compareTo(text(a, "createDate")));
            JsonArray data = new JsonArray();
            for (JsonObject order : orders) {
                JsonObject row = new JsonObject();
                row.addProperty("courseCover", Catalogue.image(server, text(order, "courseCover")));
                row.add("courseTitle", order.get("courseTitle"));
                row.add("createDate", order.get("createDate"));
                data.add(row);
            }
            return Reply.ok(data);
        });

        // 我的优惠券：可使用、已使用、已过期
        server.route("v2/mobile/activity/getUserCoupon.htm", (request, store) -> {
            JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray()};
            for (JsonObject held : Catalogue.rows(store, "userCoupons", "userId", request.get("userId"))) {
                JsonObject row = coupon(held, store.find("coupons", "couponId", text(held, "couponId")), "couponName", "useRang",
                        "endDate", "couponLimitPrice", "couponLimit", "couponPrice", "couponRange", "couponId", "endDateShow",
                        "useStatus", "courseTitle", "courseId");
                lists[state(held)].add(row);
            }
            JsonObject data = new JsonObject();
            data.add("unUseCoupon", lists[0]);
            data.add("useCoupon", lists[1]);
            data.add("overdueCoupon", lists[2]);
            return Reply.ok(data);
        });

        // 兑换记录
        server.route("v2/mobile/activity/getUseCodeLog.htm", (request, store) -> {
            JsonArray logs = new JsonArray();
            for (JsonObject code : Catalogue.rows(store, "redeemCodes", "userId", request.get("userId"))) {
                JsonObject log = new JsonObject();
                log.add("codeKey", code.get("codeKey"));
                log.add("useDate", code.get("useDate"));
                log.addProperty("bindName", bindName(store, code));
                log.add("bindType", code.get("bindType"));
                logs.add(log);
            }
            JsonObject data = new JsonObject();
            data.add("logRuleUrl", store.object("redeemRule").get("logRuleUrl"));
            data.add("logList", logs);
            return Reply.ok(data);
        });

        // 兑换码信息：能兑换时回兑换的东西的名字
        server.route("v2/mobile/activity/getCodeInfo.htm", (request, store) -> {
            JsonObject code = store.find("redeemCodes", "codeKey", request.get("codeKey"));
            String refused = refuseCode(store, request.get("userId"), code);
            return refused != null ? Reply.fail(refused) : Reply.ok(bindName(store, code));
        });

        // 兑换：一个码只能用一次，给课程（报名）或优惠券
        server.route("v2/mobile/activity/useCode.htm", (request, store) -> {
            String userId = request.get("userId");
            JsonObject code = store.find("redeemCodes", "codeKey", request.get("codeKey"));
            String refused = refuseCode(store, userId, code);
            if (refused != null) {
                return Reply.fail(refused);
            }
            if ("2".equals(text(code, "bindType"))) {
                JsonObject course = store.find("courses", "courseId", text(code, "bindId"));
                if (Catalogue.enrolled(store, userId).contains(course) || Catalogue.studied(store, userId).contains(course)) {
                    return Reply.fail("您已拥有该课程");
                }
                enrol(store, userId, course);
            } else {
                JsonObject coupon = store.find("coupons", "couponId", text(code, "bindId"));
                JsonObject held = new JsonObject();
                held.addProperty("userCouponId", store.nextId("userCoupons", "userCouponId"));
                held.addProperty("userId", userId);
                held.add("couponId", coupon.get("couponId"));
                held.addProperty("activityId", "");
                held.addProperty("receiveDate", LocalDate.now().toString());
                held.addProperty("endDate", LocalDate.now().plusDays(Catalogue.number(coupon, "validDays")).toString());
                held.addProperty("useStatus", "0");
                store.list("userCoupons").add(held);
            }
            code.addProperty("userId", userId);
            code.addProperty("useDate", LocalDateTime.now().format(MINUTE));
            return Reply.ok(text(code, "bindType"));
        });

        // 报名成功后的客服：课程的客服，没有单独客服的用通用客服
        server.route("v2/mobile/course/successCustomer.htm", (request, store) -> {
            JsonObject course = store.find("courses", "courseId", request.get("courseId"));
            if (course == null || !Catalogue.enrolled(store, request.get("userId")).contains(course)) {
                return Reply.fail("您还没有报名该课程");
            }
            JsonObject service = store.find("customerService", "courseId", request.get("courseId"));
            JsonObject data = (service == null ? store.find("customerService", "courseId", "0") : service).deepCopy();
            data.remove("courseId");
            return Reply.ok(data);
        });
    }

    /** Settles a paid order: spends its coupon, then enrols the user or places them in their group. */
    private static void settle(Store store, JsonObject order) {
        order.addProperty("payDate", LocalDateTime.now().format(MINUTE));
        JsonObject held = store.find("userCoupons", "userCouponId", text(order, "couponId"));
        if (held != null) {
            held.addProperty("useStatus", "1");
        }
        String type = text(order, "orderType");
        if ("planPackage".equals(type) && !text(order, "groupId").isEmpty()) {
            PlanApi.join(store, order);
            return;
        }
        if (!"1".equals(type) && !"3".equals(type)) {
            enrol(store, order);
            return;
        }
        JsonObject group = store.find("collages", "groupId", text(order, "groupId"));
        if (group == null || closed(group) || full(group)) {
            // 开团，或要参的团已满、已结束：开一个新团，24 小时内成团
            group = new JsonObject();
            group.addProperty("groupId", store.nextId("collages", "groupId"));
            group.add("courseId", order.getAsJsonArray("courseIds").get(0));
            group.add("members", new JsonArray());
            group.addProperty("endTime", LocalDateTime.now().plusDays(1).format(TIME));
            store.list("collages").add(group);
            order.add("groupId", group.get("groupId"));
        }
        group.getAsJsonArray("members").add(text(order, "userId"));
        order.addProperty("orderStatus", "6");
        if (full(group)) {
            group.addProperty("endTime", LocalDateTime.now().format(TIME));
            for (JsonObject member : Catalogue.rows(store, "orders", "groupId", text(group, "groupId"))) {
                if ("6".equals(text(member, "orderStatus"))) {
                    member.addProperty("orderStatus", "2");
                    enrol(store, member);
                }
            }
        }
    }

    private static void enrol(Store store, JsonObject order) {
        for (JsonElement id : order.has("courseIds") ? order.getAsJsonArray("courseIds") : new JsonArray()) {
            enrol(store, text(order, "userId"), store.find("courses", "courseId", id.getAsString()));
        }
    }

    /** Enrols the user in the course (once); a course that shows its stock gives one up. */
    private static void enrol(Store store, String userId, JsonObject course) {
        for (JsonObject row : Catalogue.rows(store, "enrolments", "userId", userId)) {
            if (text(row, "courseId").equals(text(course, "courseId"))) {
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.add("courseId", course.get("courseId"));
        row.addProperty("signDate", LocalDate.now().toString());
        store.list("enrolments").add(row);
        if ("1".equals(text(course, "isShowStock"))) {
            course.addProperty("stockCount", String.valueOf(Catalogue.number(course, "stockCount") - 1));
        }
    }

    private static boolean closed(JsonObject group) {
        return !LocalDateTime.parse(text(group, "endTime"), TIME).isAfter(LocalDateTime.now());
    }

    private static boolean full(JsonObject group) {
        return group.getAsJsonArray("members").size() >= GROUP_SIZE;
    }

    /** The price of the course for the order type: the group price for a group buy, else the course price. */
    private static BigDecimal price(JsonObject course, String orderType) {
        return money(course, "1".equals(orderType) || "3".equals(orderType) ? "collagePrice" : "coursePrice");
    }

    private static BigDecimal money(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    /** 0 usable, 1 used, 2 expired. */
    private static int state(JsonObject held) {
        return "1".equals(text(held, "useStatus")) ? 1 : LocalDate.parse(text(held, "endDate")).isBefore(LocalDate.now()) ? 2 : 0;
    }

    /** A held coupon as the app's coupon beans have it (the fields given), named by its userCouponId. */
    private static JsonObject coupon(JsonObject held, JsonObject coupon, String... fields) {
        JsonObject all = coupon.deepCopy();
        all.add("couponId", held.get("userCouponId"));
        all.add("endDate", held.get("endDate"));
        all.addProperty("endDateShow", "有效期至" + text(held, "endDate"));
        all.add("useStatus", held.get("useStatus"));
        all.addProperty("courseTitle", "");
        all.addProperty("courseId", "");
        JsonObject row = new JsonObject();
        for (String field : fields) {
            row.add(field, all.get(field));
        }
        return row;
    }

    private static JsonObject packageOf(Store store, JsonObject course) {
        for (JsonElement row : store.list("packages")) {
            if (row.getAsJsonObject().getAsJsonArray("courseIds").contains(course.get("courseId"))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean inPackage(JsonObject pack, List<JsonObject> courses) {
        for (JsonObject course : courses) {
            if (course == null || !pack.getAsJsonArray("courseIds").contains(course.get("courseId"))) {
                return false;
            }
        }
        return true;
    }

    /** The courses' total, the reduction for their number (the largest reduce whose courseNum they reach), what is left. */
    private static BigDecimal[] packagePrice(JsonObject pack, List<JsonObject> courses) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject course : courses) {
            total = total.add(money(course, "coursePrice"));
        }
        BigDecimal reduce = BigDecimal.ZERO;
        for (JsonElement row : pack.getAsJsonArray("reduces")) {
            if (courses.size() >= Catalogue.number(row.getAsJsonObject(), "courseNum")) {
                reduce = reduce.max(money(row.getAsJsonObject(), "reducePri"));
            }
        }
        return new BigDecimal[]{total, reduce, total.subtract(reduce).max(BigDecimal.ZERO)};
    }

    private static JsonObject unionCourse(BackendServer server, JsonObject course) {
        JsonObject row = new JsonObject();
        for (String field : Arrays.asList("courseId", "courseTitle", "totalTime", "coursePrice", "coursePriShow", "collagePrice")) {
            row.add(field, course.get(field));
        }
        row.addProperty("courseCover", Catalogue.image(server, text(course, "courseCover")));
        row.addProperty("isSelect", "0");
        return row;
    }

    private static JsonObject packageList(String title, JsonArray courses) {
        JsonObject list = new JsonObject();
        list.addProperty("title", title);
        list.add("courseList", courses);
        return list;
    }

    /** Why the user may not redeem the code, or null. */
    private static String refuseCode(Store store, String userId, JsonObject code) {
        return store.find("users", "userId", userId) == null ? "请先登录" : code == null ? "兑换码不存在"
                : !text(code, "userId").isEmpty() ? "兑换码已被使用" : null;
    }

    private static String bindName(Store store, JsonObject code) {
        return "2".equals(text(code, "bindType"))
                ? text(store.find("courses", "courseId", text(code, "bindId")), "courseTitle")
                : text(store.find("coupons", "couponId", text(code, "bindId")), "couponName");
    }
}
