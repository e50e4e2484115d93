/*
 * Lists the user and system actions that can be recorded, each with a display label and one of
 * five category codes: gesture, scroll, navigation, input or system. A static block indexes every
 * constant by its label, so fromLabel looks up label text rather than the constant name:
 * fromLabel("Long Press") gives LongPress, while fromLabel("LongPress") gives null. toString also
 * returns the label.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public enum EventAction {
    Back("Navigate back", 2),
    Activity("View Loaded", 4),
    Tap("Tap", 0),
    SetText("SetText", 3),
    LongPress("Long Press", 0),
    Swipe("Swipe", 1),
    ZoomOut("Zoom Out", 1),
    ZoomIn("Zoom In", 1),
    Scroll("Scroll", 1),
    Tilt("Tilt", 2),
    UnHandledException("UnHandledException", 4),
    Alert("Alert", 4),
    NonNative("NonNative", 4),
    PageUnload("PageUnload", 3),
    Background("Background", 2);

    public static final int TYPE_GESTURE = 0;
    public static final int TYPE_SCROLL = 1;
    public static final int TYPE_NAVIGATION = 2;
    public static final int TYPE_INPUT = 3;
    public static final int TYPE_SYSTEM = 4;
    public static Map<String, EventAction> BY_LABEL = new HashMap();
    public int category;
    public String label;
    static {
        for (EventAction eventAction : values()) {
            BY_LABEL.put(eventAction.label, eventAction);
        }
    }

    EventAction(String label, int category) {
        this.label = label;
        this.category = category;
    }

    public static EventAction withLabel(String label) {
        NonNative.label = label;
        return NonNative;
    }

    public static boolean isInputType(EventAction eventAction) {
        // Unlike isScrollType and isTapType, this method and isNavigation read the category
        // without a null check, so a null argument throws NullPointerException.
        return TYPE_INPUT == eventAction.category;
    }

    public static boolean isNavigation(EventAction eventAction) {
        return TYPE_NAVIGATION == eventAction.category;
    }

    public static boolean isScrollType(EventAction eventAction) {
        return eventAction != null && TYPE_SCROLL == eventAction.category;
    }

    public static boolean isTapType(EventAction eventAction) {
        // True for both Tap and LongPress, the only constants with category 0.
        return eventAction != null && eventAction.category == TYPE_GESTURE;
    }

    public static boolean isTapOrScroll(EventAction eventAction) {
        return isTapType(eventAction) || isScrollType(eventAction);
    }

    public static EventAction fromLabel(String label) {
        return BY_LABEL.get(label);
    }

    public static boolean isTapOrLongPress(EventAction eventAction) {
        return eventAction == Tap || eventAction == LongPress;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
