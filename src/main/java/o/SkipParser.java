/*
 * Turns a JSON string describing a user interaction into a UserEvent, through a shared instance.
 * parse reads optional fields with getStringOrNull and getPointOrNull, which give null for absent
 * keys, and converts the action text with parseAction. A JSONException anywhere, including a
 * missing timestamp or a point without x or y, is logged and makes parse return null instead of
 * propagating.
 */
package o;

import android.graphics.Point;

import org.json.JSONException;
import org.json.JSONObject;

public class SkipParser {
    public static final AppLogger logger =
            AppLoggerFactory.getLogger(SkipParser.class);
    /**
     * getInstance returns whatever this public field currently holds.
     */
    public static SkipParser INSTANCE = new SkipParser();

    public static SkipParser getInstance() {
        return INSTANCE;
    }

    /*
    * Parses a json string into a UserEvent object
    * */
    public UserEvent parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String className = getStringOrNull(object, "className");
            EventAction action = parseAction(getStringOrNull(object, "action"));
            String inputValue = getStringOrNull(object, "input");
            String elementTextValue = getStringOrNull(object, "visualName");
            String elementId = getStringOrNull(object, "identifier");
            // timestamp is the only top-level field read without a presence check; if it is
            // absent, the JSONException makes parse return null.
            long timeStamp = object.getLong("timestamp");
            String rnBeaconValue = getStringOrNull(object, "beaconValue");
            Point documentSize = getPointOrNull(object, "documentSize");
            String domain = getStringOrNull(object, "url");
            // optBoolean yields false when the key is missing or cannot be read as a boolean, so
            // isSensitive is never null.
            Boolean isSensitive = object.optBoolean("isSensitive");

            // The presence of actionData selects the constructor that also takes start and end
            // points. Each point can still be null if its own key is missing inside actionData.
            if (object.has("actionData")) {
                JSONObject touchEvent = object.getJSONObject("actionData");
                Point start = getPointOrNull(touchEvent, "start");
                Point end = getPointOrNull(touchEvent, "end");
                return new UserEvent(className, action, elementId, elementTextValue, inputValue, timeStamp,
                        rnBeaconValue, documentSize, domain, isSensitive, start, end);
            }
            return new UserEvent(className, action, elementId, elementTextValue, inputValue, timeStamp,
                    rnBeaconValue, documentSize, domain, isSensitive);

        } catch (JSONException e) {
            logger.log('e', "Failed parsing json string exception %s", e.getMessage());
        }
        return null;
    }

    public static EventAction parseAction(String input) {
        if (input == null) {
            return null;
        }
        try {
            // An exact constant name is tried first; any other non-null value falls back to withLabel.
            return EventAction.valueOf(input);
        } catch (IllegalArgumentException er) {
            return EventAction.withLabel(input);
        }
    }

    public final String getStringOrNull(JSONObject object, String elementName) throws JSONException {
        // The has check turns an absent key into null instead of a JSONException.
        if (object.has(elementName)) {
            return object.getString(elementName);
        }
        return null;
    }

    public final Point getPointOrNull(JSONObject object, String elementName) throws JSONException {
        if (!object.has(elementName)) {
            return null;
        }
        JSONObject jsonPoint = object.getJSONObject(elementName);
        // Both x and y must be present as integers, or a JSONException is thrown. For example,
        // {"x":3,"y":7} becomes Point(3, 7).
        return new Point(jsonPoint.getInt("x"), jsonPoint.getInt("y"));
    }
}
