/*
 * Static JSON helpers that turn org.json objects and arrays into plain Java maps and lists,
 * serialize Android Point, Rect and color values, and read or insert values while logging instead
 * of throwing JSONException. toMap and toList recurse into each other, so nested structures come
 * out as nested Map and List values. parseNestedJson uses them to expand JSON text stored inside a
 * property map. The two toJsonString overloads build a JsonPayload and pass empty maps for the
 * parts they are not given.
 */
package o;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EyeViewException {
    public static final LogWriter logger = LogWriters.forClass(EyeViewException.class);

    /**
     * Any JSONException from getString propagates, so no partial map is returned.
     */
    public static Map<String, String> toStringMap(JSONObject json) throws JSONException {
        Map<String, String> map = new HashMap<>();
        Iterator keysItr = json.keys();
        while (keysItr.hasNext()) {
            String key = (String) keysItr.next();
            map.put(key, json.getString(key));
        }
        return map;
    }

    public static JSONObject pointToJson(Point p) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("x", p.x);
            ret.put("y", p.y);
        } catch (JSONException ignore) {
            logger.logException('e', "Failed creating json point object", ignore);
        }
        return ret;
    }

    // Replaces string values that hold a JSON object or array with the parsed map or list.
    public static void parseNestedJson(Map<String, Object> props) {
        Set<String> propsKeys = props.keySet();
        // Only values of keys that already exist are replaced, so calling put while iterating the
        // key set leaves the map's structure unchanged.
        for (String key : propsKeys) {
            Object o = props.get(key);
            if (o instanceof String) {
                // Text that starts with { or [ but does not parse throws JSONException, which is
                // swallowed and leaves the original string in place, so "{oops" stays a String.
                try {
                    String str = (String) o;
                    if (str.startsWith("{")) {
                        parseNestedJsonObject(props, key);
                    } else if (str.startsWith("[")) {
                        parseNestedJsonArray(props, key);
                    }
                } catch (JSONException ignore) {
                }
            }
        }
    }

    public static void parseNestedJsonObject(Map<String, Object> props, String key) throws JSONException {
        // The value at key must be a String, or the cast throws ClassCastException.
        props.put(key, toMap(new JSONObject((String) props.get(key))));
    }

    public static void putSafe(JSONObject json, String key, Object value) {
        // A null key or value does nothing, so this method cannot be used to clear a key.
        if (key == null || value == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            logger.logException('e', "Failed insert value %s for key %s to object %s", e, value, key, json);
        }
    }

    public static JSONObject colorToJson(Integer color) {
        if (color == null) {
            return null;
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("r", Color.red(color));
            ret.put("g", Color.green(color));
            ret.put("b", Color.blue(color));
            // Alpha is scaled to the 0..1 range while r, g and b stay in 0..255, so an alpha of
            // 128 becomes about 0.502.
            ret.put("a", ((float) Color.alpha(color)) / 255.0f);
        } catch (JSONException ignore) {
            logger.logException('e', "Failed creating json point object", ignore);
        }
        return ret;
    }

    public static JSONObject copyJson(JSONObject src) {
        try {
            // Makes a deep copy by serializing and reparsing. If that fails, the source itself is
            // returned, so callers may receive the same instance.
            return new JSONObject(src.toString());
        } catch (Exception ignore) {
            return src;
        }
    }

    public static void parseNestedJsonArray(Map<String, Object> props, String key) throws JSONException {
        props.put(key, toList(new JSONArray((String) props.get(key))));
    }

    public static String toJsonString(Map<String, Object> commonProps, Map<String, String> affinityScores, Collection<String> triggeredEvents) {
        // The affinity scores are passed as the third JsonPayload argument, and the second
        // argument is always empty.
        return new JsonPayload(commonProps, Collections.emptyMap(), affinityScores, triggeredEvents).toString();
    }

    public static String safeGetString(JSONObject json, String key) {
        String result;
        try {
            result = json.getString(key);
        } catch (JSONException e) {
            logger.log('e', "JsonUtils.safeGetString exception %s for object : %s; key :%s", e.getMessage(), json, key);
            // A missing or unreadable key yields null, so callers cannot tell it apart from a
            // failed read.
            result = null;
        }
        return result;
    }

    public static void putSafe(JsonPayload json, String key, String value) {
        if (key == null || value == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            logger.logException('e', "Failed insert value %s for key %s to object %s", e, value, key, json);
        }
    }

    public static String toJsonString(Map<String, Object> commonProps, Collection<String> triggeredEvents) {
        return new JsonPayload(commonProps, Collections.emptyMap(), Collections.emptyMap(), triggeredEvents).toString();
    }

    public static JSONObject rectToJson(Rect r) {
        if (r == null) {
            return null;
        }
        JSONObject ret = new JSONObject();
        try {
            // Converts edges to an origin and a size, so Rect(10, 20, 110, 70) gives x=10, y=20,
            // w=100, h=50.
            ret.put("x", r.left);
            ret.put("y", r.top);
            ret.put("h", r.bottom - r.top);
            ret.put("w", r.right - r.left);
        } catch (JSONException ignore) {
            logger.logException('e', "Failed creating json point object", ignore);
            // On failure this returns null, whereas pointToJson and colorToJson return the partly
            // filled object.
            return null;
        }
        return ret;
    }

    public static Object valueOrNull(Object value) {
        if (value == null) {
            // Null becomes the literal string NULL, not JSON null.
            return "NULL";
        }
        return value;
    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // JSONObject.NULL and other scalar values are added unchanged. Only nested arrays and
            // objects are converted.
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    public static Map<String, Object> toMap(String jsonObject) throws JSONException {
        return toMap(new JSONObject(jsonObject));
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = (String) keysItr.next();
            // Values equal to JSONObject.NULL are stored as that sentinel, not as Java null.
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }
}
