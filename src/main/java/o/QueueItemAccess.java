/*
 * Reads the queue id and description from an android MediaSession.QueueItem passed as an Object;
 * any other type throws ClassCastException.
 */
package o;

import android.media.session.MediaSession;

public class QueueItemAccess {

    public static class Accessor {
        public static long queueItemId(Object queueItem) {
            return ((MediaSession.QueueItem) queueItem).getQueueId();
        }

        public static Object queueItemDescription(Object queueItem) {
            return ((MediaSession.QueueItem) queueItem).getDescription();
        }
    }
}
