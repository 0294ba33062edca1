/*
 * Keeps strings, lists and single objects as JSON in the private SharedPreferences file
 * "default_sp", using Gson to convert them. putObject and getObject use the class's fully
 * qualified name as the key, so each class holds one stored object. Lists and plain strings use a
 * key the caller chooses. Every write uses commit(), which finishes writing before it returns.
 */
package com.norvezo.general.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class PrefsStore {

    /**
     * Returns an empty list when the key is missing. A stored value that is not a JSON array makes
     * the parse or getAsJsonArray throw.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> z) {
        SharedPreferences preferences1 = context.getSharedPreferences("default_sp", Context.MODE_PRIVATE);
        List<T> ret = new ArrayList<>();
        String jsonstr = preferences1.getString(key, null);

        if (jsonstr == null) {
            return ret;
        }

        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(jsonstr).getAsJsonArray();

        // Each array element is converted to z on its own, so the list keeps the stored order.
        for (JsonElement ele:array) {
            T t = gson.fromJson(ele, z);
            ret.add(t);
        }

        return ret;
    }

    /**
     * For example, getKey(String.class) gives "java.lang.String".
     */
    public static String getKey(Class<?> z) {
        return z.getName();
    }

    public static <T> T getObject(Context context, Class<T> z) {
        String retJson = getString2(context, getKey(z), null);

        // A missing key, where the default is null, and an empty stored string both give null. So
        // does a value Gson cannot convert.
        if (TextUtils.isEmpty(retJson)) {
            return null;
        }

        T t;

        try {
            t = new Gson().fromJson(retJson, z);
        } catch (Exception e) {
            return null;
        }

        return t;
    }

    public static String getString2(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("default_sp", Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, defaultValue);

        return value;
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("default_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit() blocks until the change is written, so a read right after this call sees the
        // new value.
        editor.commit();
    }

    public static void putObject(Context context, Object object) {
        String jsonString = new Gson().toJson(object);
        putString(context, getKey(object.getClass()), jsonString);
    }

    public static <T> void putList(Context context, String key, List<T> list) {
        // A null list writes nothing and leaves any earlier value under the key as it was.
        if (list == null || list.size() < 0) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("default_sp", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Writes one JSON array, which getList reads back element by element.
        String str = gson.toJson(list);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, str);
        editor.commit();
    }
}
