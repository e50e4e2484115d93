/*
 * Caches results by model plus width and height in an LruCache, reusing key objects from a pool
 * shared by every cache instance. get takes a key from the pool, looks up the value and gives the
 * key back at once. put hands its key to the cache, and the key returns to the pool only when its
 * entry is evicted. The pool is guarded by synchronizing on its queue.
 */
package app;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

public class ModelResultCache<A, B> {
    private final LruCache<CacheKey<A>, B> cache;

    public ModelResultCache() {
        // The capacity 250 is passed straight to LruCache.
        this(250L);
    }

    public ModelResultCache(long size) {
        this.cache = new LruCache<CacheKey<A>, B>(size) {
            @Override
            protected void onItemEvicted(CacheKey<A> key, B item) {
                // This is where keys stored by put go back to the pool, once their entry leaves
                // the cache.
                key.recycle();
            }
        };
    }

    public B get(A model, int width, int height) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        // The lookup matches on width, height and model equality, so a fresh key finds an entry
        // stored under a different key object.
        B result = this.cache.get(key);
        key.recycle();
        return result;
    }

    public void put(A model, int width, int height, B value) {
        // The key stays owned by the cache until eviction, so it must not be recycled here.
        this.cache.put(CacheKey.obtain(model, width, height), value);
    }

    // Pooled lookup key; instances are returned to the pool after use.
    static final class CacheKey<A> {
        private static final Queue<CacheKey<?>> KEY_POOL = Util.createQueue(0);
        private A model;
        private int width;
        private int height;

        static <A> CacheKey<A> obtain(A model, int width, int height) {
            CacheKey<A> key;
            Queue<CacheKey<?>> queue = KEY_POOL;
            // The pool is static and shared, so it is only polled or offered while holding its
            // lock.
            synchronized (queue) {
                key = (CacheKey<A>) queue.poll();
            }
            if (key == null) {
                key = new CacheKey<>();
            }
            // Overwrites every field, so a reused key keeps nothing from its last use.
            key.init(model, width, height);
            return key;
        }

        private CacheKey() {
        }

        private void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            Queue<CacheKey<?>> queue = KEY_POOL;
            synchronized (queue) {
                queue.offer(this);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CacheKey)) {
                return false;
            }
            CacheKey key = (CacheKey) obj;
            // A null model makes equals throw NullPointerException, and hashCode does too.
            if (this.width == key.width && this.height == key.height && this.model.equals(key.model)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: height 2, width 3 and a model hash of h give (2 × 31 + 3) × 31 + h = 2015 +
            // h.
            return (((this.height * 31) + this.width) * 31) + this.model.hashCode();
        }
    }
}
