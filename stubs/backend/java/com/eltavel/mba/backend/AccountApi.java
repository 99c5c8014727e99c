package com.eltavel.mba.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;

/**
 * Part of the backend stand-in: the app info and update check, SMS codes, phone log-in or sign-up, user info.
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
            JsonObject codes = store.object("smsCodes");
            if (!codes.has(phone) || !codes.get(phone).getAsString().equals(request.get("code"))) {
                return Reply.fail("验证码错误");
            }
            codes.remove(phone);
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                user = newUser(store, phone);
            }
            return Reply.ok(user);
        });

        // 按手机号取用户信息
        server.route("v1/mobile/sys_user/getinfo.htm", (request, store) -> {
            JsonObject user = store.find("users", "phone", request.get("phone"));
            return user == null ? Reply.fail("用户不存在") : Reply.ok(user);
        });
    }

    /** The "me" tab's user info: the profile, the invitation, and whether free listening (freeEndDate) is still running. */
    private static JsonObject mine(Store store, JsonObject user) {
        JsonObject info = user.deepCopy();
        String invitation = Catalogue.text(store.object("appInfo"), "shareUrl") + "?isApp=1&userId=" + Catalogue.text(user, "userId");
        String end = Catalogue.text(user, "freeEndDate");
        info.remove("freeEndDate");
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
