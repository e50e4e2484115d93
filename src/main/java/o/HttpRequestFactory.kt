/*
 * Wraps a 32-bit integer as a BSON Int32 value that orders, compares and hashes purely by that
 * integer.
 */
package o

import kotlinx.serialization.Serializable

/** Represents a value of the BSON Int32 datatype. */
@Serializable(with = BsonInt32Serializer::class)
public class BsonInt32 public constructor(public val int32: Int) : BsonNumber(int32), Comparable<BsonInt32> {

    override fun getBsonType(): BsonType = BsonType.INT32

    override fun compareTo(other: BsonInt32): Int {
        // Ordering follows Int.compareTo, so BsonInt32(-1) sorts before BsonInt32(3).
        return this.int32.compareTo(other.int32)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }
        other as BsonInt32

        return this.int32 == other.int32
    }

    override fun hashCode(): Int {
        // The int itself is the hash, e.g. BsonInt32(7) hashes to 7, which stays consistent with
        // equals.
        return int32
    }

    override fun toString(): String {
        return "BsonInt32(value=$int32)"
    }

    public companion object
}
