/*
 * Part of the replacement of the app's backend server (see Backend): JSON helpers.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

/** Records are Gson JsonObjects; these helpers build and read them. */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Json() {
    }

    /** obj("a", 1, "b", "x") = {"a":1,"b":"x"}; values go through {@link #tree(Object)}. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.add(String.valueOf(keysAndValues[i]), tree(keysAndValues[i + 1]));
        }
        return o;
    }

    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    /** A JSON value for any Java value: JsonElement as is, null as JSON null, others by Gson. */
    public static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return GSON.toJsonTree(value);
    }

    public static JsonElement parse(String text) {
        return new JsonParser().parse(text);
    }

    /** The value under key as text ("" for absent or null; objects and arrays as JSON). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The value under key as a number; 0 when absent or not numeric. */
    public static int integer(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A copy of o with only the given keys; absent keys become "". */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            JsonElement e = o == null ? null : o.get(key);
            out.add(key, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
        return out;
    }
}
