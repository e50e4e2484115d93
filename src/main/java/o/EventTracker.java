/*
 * Declares a tracking interface for views, resources, exceptions, errors, events and receiver
 * notices, where each call carries a map of attributes, plus getProperties for shared values.
 * DefaultImpls holds static helpers that take a bit mask of omitted arguments. When the attributes
 * bit is set they substitute an empty map, then forward to the matching interface method on the
 * given tracker.
 */
package o;

import java.util.Map;

import kotlin.collections.MapsKt;

public interface EventTracker {
    void logView(Object key, String name, Map<String, ? extends Object> attributes);

    void logResource(String key, EventSource source, String name, Map<String, ? extends Object> attributes);

    void logException(String message, EventSource source, Throwable throwable, Map<String, ? extends Object> attributes);

    void logError(String key, Integer code, String message, EventSource source, Throwable throwable, Map<String, ? extends Object> attributes);

    void logEvent(String key, Integer code, Long size, EventType type, Map<String, ? extends Object> attributes);

    void logReceiver(ReceiverType type, String name, Map<String, ? extends Object> attributes);

    void logReceiverEvent(ReceiverType type, String name, Map<String, ? extends Object> attributes);

    void logReceiverWarning(ReceiverType type, String name, Map<String, ? extends Object> attributes);

    Map<String, Object> getProperties();

    void startResource(String key, String name, String detail, Map<String, ? extends Object> attributes);

    void stopView(Object key, Map<String, ? extends Object> attributes);

    final class DefaultImpls {
        /**
         * Bit 8 in mask marks the fourth argument, attributes, as omitted; for example mask 8 with
         * any passed map calls tracker.startResource with an empty map. A non-null marker always
         * throws before anything is forwarded.
         */
        public static void startResource(EventTracker tracker, String key, String name, String detail, Map attributes, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startResource");
            } else {
                if ((mask & 8) != 0) {
                    attributes = MapsKt.emptyMap();
                }

                tracker.startResource(key, name, detail, attributes);
            }
        }

        /**
         * Here bit 2 marks the second argument, attributes, so mask 2 replaces it with an empty
         * map; other mask bits are ignored.
         */
        public static void stopView(EventTracker tracker, Object key, Map attributes, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: stopView");
            } else {
                if ((mask & 2) != 0) {
                    attributes = MapsKt.emptyMap();
                }

                tracker.stopView(key, attributes);
            }
        }
    }
}
