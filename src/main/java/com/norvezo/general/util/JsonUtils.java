package com.norvezo.general.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * True when json is an object of clazz or an array of them; anything else, or text that is
     * not JSON, gives false.
     */
    public static boolean isValidJson(String json, Class<?> clazz) {
        try {
            JsonElement element = new JsonParser().parse(json);
            if (element.isJsonArray()) {
                for (JsonElement item : element.getAsJsonArray()) {
                    gson.fromJson(item, clazz);
                }
                return true;
            }
            return element.isJsonObject() && gson.fromJson(element, clazz) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
