// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.json;

import java.util.Iterator;
import java.util.Map;

/** A JSON object: its entries in the order read. */
public final class JsonObject implements Iterable<Map.Entry<String, JsonValue>> {
    private final Map<String, JsonValue> map;

    JsonObject(Map<String, JsonValue> map) {
        this.map = map;
    }

    /** The value under key, or JsonValue.NULL when there is none. */
    public JsonValue get(String key) {
        JsonValue value = map.get(key);
        return value != null ? value : JsonValue.NULL;
    }

    /** The value under key, or null when there is none. */
    public JsonValue getValue(String key) {
        return map.get(key);
    }

    @Override
    public Iterator<Map.Entry<String, JsonValue>> iterator() {
        return map.entrySet().iterator();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, JsonValue> e : map.entrySet()) {
            if (b.length() > 1) b.append(',');
            b.append(org.json.JSONObject.quote(e.getKey())).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonObject && map.equals(((JsonObject) other).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
