/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Small helpers for reading request fields and filtering the store's JSON tables. */
final class Json {
    private Json() {
    }

    /** The field as a string (numbers and booleans are converted), or null if absent/null/non-scalar. */
    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static String strOr(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The field as a boolean (true, "true" or "1"), or null if absent. */
    static Boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? null : ("true".equalsIgnoreCase(s) || "1".equals(s));
    }

    /** A required, non-blank request field; otherwise a code "0" error. */
    static String required(JsonObject o, String key, String message) throws ApiError {
        String s = str(o, key);
        if (isBlank(s)) throw ApiError.plain(message);
        return s.trim();
    }

    /** Deep copies of the rows that match. */
    static List<JsonObject> select(List<JsonObject> table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table) if (where.test(row)) out.add(row.deepCopy());
        return out;
    }

    /** Rows whose field equals the value (a null value matches nothing). */
    static Predicate<JsonObject> eq(String key, String value) {
        return row -> value != null && value.equals(str(row, key));
    }

    /** CommonListResponse shape: {"list": [...]} (never null). */
    static JsonObject list(List<JsonObject> rows) {
        JsonObject out = new JsonObject();
        JsonArray arr = new JsonArray();
        rows.forEach(arr::add);
        out.add("list", arr);
        return out;
    }
}
