package app

import java.util.concurrent.atomic.AtomicReference

object SegmentPool {
    private val LAST_SENTINEL = BufferSegment(ByteArray(0), 0, 0, false, false)
    /**
     * Rounds 2n−1 down to a power of two so hashBucket() can mask, e.g. 6 processors give 11, then
     * 8 buckets.
     */
    private val HASH_BUCKET_COUNT =
        Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    private val hashBuckets = Array(HASH_BUCKET_COUNT) { AtomicReference<BufferSegment?>() }

    @JvmStatic
    fun take(): BufferSegment {
        val hashBucket = hashBucket()
        // Swapping in the sentinel locks the bucket, so concurrent take() calls allocate new
        // segments and recycle() skips the bucket until this thread writes the head back.
        val first = hashBucket.getAndSet(LAST_SENTINEL)

        return when {
            first === LAST_SENTINEL -> BufferSegment() // We didn't get a pooled segment. Create a new one.
            first == null -> {
                // Pool is empty. Don't mess with it.
                hashBucket.set(null)
                BufferSegment()
            }
            else -> {
                // Take the first segment in the pool.
                hashBucket.set(first.next)
                first.next = null
                // Clears the pool byte total that limit carried while this segment headed the
                // bucket.
                first.limit = 0
                first
            }
        }
    }

    @JvmStatic
    fun recycle(segment: BufferSegment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.
        val hashBucket = hashBucket()
        val first = hashBucket.get()
        if (first === LAST_SENTINEL) return // Bucket is in use elsewhere. Give up.
        val firstLimit = first?.limit ?: 0
        if (firstLimit >= MAX_SIZE) return // Pool is full.
        segment.next = first
        segment.pos = 0
        // The head's limit holds the bucket's pooled byte total, 8192 per segment, so a bucket
        // stops accepting after eight segments (8 × 8192 = 65536).
        segment.limit = firstLimit + 8192
        if (!hashBucket.compareAndSet(first, segment)) {
            segment.next =
                null // If we lost the CAS then we don't know the state of the hash bucket.
        }
    }

    /**
     * Returns a hash bucket based on the current thread ID. This scheme may help distribute
     * different threads to different hash buckets.
     */
    private fun hashBucket(): AtomicReference<BufferSegment?> {
        val hashBucketMask = HASH_BUCKET_COUNT - 1
        val index = (Thread.currentThread().id and hashBucketMask.toLong()).toInt()
        return hashBuckets[index]
    }

    /** The maximum number of bytes to pool. */
    const val MAX_SIZE = 64 * 1024
}
