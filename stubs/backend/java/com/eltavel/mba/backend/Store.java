package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in: its whole state, one JSON tree seeded from seed.json and changed by requests.
 * The server handles one request at a time on it.
 */
public class Store {
    public final JsonObject root;

    public Store(JsonObject root) {
        this.root = root;
    }

    public static Store seeded() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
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
