package o

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Serializes a [SymbolValue] through its serializable form [Stub].
 */
internal object SymbolSerializer : KSerializer<SymbolValue>, ValueSerializer {

    private val stubSerializer = Stub.serializer()
    /**
     * The descriptor is reused from Stub, so the schema is an object with a single `$symbol`
     * string field.
     */
    override val descriptor = stubSerializer.descriptor

    override fun deserialize(decoder: Decoder): SymbolValue = decoder.decodeSymbol()
    override fun serialize(encoder: Encoder, value: SymbolValue) = encoder.encodeSymbol(value)

    /**
     * Only value and JSON encoders are accepted, and both write the Stub form. Any other encoder
     * throws instead of writing a different shape.
     */
    fun Encoder.encodeSymbol(value: SymbolValue) = when (this) {
        is ValueEncoder,
        is JsonEncoder,
            -> stubSerializer.serialize(this, Stub(value))

        // otherwise can't determine the type of encoder, so we can't serialize
        else -> throw SerializationException("Unknown encoder type: $this")
    }

    fun Decoder.decodeSymbol(): SymbolValue = when (this) {
        is ValueDecoder,
        is JsonDecoder,
            -> stubSerializer.deserialize(this).toSymbolValue()

        // otherwise can't determine the type of decoder, so we can't deserialize
        else -> throw SerializationException("Unknown decoder type: $this")
    }

    /** Serializable form of a [SymbolValue], holding its symbol under the `$symbol` key. */
    @Serializable
    @SerialName("org.mongodb.kbson.serialization.BsonSymbolSerializer.BsonValueJson")
    private data class Stub(
        @SerialName("\$symbol") val symbol: String,
    ) {
        /**
         * Copies only the symbol text, which is all that round-trips.
         */
        constructor(value: SymbolValue) : this(symbol = value.symbol())
        fun toSymbolValue(): SymbolValue = SymbolValue(symbol)
    }
}
