package o;

import java.io.File;

/**
 * An interface for a simple disk-cache where the caller can put in values for a given key,
 * or get them back.
 */

public interface DiskCache {
    /** Factory interface for creating disk caches. */
    interface Factory {
        /**
         * Called to obtain a cache instance.
         */
        DiskCache create();
    }

    /**
     * Interface allowing the caller to make disk-writes into a provided file.
     */
    interface Writer {
        /**
         * Write data to file.
         *
         * @param file the file to write to.
         */
        boolean write(File file);
    }

    /**
     * Get a cache entry item.
     *
     * @param key the key for which the entry should be fetched
     */
    File get(Key key);

    /**
     * Attempts write the data accessible via the writer to the cache.
     *
     * @param key the key by which the written data should be accessed in cache afterwards.
     * @param writer a data writer for this key.
     */
    void put(Key key, Writer writer);
}
