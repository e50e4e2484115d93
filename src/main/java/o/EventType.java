/*
 * Enumerates event kinds, each with a numeric code and a string name, and offers reverse lookups
 * from either. The static block fills both maps once all constants exist, so fromCode and fromName
 * only work after class initialisation.
 */
package o;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public enum EventType {
    userEvent(0, "userEvent"),
    crashReport(1, "crashReport"),
    custom(2, "custom"),
    configuration(3, "configuration"),
    rawCapture(4, "rawCapture"),
    domEvent(5, "domEvent"),
    deviceStats(6, "deviceStats"),
    batchEvent(7, "batchEvent"),
    clickMap(8, "clickMap"),
    thirdPartyEvent(9, "thirdPartyEvent"),
    debug(10, "debug");

    EventType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static EventType fromCode(int code) {
        // An unknown code returns null, since the map has no default.
        return byCode.get(code);
    }

    public static EventType fromName(String name) {
        // A null, empty or unrecognised name gives null.
        return !TextUtils.isEmpty(name) && byName.containsKey(name) ? byName.get(name) : null;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int code;
    public String name;
    public static Map<Integer, EventType> byCode = new HashMap<>();
    public static Map<String, EventType> byName = new HashMap<>();

    static {
        for (EventType eventType : EventType.values()) {
            byCode.put(eventType.code, eventType);
            byName.put(eventType.name, eventType);
        }
    }
}
