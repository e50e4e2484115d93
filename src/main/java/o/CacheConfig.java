/*
 * Holds cache limits behind five abstract getters and a chaining abstract Builder. builder() hands
 * back the CacheConfigValue.Builder implementation, and DEFAULT is one instance built through it.
 */
package o;

abstract class CacheConfig {
    /**
     * Default limits are 10 * 1024 * 1024 = 10485760 for total size, 200 pending requests, 10000
     * entries and an 80 KiB buffer. The age product 7 * 24 * 3600 * 1000 = 604800000 still fits in
     * an int before it widens to long.
     */
    final static CacheConfig DEFAULT = CacheConfig.builder()
            .setMaxSize(10 * 1024 * 1024)
            .setMaxPendingRequests(200)
            .setMaxEntries(10000)
            .setMaxAge(7 * 24 * 3600 * 1000)
            .setBufferSize(80 * 1024)
            .build();

    static Builder builder() {
        return new CacheConfigValue.Builder();
    }


    abstract long getMaxSize();

    abstract int getBufferSize();

    abstract int getMaxEntries();

    abstract long getMaxAge();

    abstract int getMaxPendingRequests();

    static abstract class Builder {

        abstract Builder setMaxSize(long size);

        abstract Builder setBufferSize(int size);

        abstract Builder setMaxEntries(int items);

        abstract Builder setMaxAge(long age);

        abstract Builder setMaxPendingRequests(int pendingRequests);

        abstract CacheConfig build();
    }
}
