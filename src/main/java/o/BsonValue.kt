package o

import kotlinx.serialization.Serializable
import org.mongodb.kbson.BsonInvalidOperationException

/**
 * Each subclass must report the bsonType matching its own class, because every asX() below checks
 * bsonType and then casts to that class.
 */
@Serializable(with = BsonValueSerializer::class)
@Suppress("TooManyFunctions")
sealed class BsonValue {

    /**
     * The type of BSON value.
     */
    public abstract val bsonType: BsonType

    /**
     * Returns true if the BsonValue is a [BsonInt32], a [BsonInt64] or a [BsonDouble].
     */
    public fun isNumber(): Boolean {
        // BsonDecimal128 is not counted as a number here, matching the types asNumber() accepts.
        return this.isInt32() || this.isInt64() || this.isDouble()
    }

    /**
     * Returns true if the BsonValue represents a [BsonInt32].
     */
    public fun isInt32(): Boolean {
        // The isX() checks test the runtime class, while the asX() conversions test bsonType, so
        // both rely on the two always agreeing.
        return this is BsonInt32
    }

    /**
     * Returns true if the BsonValue represents a [BsonInt64].
     */
    public fun isInt64(): Boolean {
        return this is BsonInt64
    }

    /**
     * Returns true if the BsonValue represents a [BsonDouble].
     */
    public fun isDouble(): Boolean {
        return this is BsonDouble
    }

    /**
     * This [BsonValue] as a [BsonDocument].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asDocument(): BsonDocument {
        // Checking first means a mismatch throws BsonInvalidOperationException naming both types,
        // rather than a ClassCastException from the cast.
        checkType(BsonType.DOCUMENT)
        return this as BsonDocument
    }

    /**
     * This [BsonValue] as a [BsonArray].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asArray(): BsonArray {
        checkType(BsonType.ARRAY)
        return this as BsonArray
    }

    /**
     * This [BsonValue] as a [BsonString].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asString(): BsonString {
        checkType(BsonType.STRING)
        return this as BsonString
    }

    /**
     * This [BsonValue] as a [BsonNumber], accepted for [BsonDouble] | [BsonInt32] | [BsonInt64].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asNumber(): BsonNumber {
        // This cannot use checkType because three types are allowed here. Decimal128 is rejected
        // even though it is numeric.
        if (bsonType != BsonType.INT32 && bsonType != BsonType.INT64 && bsonType != BsonType.DOUBLE) {
            throw BsonInvalidOperationException(
                "Value expected to be of a numerical BSON type is of unexpected type $bsonType",
            )
        }
        // This cast only succeeds if the INT32, INT64 and DOUBLE subclasses all extend BsonNumber.
        return this as BsonNumber
    }

    /**
     * This [BsonValue] as a [BsonInt32].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asInt32(): BsonInt32 {
        checkType(BsonType.INT32)
        return this as BsonInt32
    }

    /**
     * This [BsonValue] as a [BsonInt64].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asInt64(): BsonInt64 {
        checkType(BsonType.INT64)
        return this as BsonInt64
    }

    /**
     * This [BsonValue] as a [BsonDecimal128].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asDecimal128(): BsonDecimal128 {
        checkType(BsonType.DECIMAL128)
        return this as BsonDecimal128
    }

    /**
     * This [BsonValue] as a [BsonDouble].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asDouble(): BsonDouble {
        checkType(BsonType.DOUBLE)
        return this as BsonDouble
    }

    /**
     * This [BsonValue] as a [BsonBoolean].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asBoolean(): BsonBoolean {
        checkType(BsonType.BOOLEAN)
        return this as BsonBoolean
    }

    /**
     * This [BsonValue] as a [BsonObjectId].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asObjectId(): BsonObjectId {
        // The target is this package's BsonObjectId, so a value reporting OBJECT_ID must be that
        // class.
        checkType(BsonType.OBJECT_ID)
        return this as BsonObjectId
    }

    /**
     * This [BsonValue] as a [BsonDBPointer].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asDbPointer(): BsonDBPointer {
        checkType(BsonType.DB_POINTER)
        return this as BsonDBPointer
    }

    /**
     * This [BsonValue] as a [BsonTimestamp].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asTimestamp(): BsonTimestamp {
        checkType(BsonType.TIMESTAMP)
        return this as BsonTimestamp
    }

    /**
     * This [BsonValue] as a [BsonBinary].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asBinary(): BsonBinary {
        checkType(BsonType.BINARY)
        return this as BsonBinary
    }

    /**
     * This [BsonValue] as a [BsonDateTime].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asDateTime(): BsonDateTime {
        checkType(BsonType.DATE_TIME)
        return this as BsonDateTime
    }

    /**
     * This [BsonValue] as a [BsonSymbol].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asSymbol(): BsonSymbol {
        checkType(BsonType.SYMBOL)
        return this as BsonSymbol
    }

    /**
     * This [BsonValue] as a [BsonRegularExpression].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asRegularExpression(): BsonRegularExpression {
        checkType(BsonType.REGULAR_EXPRESSION)
        return this as BsonRegularExpression
    }

    /**
     * This [BsonValue] as a [BsonJavaScript].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asJavaScript(): BsonJavaScript {
        checkType(BsonType.JAVASCRIPT)
        return this as BsonJavaScript
    }

    /**
     * This [BsonValue] as a [BsonJavaScriptWithScope].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asJavaScriptWithScope(): BsonJavaScriptWithScope {
        checkType(BsonType.JAVASCRIPT_WITH_SCOPE)
        return this as BsonJavaScriptWithScope
    }

    /**
     * This [BsonValue] as a [BsonNull].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asNull(): BsonNull {
        checkType(BsonType.NULL)
        return this as BsonNull
    }

    /**
     * This [BsonValue] as a [BsonMinKey].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asMinKey(): BsonMinKey {
        checkType(BsonType.MIN_KEY)
        return this as BsonMinKey
    }

    /**
     * This [BsonValue] as a [BsonMaxKey].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asMaxKey(): BsonMaxKey {
        checkType(BsonType.MAX_KEY)
        return this as BsonMaxKey
    }

    /**
     * This [BsonValue] as a [BsonUndefined].
     *
     * @throws BsonInvalidOperationException if the BSON value is not of the correct type.
     */
    public fun asUndefined(): BsonUndefined {
        checkType(BsonType.UNDEFINED)
        return this as BsonUndefined
    }

    /**
     * Only bsonType is compared. The runtime class is never inspected here.
     */
    private fun checkType(expected: BsonType) {
        if (bsonType != expected) {
            throw BsonInvalidOperationException(
                "Value expected to be of type $expected is of unexpected type $bsonType",
            )
        }
    }

    /**
     * The companion has no members, but it lets extension functions be declared as BsonValue.name.
     */
    public companion object
}
