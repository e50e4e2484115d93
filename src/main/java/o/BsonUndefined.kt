package o

import kotlinx.serialization.Serializable

/**
 * Represents the BSON Undefined type.
 */
@Serializable(with = UndefinedSerializer::class)
object BsonUndefined : BsonValue() {
    // Static alias of the singleton instance.
    @JvmField
    val instance: BsonUndefined = this

    /**
     * Always reports UNDEFINED, the same for every access to the singleton.
     */
    override val bsonType: BsonType
        get() = BsonType.UNDEFINED

    override fun toString(): String = "BsonUndefined()"
}
