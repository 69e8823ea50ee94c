package com.zenlavik.bdw.tools;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON (de)serialization of beans for the caches and request fields.
 */
public class EntitySerializer {

    private static final Gson GSON = new Gson();

    public static String serializerEntity(Object entity) {
        return GSON.toJson(entity);
    }

    public static String serializerList(List<?> list) {
        return GSON.toJson(list);
    }

    /**
     * Null or empty json gives null.
     */
    public static <T> T deserializerEntity(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> T deserializerType(String json, Type type) {
        return (T) GSON.fromJson(json, type);
    }
}
