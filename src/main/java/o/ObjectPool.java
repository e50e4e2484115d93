/*
 * Reuses Poolable objects: acquire hands out a queued one or makes one through create, and release
 * queues it again while fewer than twenty are held.
 */
package o;

import java.util.Queue;

abstract class ObjectPool<T extends Poolable> {
    private static final int MAX_POOL_SIZE = 20;
    private final Queue<T> pool = QueueFactory.newBoundedQueue(20);

    ObjectPool() {
    }

    T acquire() {
        T item = (T) pool.poll();
        return item != null ? item : create();
    }

    abstract T create();

    public void release(T instance) {
        if (pool.size() < MAX_POOL_SIZE) {
            pool.offer(instance);
        }
    }
}
