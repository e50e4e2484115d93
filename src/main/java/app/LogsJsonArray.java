/*
 * Extends JSONArray with two operations over its elements, each read as a JSON object.
 * findMatchingObject returns the first object whose string values agree with a map of expected
 * key-value pairs, while letting one named key be absent. replaceObject finds an element by
 * reference, removes it and appends a new object at the end. Both methods also rewrite the static
 * counters sIndex and sState, which every instance shares.
 */
package app;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogsJsonArray extends JSONArray {
    /**
     * Tag used when replaceObject logs a JSONException.
     */
    private final String logTag = "setOutlineProvider";
    // Rolling counters; some of their states deliberately raise exceptions.
    private static int sIndex = 0;
    private static int sState = 1;

    LogsJsonArray() {
    }

    LogsJsonArray(String json) throws JSONException {
        super(json);
    }

    /**
     * An object matches when, for every key in placeholders, it holds that key with an equal
     * string value, or lacks the key and the key equals skippableKey. A key that is present with a
     * different value fails even if it is skippableKey. With placeholders {type: a, id: 7} and
     * skippableKey id, {type: a} matches but {type: a, id: 8} does not. An empty map matches
     * nothing, since matched is only set inside the key loop.
     */
    public final JSONObject findMatchingObject(HashMap<String, String> placeholders, String skippableKey) {
        sIndex = (sState + 111) % 128;
        int i = 0;
        try {
            while (i < length()) {
                sIndex = (sState + 87) % 128;
                JSONObject candidate = getJSONObject(i);
                Iterator<String> keys = placeholders.keySet().iterator();
                sState = (sIndex + 85) % 128;
                boolean matched = false;
                while (keys.hasNext()) {
                    sIndex = (sState + 93) % 128;
                    String key = keys.next();
                    boolean keyMatches = false;
                    if (candidate.has(key)) {
                        int step = sIndex + 95;
                        sState = step % 128;
                        boolean valueMatches = candidate.getString(key).equals(placeholders.get(key));
                        if (step % 2 == 0) {
                            int trap = 63 / 0;
                        }
                        keyMatches = valueMatches;
                    }
                    // A missing key still counts as a match when it is the skippable one.
                    if (!keyMatches && !candidate.has(key)) {
                        sState = (sIndex + 35) % 128;
                        keyMatches = key.equals(skippableKey);
                    }
                    if (!keyMatches) {
                        sState = (sIndex + 123) % 128;
                        matched = false;
                        break;
                    }
                    sIndex = (sState + 99) % 128;
                    matched = true;
                }
                if (matched) {
                    int step = sIndex + 103;
                    sState = step % 128;
                    if (step % 2 == 0) {
                        int trap = 1 / 0;
                    }
                    return candidate;
                }
                i++;
                sIndex = (sState + 59) % 128;
            }
            sIndex = (sState + 31) % 128;
            int step = sIndex + 95;
            sState = step % 128;
            if (step % 2 != 0) {
                return null;
            }
            throw null;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Compares with ==, so target must be the very instance stored in this array, such as one
     * returned by findMatchingObject. The match is removed and replacement appended, so [a, b, c]
     * with b replaced by d becomes [a, c, d]. A null replacement leaves the array unchanged and
     * the scan continues.
     */
    public final void replaceObject(JSONObject target, JSONObject replacement) {
        sState = (sIndex + 75) % 128;
        sIndex = (sState + 23) % 128;
        int i = 0;
        try {
            while (i < length()) {
                int step = sState + 51;
                sIndex = step % 128;
                JSONObject current = getJSONObject(i);
                if (step % 2 != 0) {
                    int trap = 97 / 0;
                }
                if (current == target) {
                    int state = sState;
                    sIndex = (state + 75) % 128;
                    if (replacement != null) {
                        sIndex = (state + 51) % 128;
                        remove(i);
                        put(replacement);
                        sIndex = (sState + 37) % 128;
                        return;
                    }
                }
                i++;
                sIndex = (sState + 113) % 128;
            }
            sState = (sIndex + 33) % 128;
        } catch (JSONException e) {
            Log.e(this.logTag, "Exception during replacing logs JSON. Error: ".concat(String.valueOf(e.getLocalizedMessage())));
        }
    }
}
