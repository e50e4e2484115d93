/*
 * Wraps a string as a BSON symbol value, serialized through BsonSymbolSerializer; equality and
 * hash depend only on the text, and unlike the string wrapper it defines no ordering.
 */
package app

import kotlinx.serialization.Serializable

@Serializable(with = BsonSymbolSerializer::class)
class BsonSymbol(val value: String) : BsonValue() {
    companion object

    override val bsonType: BsonType
        get() = BsonType.SYMBOL


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as BsonSymbol
        if (value != other.value) return false
        return true
    }


    override fun hashCode(): Int {
        return value.hashCode()
    }


    override fun toString(): String {
        return "BsonSymbol(value='$value')"
    }
}
