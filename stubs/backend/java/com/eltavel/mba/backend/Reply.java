package com.eltavel.mba.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the reply envelope. Every reply has the transport fields that the app's converter
 * checks (code 1 = accepted, else refused with message) and the fields its beans read (returnCode "0" = done,
 * else returnMsg says why, and data).
 */
final class Reply {
    private static final Gson GSON = new Gson();

    private Reply() {
    }

    /** Done, with data (a JsonElement, or any object Gson can write; null for none). */
    static JsonObject ok(Object data) {
        JsonObject reply = envelope(1, "success", "0", "操作成功");
        if (data != null) {
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return reply;
    }

    /** Refused by the app's own rules: accepted on the wire, returnCode "1" and the reason. */
    static JsonObject fail(String message) {
        return envelope(1, "success", "1", message);
    }

    /** Refused on the wire: the app's converter throws ApiException(code, message). */
    static JsonObject refuse(int code, String message) {
        return envelope(code, message, String.valueOf(code), message);
    }

    private static JsonObject envelope(int code, String message, String returnCode, String returnMsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.addProperty("returnCode", returnCode);
        reply.addProperty("returnMsg", returnMsg);
        return reply;
    }
}
