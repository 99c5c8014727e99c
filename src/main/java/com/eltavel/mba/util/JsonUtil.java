/*
 * Maps a JSON string onto a new instance of the given class with Gson.
 */
package com.eltavel.mba.util;

import com.google.gson.Gson;

/**
 * JSON 工具
 */
public class JsonUtil {

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
