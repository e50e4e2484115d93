/*
 * Wraps a JavaScript source string as a BSON value of type JAVASCRIPT, serialized through
 * BsonJavaScriptSerializer, with equality and hashing based only on the code text.
 */
package o

import kotlinx.serialization.Serializable

/**
 * Represents a JavaScript code value.
 *
 * @property code The JavaScript code.
 */
@Serializable(with = BsonJavaScriptSerializer::class)
public class BsonJavaScript(public val code: String) : BsonValue() {
    override val bsonType: BsonType
        get() = BsonType.JAVASCRIPT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals this one.
        if (other == null || this::class != other::class) return false
        other as BsonJavaScript
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int = code.hashCode()

    override fun toString(): String = "BsonJavaScript(code='$code')"

    public companion object;
}
