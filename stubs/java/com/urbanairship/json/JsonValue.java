// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** A JSON value: a string, boolean, number, object, list, or nothing. */
public final class JsonValue {
    public static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    /**
     * Text that is not valid JSON throws an unchecked IllegalArgumentException in this stub,
     * unlike Airship, whose parseString throws the checked JsonException.
     */
    public static JsonValue parseString(String json) {
        try {
            return wrap(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JsonValue wrap(Object o) throws JSONException {
        if (o == null || o == JSONObject.NULL) return NULL;
        if (o instanceof JSONObject) {
            JSONObject obj = (JSONObject) o;
            Map<String, JsonValue> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, wrap(obj.get(key)));
            }
            return new JsonValue(new JsonObject(map));
        }
        if (o instanceof JSONArray) {
            JSONArray arr = (JSONArray) o;
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) list.add(wrap(arr.get(i)));
            return new JsonValue(list);
        }
        return new JsonValue(o);
    }

    /** The object, or null when this is no object. */
    public JsonObject getObject() {
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    /** The object, or an empty one when this is no object. */
    public JsonObject toObject() {
        JsonObject object = getObject();
        return object != null ? object : new JsonObject(new LinkedHashMap<>());
    }

    public boolean isString() {
        return value instanceof String;
    }

    public boolean isPresent() {
        return value != null;
    }

    public String asString() {
        return isString() ? (String) value : null;
    }

    /** The string, or "" when this is no string. */
    public String asText() {
        return isString() ? (String) value : "";
    }

    public boolean asBoolean(boolean defaultValue) {
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Override
    public String toString() {
        if (value == null) return "null";
        if (value instanceof String) return JSONObject.quote((String) value);
        if (value instanceof List) {
            StringBuilder b = new StringBuilder("[");
            for (Object item : (List<?>) value) b.append(b.length() > 1 ? "," : "").append(item);
            return b.append(']').toString();
        }
        return value.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonValue && java.util.Objects.equals(value, ((JsonValue) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
