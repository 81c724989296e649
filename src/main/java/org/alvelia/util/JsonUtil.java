/*
 * Serializes objects to JSON and back through one shared Gson instance, which Gson allows to be
 * used from several threads.
 */
package org.alvelia.util;

import com.google.gson.Gson;

import java.util.HashMap;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String hashMapToJson(HashMap map) {
        return GSON.toJson(map);
    }
}
