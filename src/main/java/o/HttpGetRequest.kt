/*
 * Holds a BSON DBPointer value, a namespace string paired with an object id, serialized through
 * BsonDBPointerSerializer. Equality, hashing and the text form all derive from just those two
 * fields.
 */
package o

import kotlinx.serialization.Serializable
import org.mongodb.kbson.BsonObjectId

/** Represents a value of the BSON DBPointer datatype. */
@Serializable(with = BsonDBPointerSerializer::class)
public class BsonDBPointer public constructor(public val namespace: String, public val id: BsonObjectId) :
    BsonValue() {

    override fun getBsonType(): BsonType = BsonType.DB_POINTER

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same class rather than an is-check, so a subclass instance never
        // equals a base instance.
        if (other == null || this::class != other::class) {
            return false
        }
        other as BsonDBPointer

        if (this.namespace != other.namespace) {
            return false
        }
        if (this.id != other.id) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = namespace.hashCode()
        // Standard 31-multiplier mix, matching equals on namespace and id.
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "BsonDBPointer(namespace='$namespace', id=$id)"
    }

    public companion object
}
