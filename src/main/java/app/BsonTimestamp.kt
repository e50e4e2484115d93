/*
 * Wraps a 64-bit BSON timestamp whose upper 32 bits hold the timestamp and lower 32 bits the
 * increment; ordering, equality and hashing use only the packed value.
 */
package app

import kotlinx.serialization.Serializable

@Serializable(with = BsonTimestampSerializer::class)
public class BsonTimestamp(
    public val value: Long = 0L
) : BsonValue(), Comparable<BsonTimestamp> {
    /**
     * Masking the increment keeps a negative value from sign-extending into the timestamp half;
     * timestamp 1 with increment 2 packs to 4294967298.
     */
    public constructor(timestamp: Int, increment: Int) : this(
        (increment.toLong() and 0xFFFF_FFFFL) or (timestamp.toLong() shl 32)
    )

    override val bsonType: BsonType
        get() = BsonType.TIMESTAMP

    public val timestamp: Int
        get() = (value shr 32).toInt()

    public val increment: Int
        get() = value.toInt()

    override fun compareTo(other: BsonTimestamp): Int = value.compareTo(other.value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as BsonTimestamp
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "BsonTimestamp(value=$value)"

    public companion object {
    }
}
