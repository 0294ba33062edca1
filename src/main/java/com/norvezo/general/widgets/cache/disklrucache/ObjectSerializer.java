/*
 * Writes a value as UTF-8 JSON with Gson, and reads a JSON array back into a list of a given
 * element class.
 */
package com.norvezo.general.widgets.cache.disklrucache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Cache values are stored as JSON text.
 */
public class ObjectSerializer {
    private static final Gson GSON = new Gson();

    public static boolean serialize(OutputStream outputStream, Object value) {
        // Closing the writer flushes what Gson wrote and also closes the caller's stream.
        try (Writer writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)) {
            GSON.toJson(value, writer);
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static <D> List<D> deserializeList(String json, Class<D> type) {
        // The list type is built at runtime so that Gson creates elements of the given class
        // rather than maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
