package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;

/**
 * Part of the backend stand-in: the app info and update check, SMS codes, phone log-in or sign-up, user info,
 * WeChat log-in and phone binding, profile and avatar, intended school, feedback.
 */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(BackendServer server) {
        // 版本信息、分享文案、开屏广告（有 advertShowDate 时才带）
        server.route("v2/mobile/home/getAppInfo.htm", (request, store) -> {
            JsonObject info = store.object("appInfo").deepCopy();
            if (info.has("advertShowDate")) {
                info.add("advertShowDate", Catalogue.images(server, info.getAsJsonObject("advertShowDate"), "advImg"));
            }
            return Reply.ok(info);
        });

        // “我的”页的用户信息
        server.route("v2/mobile/user/getUserInfo", (request, store) -> {
            JsonObject user = store.find("users", "userId", request.get("userId"));
            return user == null ? Reply.fail("用户不存在") : Reply.ok(mine(store, user));
        });

        // 发送验证码：params 是 AES 加密的 {"phone","type"}，sign = MD5(params + 盐)
        server.route("v1/mobile/sys_user/get_validate_code.htm", (request, store) -> {
            String params = request.get("params");
            if (!Crypto.md5(params + Crypto.SIGN_SALT).equals(request.get("sign"))) {
                return Reply.fail("签名错误");
            }
            JsonObject decoded = new JsonParser().parse(Crypto.aesDecrypt(params)).getAsJsonObject();
            String phone = decoded.has("phone") ? decoded.get("phone").getAsString() : "";
            if (phone.isEmpty()) {
                return Reply.fail("请输入手机号");
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            store.object("smsCodes").addProperty(phone, code);
            server.log("SMS code for " + phone + ": " + code);
            return Reply.ok("验证码已发送");
        });

        // 手机号登录，首次登录即注册；验证码用过即失效
        server.route("v1/mobile/sys_user/reg.htm", (request, store) -> {
            String phone = request.get("phone");
            if (!useCode(store, phone, request.get("code"))) {
                return Reply.fail("验证码错误");
            }
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                user = newUser(store, phone);
            }
            return Reply.ok(profile(store, user));
        });

        // 按手机号取用户信息
        server.route("v1/mobile/sys_user/getinfo.htm", (request, store) -> {
            JsonObject user = store.find("users", "phone", request.get("phone"));
            return user == null ? Reply.fail("用户不存在") : Reply.ok(profile(store, user));
        });

        // 登录页的横幅图
        server.route("v2/mobile/user/getLoginUi", (request, store) -> Reply.ok(Catalogue.images(server, store.object("loginUi"), "loginUrl")));

        // 微信登录：按 unionId 找账号，首次即建一个未绑手机的账号；没绑手机时回 thirdId 去绑定
        server.route("v1/mobile/sys_user/wechat_login.htm", (request, store) -> {
            String unionId = request.get("unionId");
            if (unionId.isEmpty()) {
                return Reply.fail("微信授权失败");
            }
            JsonObject user = store.find("users", "unionId", unionId);
            if (user == null) {
                user = newUser(store, "");
                user.addProperty("nickName", request.get("nickName"));
                user.addProperty("headPic", request.get("headPic"));
                user.addProperty("unionId", unionId);
                user.addProperty("openId", request.get("openId"));
            }
            JsonObject data = new JsonObject();
            boolean bound = !user.get("phone").getAsString().isEmpty();
            data.addProperty("isBindPhone", bound ? "1" : "0");
            data.addProperty("thirdId", unionId);
            if (bound) {
                data.add("userInfo", profile(store, user));
            }
            return Reply.ok(data);
        });

        // 微信账号绑定手机号；手机号已有账号时把微信并到那个账号上
        server.route("v1/mobile/sys_user/bind_phone.htm", (request, store) -> {
            String phone = request.get("phone");
            JsonObject third = store.find("users", "unionId", request.get("thirdId"));
            if (third == null) {
                return Reply.fail("微信账号不存在");
            }
            if (!useCode(store, phone, request.get("code"))) {
                return Reply.fail("验证码错误");
            }
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                user = third;
                user.addProperty("phone", phone);
            } else if (user != third) {
                user.addProperty("unionId", third.get("unionId").getAsString());
                user.addProperty("openId", third.get("openId").getAsString());
                store.list("users").remove(third);
            }
            return Reply.ok(profile(store, user));
        });

        // 完善资料：只改请求里带的字段；性别只认 1 男 2 女
        server.route("v1/mobile/sys_user/finish_user_info.htm", (request, store) -> {
            JsonObject user = store.find("users", "userId", request.get("userId"));
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            for (String field : new String[]{"intentSchool", "graduateSchool", "workSchoolType", "email", "nickName"}) {
                if (request.params.get(field) != null) {
                    user.addProperty(field, request.get(field));
                }
            }
            if (request.get("userSex").matches("[12]")) {
                user.addProperty("userSex", request.get("userSex"));
            }
            return Reply.ok(profile(store, user));
        });

        // 上传头像（multipart：userId 和图片 file）
        server.route("v1/mobile/sys_user/update_head_pic.htm", (request, store) -> {
            JsonObject user = store.find("users", "userId", request.get("userId"));
            if (user == null || request.files.isEmpty()) {
                return Reply.fail(user == null ? "用户不存在" : "请选择图片");
            }
            Map.Entry<String, byte[]> file = request.files.entrySet().iterator().next();
            user.addProperty("headPic", server.url() + upload(store, "head/" + user.get("userId").getAsString() + "/" + file.getKey(), file.getValue()));
            return Reply.ok(profile(store, user));
        });

        // 绑定意向院校
        server.route("v1/mobile/sys_user/bind_school.htm", (request, store) -> {
            JsonObject user = store.find("users", "userId", request.get("userId"));
            if (user == null || request.get("schoolName").isEmpty()) {
                return Reply.refuse(0, user == null ? "用户不存在" : "请选择意向院校");
            }
            user.addProperty("intentSchool", request.get("schoolName"));
            return Reply.ok(null);
        });

        // 意见反馈：文字，可带图片（multipart）
        server.route("v2/mobile/user/add_opinion.htm", (request, store) -> {
            if (store.find("users", "userId", request.get("userId")) == null || request.get("content").isEmpty()) {
                return Reply.refuse(0, "请先登录并填写反馈内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("feedbackId", store.nextId("feedback", "feedbackId"));
            row.addProperty("userId", request.get("userId"));
            row.addProperty("content", request.get("content"));
            JsonArray images = new JsonArray();
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                images.add(upload(store, "opinion/" + row.get("feedbackId").getAsString() + "/" + file.getKey(), file.getValue()));
            }
            row.add("images", images);
            store.list("feedback").add(row);
            return Reply.ok(null);
        });
    }

    /** Checks the code issued to the phone; a code that matches is used up. */
    private static boolean useCode(Store store, String phone, String code) {
        JsonObject codes = store.object("smsCodes");
        if (!codes.has(phone) || !codes.get(phone).getAsString().equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** Keeps an uploaded file (Base64) under its path in uploads; returns the path. */
    private static String upload(Store store, String path, byte[] data) {
        store.object("uploads").addProperty(path, Base64.getEncoder().encodeToString(data));
        return "upload/" + path;
    }

    /** A user as the app's UserInfoBean reads it; goMyCourse is "1" for a user with courses. */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"userId", "phone", "userType", "nickName", "headPic", "email", "userSex",
                "graduateSchool", "intentSchool", "workSchoolType"}) {
            data.add(field, user.get(field));
        }
        data.addProperty("userType", PlanApi.memberType(store, user));
        boolean hasCourses = store.find("enrolments", "userId", user.get("userId").getAsString()) != null;
        data.addProperty("goMyCourse", hasCourses ? "1" : "0");
        return data;
    }

    /** The "me" tab's user info: the profile, the invitation, and whether free listening (freeEndDate) is still running. */
    private static JsonObject mine(Store store, JsonObject user) {
        JsonObject info = user.deepCopy();
        String invitation = Catalogue.text(store.object("appInfo"), "shareUrl") + "?isApp=1&userId=" + Catalogue.text(user, "userId");
        String end = Catalogue.text(user, "freeEndDate");
        info.remove("freeEndDate");
        info.addProperty("userType", PlanApi.memberType(store, user));
        info.addProperty("invitationTitle", Catalogue.text(store.object("appInfo"), "inviteInfo"));
        info.addProperty("invitationUrl", invitation);
        info.addProperty("isEnd", !end.isEmpty() && !LocalDate.parse(end).isBefore(LocalDate.now()) ? "1" : "0");
        info.addProperty("endDate", end);
        info.addProperty("inviteUrl", invitation);
        return info;
    }

    static JsonObject newUser(Store store, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", store.nextId("users", "userId"));
        user.addProperty("phone", phone);
        user.addProperty("userType", "1");
        user.addProperty("nickName", "学员" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("headPic", "");
        user.addProperty("email", "");
        user.addProperty("userSex", "");
        user.addProperty("graduateSchool", "");
        user.addProperty("intentSchool", "");
        user.addProperty("workSchoolType", "");
        store.list("users").add(user);
        return user;
    }
}
