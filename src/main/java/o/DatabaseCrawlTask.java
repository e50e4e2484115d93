/*
 * Drains stored events into a CrawlCoordinator, one session at a time. crawl opens the event store
 * on first use, then hands each session's events to the coordinator, deletes that session, and
 * asks the coordinator whether to go on. A delivered session is deleted whether the coordinator
 * accepted it, rejected it or threw on it. run wraps crawl so that any failure ends in
 * coordinator.abort().
 */
package o;

import android.content.Context;

import java.util.Collection;

public class DatabaseCrawlTask implements Runnable {

    public static final Logger logger = SdkLoggerFactory.getLogger(DatabaseCrawlTask.class);
    public final Context context;
    public final CrawlCoordinator<PayloadSource> coordinator;
    /**
     * crawl creates this lazily and keeps it, so later runs of the same task reuse the store; it
     * can also be set before the first run.
     */
    public EventStore eventStore;

    public DatabaseCrawlTask(CrawlCoordinator<PayloadSource> coordinator, Context context) {
        this.coordinator = coordinator;
        this.context = context;
    }

    public final void crawl() {
        int chunkRead = 1;
        if(eventStore == null) {
            logger.log('d',"create database instance");
            final EventDatabase eventDatabase = new EventDatabase(context);
            eventStore = eventDatabase.getEventStore();
        }
        // An empty store returns before any session lookup or coordinator call.
        boolean isEmpty = eventStore.isEmpty();
        if (isEmpty) {
            logger.log('d',"No events stored in the db. aborting.");
            return;
        }
        Iterable<String> sessions = eventStore.getSessionIds();
        if (sessions != null) {
            if (sessions.iterator().hasNext()) {
                logger.log('i',"Detected records in the db, proceeding with fetching database records");
                for (String session : sessions) {
                    Collection<PayloadSource> chunk = eventStore.getEventsBySession(session);

                    boolean sd = true;
                    // A null chunk skips the session without deleting it or calling
                    // shouldContinue, so that session stays in the store for a later crawl.
                    if(chunk == null) {
                        logger.log('w',"no events for session %s in db", session);
                        continue;
                    }
                    else {
                        // A rejected chunk or a coordinator exception is only logged, and the
                        // session is still deleted below.
                        try {
                            boolean onDataChunk = coordinator.onDataChunk(chunk);
                            if(!onDataChunk) {
                                logger.log('w',"coordinator did not accept data chunk number %d", chunkRead);
                            }
                        } catch (Exception e) {
                            logger.logException('e',"Coordinator raised exception on datachunck %s",e , chunk);
                        }
                    }
                    // If deletion fails, the whole store is cleared and crawling stops, so the
                    // remaining sessions are discarded rather than delivered later.
                    boolean deleteSession = eventStore.deleteSession(session);
                    if (!deleteSession) {
                        logger.log('w', "Failed deleting session %s", session);
                        clearEventStore();
                        break;
                    }
                    // An exception from the coordinator here counts as a request to stop.
                    try {
                        sd = coordinator.shouldContinue();
                    } catch (Exception e) {
                        logger.logException('e', "coordinator threw exception when asked if crawling should continue, aborting task", e);
                        sd = false;
                    }
                    if (!sd) {
                        break;
                    }
                }
                // This is reached whether the loop finished or broke early, so the log below only
                // covers a null or empty session list.
                return;
            }
        }
        logger.log('d',"No events in database...");
    }


    public final void clearEventStore() {
        if(eventStore != null) {
            eventStore.clear();
        }
    }

    @Override
    public void run() {
        try {
            crawl();
        } catch (Throwable e) {
            logger.logException('e', "Crawling task failed", e);
            coordinator.abort();
        }
    }

}
