/*
 * Shares one Gson instance for all conversions. parseList builds the runtime type List of cls with
 * TypeToken, because List.class alone would lose the element type and give maps instead of cls
 * objects.
 */
package com.cynonor.commlib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
