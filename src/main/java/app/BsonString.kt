/*
 * Wraps a Kotlin string as a BSON string value, serialized through BsonStringSerializer, with
 * ordering, equality and hashing all based on the wrapped text.
 */
package app

import kotlinx.serialization.Serializable

@Serializable(with = BsonStringSerializer::class)
class BsonString(val value: String) : BsonValue(), Comparable<BsonString> {
    companion object
    /**
     * Ordering uses String.compareTo, so it compares UTF-16 code units; for example "B" sorts
     * before "a".
     */
    override operator fun compareTo(other: BsonString): Int = compareStrings(other)

    override val bsonType: BsonType
        get() = BsonType.STRING

    fun compareStrings(other: BsonString): Int = this.value.compareTo(other.value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as BsonString
        if (value != other.value) return false
        return true
    }


    override fun hashCode(): Int {
        return value.hashCode()
    }


    override fun toString(): String {
        return "BsonString(value='$value')"
    }
}
