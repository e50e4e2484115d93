// Stand-in backend (stubs/server): small JSON helpers over Gson's tree model.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.Map;

/**
 * Builds and reads Gson JSON trees for the backend: o and a assemble objects and arrays from
 * alternating keys and values, el turns Java values (collections and maps included) into elements,
 * and the typed getters read a key leniently, falling back to a default when it is missing, null
 * or, for numbers, unparseable. pub and pick make deep copies that drop keys starting with "_" and
 * null members, so internal fields stay out of responses.
 */
final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() { }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); c.forEach(x -> a.add(el(x))); return a; }
        if (v instanceof Map<?, ?> m) { JsonObject o = new JsonObject(); m.forEach((k, x) -> o.add(String.valueOf(k), el(x))); return o; }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k) { return o == null ? null : str(o.get(k)); }

    static String s(JsonObject o, String k, String def) { String v = s(o, k); return v == null || v.isEmpty() ? def : v; }

    static double d(JsonObject o, String k, double def) {
        try { String v = s(o, k); return v == null || v.isBlank() ? def : Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    static int i(JsonObject o, String k, int def) { return (int) Math.round(d(o, k, def)); }

    static boolean b(JsonObject o, String k, boolean def) { String v = s(o, k); return v == null ? def : Boolean.parseBoolean(v); }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The array under k, created when missing, so it can be changed in place. */
    static JsonArray list(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) { e = new JsonArray(); o.add(k, e); }
        return e.getAsJsonArray();
    }

    static double r2(double v) { return Math.round(v * 100.0) / 100.0; }

    static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

    /** Deep copy without internal keys (those starting with "_") and without null members. */
    static JsonElement pub(JsonElement e) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(x -> a.add(pub(x))); return a; }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject out = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(en -> {
            if (!en.getKey().startsWith("_") && !en.getValue().isJsonNull()) out.add(en.getKey(), pub(en.getValue()));
        });
        return out;
    }

    static JsonObject pubObj(JsonObject o) { return pub(o).getAsJsonObject(); }

    /** Copy of the listed keys of src that are present and not null. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement e = src == null ? null : src.get(k);
            if (e != null && !e.isJsonNull()) out.add(k, pub(e));
        }
        return out;
    }

    /** First object in arr whose key k equals v. */
    static JsonObject find(JsonArray arr, String k, String v) {
        if (v == null) return null;
        for (JsonElement e : arr) if (e.isJsonObject() && v.equals(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }
}
