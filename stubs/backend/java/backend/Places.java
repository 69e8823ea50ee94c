/*
 * Part of the replacement of the app's backend server (see Backend).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provinces, cities and areas with the ids the app uses: its own src/main/assets/places.json
 * ([{id, name, city: [{id, name, area: [{id, name}]}]}]), read from the project root (the working
 * directory, or the folder set with -Dbackend.root). Levels: "province", "city", "area"; each
 * place is {id, name, parent_id}.
 */
public final class Places {

    private static Map<String, Map<String, JsonObject>> levels;

    private Places() {
    }

    /** The place of this level and id, or null. */
    public static JsonObject get(String level, String id) {
        return id == null ? null : load().get(level).get(id.trim());
    }

    /** Its name, "" when unknown. */
    public static String name(String level, String id) {
        return Json.str(get(level, id), "name");
    }

    /** All places of one level, in file order. */
    public static List<JsonObject> all(String level) {
        return new ArrayList<>(load().get(level).values());
    }

    private static synchronized Map<String, Map<String, JsonObject>> load() {
        if (levels != null) {
            return levels;
        }
        levels = new LinkedHashMap<>();
        for (String level : new String[]{"province", "city", "area"}) {
            levels.put(level, new LinkedHashMap<>());
        }
        try {
            String text = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.root", "."),
                    "src/main/assets/places.json")), StandardCharsets.UTF_8);
            for (JsonElement p : Json.parse(text).getAsJsonArray()) {
                JsonObject province = p.getAsJsonObject();
                put("province", province, "");
                for (JsonElement c : children(province, "city")) {
                    JsonObject city = c.getAsJsonObject();
                    put("city", city, Json.str(province, "id"));
                    for (JsonElement a : children(city, "area")) {
                        put("area", a.getAsJsonObject(), Json.str(city, "id"));
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("[backend] no places.json: " + e);
        }
        return levels;
    }

    private static JsonArray children(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static void put(String level, JsonObject place, String parentId) {
        String id = Json.str(place, "id");
        levels.get(level).put(id, Json.obj("id", id, "name", Json.str(place, "name"), "parent_id", parentId));
    }
}
