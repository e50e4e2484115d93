/*
 * Lets callers read and write the content-change-type flags of a platform accessibility event
 * through static methods that forward to a nested helper.
 */
package ui;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventUtils {

    public static void setContentChangeTypes(AccessibilityEvent event, int changeTypes) {
        Impl.setContentChangeTypes(event, changeTypes);
    }

    public static int getContentChangeTypes(AccessibilityEvent event) {
        return Impl.getContentChangeTypes(event);
    }

    /**
     * Calls the event's own accessors directly; the outer methods add nothing beyond this
     * forwarding.
     */
    static class Impl {
        static void setContentChangeTypes(AccessibilityEvent event, int changeTypes) {
            event.setContentChangeTypes(changeTypes);
        }

        static int getContentChangeTypes(AccessibilityEvent event) {
            return event.getContentChangeTypes();
        }
    }
}
