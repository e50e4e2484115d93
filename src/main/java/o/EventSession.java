/*
 * Holds an event sink and a persistence store and exposes them through static accessors used by
 * the callback wrapper it builds.
 */
package o;

public class EventSession {
    public final EventPersistence persistence;
    public final EventSink tracker;

    public EventSession(EventSink eventSink, EventPersistence eventPersistence) {
        this.tracker = eventSink;
        this.persistence = eventPersistence;
    }

    public static EventSink getTracker(EventSession eventSession) {
        return eventSession.tracker;
    }

    public static EventPersistence getPersistence(EventSession eventSession) {
        return eventSession.persistence;
    }

    // On a fatal exception, pending data is flushed and persisted before the callback runs.
    public EventHandler.Callback wrapWithFatalGuard(final EventHandler.Callback callback) {
        return new EventHandler.Callback() {
            @Override
            public void handle(EventData eventData) {
                // Boolean.TRUE.equals returns false for a missing or non-Boolean property, so only
                // an explicit true takes this path.
                if (Boolean.TRUE.equals(eventData.getProperty("isFatalException"))) {
                    try {
                        EventSession.getTracker(EventSession.this).flush();
                        EventSession.getPersistence(EventSession.this).persist(1L, new EventPersistence.Category[]{EventPersistence.Category.Event, EventPersistence.Category.Activity, EventPersistence.Category.Popup});
                    } finally {
                        // The tracker is reset even when flush or persist throws; in that case the
                        // exception propagates and the wrapped callback is not called.
                        EventSession.getTracker(EventSession.this).reset();
                    }
                }
                callback.handle(eventData);
            }
        };
    }
}
