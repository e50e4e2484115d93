package o;

/**
 * Defines an interface that governs the process of crawling over persisted data
 */
public interface CrawlCoordinator<DBRECORD> {

    /**
     * Called with each new group of records; returns whether the group was accepted
     */
    boolean onDataChunk(Iterable<DBRECORD> chunk);
    boolean shouldContinue();
    void abort();
}
