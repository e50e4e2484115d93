/*
 * Base for a store of recorded events grouped by session id, with the storage itself left to
 * subclasses. Removal and trimming both work on whole sessions: removeEvents deletes every session
 * that appears among the given entries, and trimEvents drops the oldest sessions until the count
 * fits.
 */
package o;

import java.util.List;

public abstract class EventStore {
    public abstract void clearEvents();

    abstract void deleteEventsForSession(String sessionId);

    abstract int deleteSessionRows(String sessionId);

    public abstract int getEventCount();

    public abstract List<Event.Entry> getEvents(int limit);

    abstract String getOldestSessionId();

    public abstract int getSizeLimit();

    public abstract void recordEvent(Event event);

    /**
     * Duplicate session ids among the entries cause the same session to be deleted again.
     */
    public void removeEvents(List<Event.Entry> events) {
        for (Event.Entry event : events) {
            deleteEventsForSession(event.sessionId);
        }
    }

    /**
     * Stops when the count is at most maximum, when no oldest session id comes back, or when a
     * delete removes no rows, so the loop cannot spin forever on a session it fails to delete.
     */
    public void trimEvents(int maximum) {
        while (true) {
            int eventCount = getEventCount();
            if (eventCount > maximum) {
                String oldestSessionId = getOldestSessionId();
                if (!StringUtils.isEmpty(oldestSessionId)) {
                    Logger.debug("Event database size exceeded. Deleting oldest session: %s", oldestSessionId);
                    int deletedRows = deleteSessionRows(oldestSessionId);
                    Logger.debug("Deleted %d rows with session ID %s", Integer.valueOf(deletedRows), oldestSessionId);
                    if (deletedRows == 0) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }
}
