package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in: its whole state, one JSON tree seeded from seed.json and changed by requests.
 * The server handles one request at a time on it. The seed was written on its "seedDate": every date in it
 * ("yyyy-MM-dd...") moves by the days since then, so that today's lessons are today's whatever the day.
 */
public class Store {
    private static final Pattern DATE = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})(.*)", Pattern.DOTALL);
    public final JsonObject root;

    public Store(JsonObject root) {
        this.root = root;
    }

    public static Store seeded() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            long days = ChronoUnit.DAYS.between(LocalDate.parse(root.get("seedDate").getAsString()), LocalDate.now());
            return new Store(shift(root, days).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    private static JsonElement shift(JsonElement element, long days) {
        if (element.isJsonObject()) {
            for (String key : element.getAsJsonObject().keySet()) {
                element.getAsJsonObject().add(key, shift(element.getAsJsonObject().get(key), days));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, shift(array.get(i), days));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher date = DATE.matcher(element.getAsString());
            if (date.matches()) {
                return new JsonPrimitive(LocalDate.parse(date.group(1)).plusDays(days) + date.group(2));
            }
        }
        return element;
    }

    public JsonObject object(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    public JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** Whether some text of the state is this value (a file path that the seed names, say). */
    public boolean names(String value) {
        return root.toString().contains(new JsonPrimitive(value).toString());
    }

    /** The first row of a list whose field equals value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement row : list(list)) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(field) && value != null && value.equals(object.get(field).getAsString())) {
                return object;
            }
        }
        return null;
    }

    /** A new id for a list: one more than the largest numeric id in it. */
    public String nextId(String list, String field) {
        long max = 0;
        for (JsonElement row : list(list)) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(field)) {
                try {
                    max = Math.max(max, Long.parseLong(object.get(field).getAsString()));
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers take no part
                }
            }
        }
        return String.valueOf(max + 1);
    }
}
