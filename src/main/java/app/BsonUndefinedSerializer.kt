/*
 * Serializes BsonUndefined as a JSON object whose only field, $undefined, is true. It goes through
 * a private data class whose generated serializer supplies both the descriptor and the wire form.
 * Both directions accept only the value or JSON encoder and decoder kinds, and throw
 * SerializationException for any other kind.
 */
package app

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object BsonUndefinedSerializer :
    KSerializer<BsonUndefined>, ValueSerializer {

    private val delegate = BsonValueJson.serializer()

    /**
     * Reusing the delegate's descriptor makes the declared shape match the object the delegate
     * writes.
     */
    override val descriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): BsonUndefined {
        return decoder.decodeBsonUndefined()
    }

    override fun serialize(encoder: Encoder, value: BsonUndefined) {
        encoder.encodeBsonUndefined(value)
    }

    fun Encoder.encodeBsonUndefined(value: BsonUndefined) {
        when (this) {
            is ValueEncoder, is JsonEncoder ->
                delegate.serialize(
                    this,
                    BsonValueJson(undefined = true)
                )

            else -> throw SerializationException("Unknown encoder type: $this")
        }
    }

    fun Decoder.decodeBsonUndefined(): BsonUndefined {
        // Decoded input with $undefined false fails in the data class init check, so only true
        // reaches the BsonUndefined object.
        return when (this) {
            is ValueDecoder, is JsonDecoder ->
                delegate.deserialize(this).toBsonUndefined()

            else -> throw SerializationException("Unknown decoder type: $this")
        }
    }

    // Wire form of an undefined value: {"$undefined": true}
    @Serializable
    @SerialName("org.mongodb.kbson.serialization.BsonUndefinedSerializer.BsonValueJson")
    private data class BsonValueJson(
        @SerialName("\$undefined")
        val undefined: Boolean
    ) {
        /**
         * This check runs on decode as well as construction, so require rejects false with
         * IllegalArgumentException.
         */
        init {
            require(undefined) { "Undefined must equal true" }
        }

        /**
         * Every valid instance maps to the single BsonUndefined object.
         */
        fun toBsonUndefined() = BsonUndefined
    }
}
