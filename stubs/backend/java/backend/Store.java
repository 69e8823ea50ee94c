/*
 * Part of the replacement of the app's backend server (see Backend): the in-memory data.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * All data of the server: named tables of JSON records with auto-increment ids, and the uploaded
 * files. Everything starts empty and {@link #reset()} empties it again. Handlers run one at a
 * time (one server thread), so nothing here needs locking.
 */
public final class Store {

    private static final Map<String, Table> TABLES = new LinkedHashMap<>();
    private static final Map<String, StoredFile> FILES = new LinkedHashMap<>();

    private Store() {
    }

    /** The table with this name, made on first use; idKey is the key its ids are stored under. */
    public static Table table(String name, String idKey) {
        Table t = TABLES.get(name);
        if (t == null) {
            t = new Table(name, idKey);
            TABLES.put(name, t);
        } else if (!t.idKey.equals(idKey)) {
            throw new IllegalStateException("table " + name + " has id key " + t.idKey);
        }
        return t;
    }

    /** The table with this name if any handler made it, else null. */
    public static Table existing(String name) {
        return TABLES.get(name);
    }

    public static void reset() {
        TABLES.clear();
        FILES.clear();
    }

    public static void putFile(String key, byte[] data, String contentType) {
        FILES.put(key, new StoredFile(data, contentType));
    }

    public static StoredFile file(String key) {
        return FILES.get(key);
    }

    public static final class StoredFile {
        public final byte[] data;
        public final String contentType;

        StoredFile(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    /** Records in insertion order; ids are 1, 2, 3 ... stored as numbers under idKey. */
    public static final class Table {
        public final String name;
        public final String idKey;
        private final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        private int nextId = 1;

        Table(String name, String idKey) {
            this.name = name;
            this.idKey = idKey;
        }

        /** Gives row the next id and stores it; returns row. */
        public JsonObject insert(JsonObject row) {
            int id = nextId++;
            row.addProperty(idKey, id);
            rows.put(id, row);
            return row;
        }

        /** The record with this id (number or numeric text), or null. */
        public JsonObject get(Object id) {
            Integer key = toId(id);
            return key == null ? null : rows.get(key);
        }

        public boolean remove(Object id) {
            Integer key = toId(id);
            return key != null && rows.remove(key) != null;
        }

        public List<JsonObject> all() {
            return new ArrayList<>(rows.values());
        }

        public List<JsonObject> where(Predicate<JsonObject> filter) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows.values()) {
                if (filter.test(row)) {
                    out.add(row);
                }
            }
            return out;
        }

        /** Records whose value under key has the same text as value. */
        public List<JsonObject> where(String key, Object value) {
            String text = String.valueOf(value);
            return where(row -> Json.str(row, key).equals(text));
        }

        public JsonObject first(String key, Object value) {
            List<JsonObject> found = where(key, value);
            return found.isEmpty() ? null : found.get(0);
        }

        public void removeWhere(Predicate<JsonObject> filter) {
            rows.values().removeIf(filter);
        }

        private static Integer toId(Object id) {
            if (id instanceof JsonElement) {
                id = ((JsonElement) id).getAsString();
            }
            try {
                return id == null ? null : (int) Double.parseDouble(String.valueOf(id).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
