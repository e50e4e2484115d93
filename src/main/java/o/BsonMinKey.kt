/*
 * Singleton BSON MinKey value that reports BsonType.MIN_KEY and is serialized through
 * MinKeySerializer.
 */
package o

import kotlinx.serialization.Serializable

/**
 * Represents the BSON MinKey type.
 */
@Serializable(with = MinKeySerializer::class)
object BsonMinKey : BsonValue() {
    override val bsonType: BsonType
        get() = BsonType.MIN_KEY

    override fun toString(): String = "BsonMinKey()"
}
