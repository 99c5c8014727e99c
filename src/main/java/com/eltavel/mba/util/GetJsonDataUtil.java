/*
 * Reads a UTF-8 asset file into one string and turns it into a list of ProvinceBean with Gson; the
 * two calls are meant to be chained.
 */
package com.eltavel.mba.util;

import android.content.Context;

import com.eltavel.mba.model.ProvinceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 读取 assets 里的省市区 JSON 并解析
 */
public class GetJsonDataUtil {

    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped while joining lines, which JSON tolerates.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException, returns whatever was read before the failure.
        return builder.toString();
    }

    public static List<ProvinceBean> parseData(String json) {
        // The TypeToken subclass keeps the generic list type so that Gson builds ProvinceBean
        // elements.
        return new Gson().fromJson(json, new TypeToken<List<ProvinceBean>>() {
        }.getType());
    }
}
