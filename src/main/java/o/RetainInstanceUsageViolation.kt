/*
 * Holds one SQL string and its bound arguments, and keeps reusable instances in a shared pool
 * keyed by capacity. obtain takes the smallest pooled instance that can hold the requested
 * argument count, or creates a new one, then binds the SQL. Callers record arguments through the
 * bind methods, and bindTo replays them onto a real statement. release puts the instance back into
 * the pool under its capacity key and trims the pool, all under the pool's lock.
 */
package o

import java.util.TreeMap

/**
 * poolKey is the fixed argument capacity and the pool key. argCount can be smaller when a larger
 * pooled instance is reused.
 */
class RetainInstanceUsageViolation private constructor(@JvmField val poolKey: Int) : SqlQuery, BindingSink {

    @Volatile
    private var sql: String? = null

    override fun getArgCount(): Int {
        return argCount
    }

    fun bind(sql: String, args: Int) {
        this.sql = sql
        argCount = args
    }

    private var argCount = 0

    // type codes per index: 1 null, 2 long, 3 double, 4 string, 5 blob
    private val types = IntArray(poolKey + 1)
    @JvmField
    val longs = LongArray(poolKey + 1)
    @JvmField
    val doubles = DoubleArray(poolKey + 1)
    @JvmField
    val strings = arrayOfNulls<String>(poolKey + 1)
    @JvmField
    val blobs = arrayOfNulls<ByteArray>(poolKey + 1)

    fun release() {
        synchronized(pooledViolations) {
            pooledViolations.put(poolKey, this)
            trim()
        }
    }

    override fun getSql(): String {
        // Throws IllegalStateException if bind has not run, which cannot happen for instances
        // handed out by obtain.
        return checkNotNull(sql)
    }

    override fun bindTo(statement: BindingSink) {
        // An index whose type code is still 0 was never bound, and no branch below matches it, so
        // it is skipped.
        for (i in 1..getArgCount()) {
            when (types[i]) {
                1 -> {
                    statement.bindNull(i)
                }
                2 -> {
                    statement.bindLong(i, longs[i])
                }
                3 -> {
                    statement.bindDouble(i, doubles[i])
                }
                4 -> {
                    statement.bindString(i, requireNotNull(strings[i]))
                }
                5 -> {
                    statement.bindBlob(i, requireNotNull(blobs[i]))
                }
            }
        }
    }

    override fun bindNull(index: Int) {
        types[index] = 1
    }

    override fun bindLong(index: Int, value: Long) {
        types[index] = 2
        longs[index] = value
    }

    override fun bindDouble(index: Int, value: Double) {
        types[index] = 3
        doubles[index] = value
    }

    override fun bindString(index: Int, value: String) {
        types[index] = 4
        strings[index] = value
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        types[index] = 5
        blobs[index] = value
    }

    override fun close() {
    }

    companion object {
        private const val MAX_SIZE = 15
        private const val DESIRED_POOL_SIZE = 10

        @JvmField
        val pooledViolations: TreeMap<Int, RetainInstanceUsageViolation> = TreeMap()

        @JvmStatic
        fun obtain(sql: String, argCount: Int): RetainInstanceUsageViolation {
            synchronized(pooledViolations) {
                // ceilingEntry picks the smallest capacity at or above argCount. For example, a
                // request for 3 with pooled capacities 2 and 5 takes the instance with capacity 5.
                val entry = pooledViolations.ceilingEntry(argCount)
                if (entry != null) {
                    // The instance leaves the pool while in use, so no two callers can hold it at
                    // once.
                    pooledViolations.remove(entry.key)
                    val query: RetainInstanceUsageViolation = entry.value
                    query.bind(sql, argCount)
                    return query
                }
            }
            // A new instance is created outside the lock, and it joins the pool only when release
            // is called.
            val query = RetainInstanceUsageViolation(argCount)
            query.bind(sql, argCount)
            return query
        }

        /**
         * This method takes no lock itself. release calls it while holding the pool lock.
         */
        fun trim() {
            if (pooledViolations.size > MAX_SIZE) {
                // Once the pool holds more than 15 entries, the largest capacities are dropped
                // until 10 remain. For example, 16 entries lose the 6 highest keys.
                var toBeRemoved = pooledViolations.size - DESIRED_POOL_SIZE
                val iterator = pooledViolations.descendingKeySet().iterator()
                while (toBeRemoved-- > 0) {
                    iterator.next()
                    iterator.remove()
                }
            }
        }
    }
}
