/*
 * Converts Decimal128 to and from an object with one \$numberDecimal string field. It does this by
 * mapping through a private wrapper and reusing that wrapper's generated serializer. Only the two
 * named encoder and decoder kinds are handled, and any other throws SerializationException.
 */
package o

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object Decimal128Serializer : KSerializer<Decimal128>, BsonCodec {
    private val encodedValueSerializer: KSerializer<EncodedValue> = EncodedValue.serializer()
    /**
     * Shares the wrapper's descriptor so the declared shape matches what serialize writes.
     */
    override val descriptor: SerialDescriptor = encodedValueSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Decimal128) = when (encoder) {
        is CrashlyticsEncoderType, is JsonEncoder -> encodedValueSerializer.serialize(
            encoder,
            EncodedValue(value)
        )
        else -> throw SerializationException("Unknown encoder type: $encoder")
    }

    override fun deserialize(decoder: Decoder): Decimal128 = when (decoder) {
        is CrashlyticsDecoderType, is JsonDecoder -> encodedValueSerializer.deserialize(decoder).toDecimal128()
        else -> throw SerializationException("Unknown decoder type: $decoder")
    }

    @Serializable
    @SerialName("org.mongodb.kbson.serialization.BsonDecimal128Serializer.BsonValueJson")
    private data class EncodedValue(@SerialName("\$numberDecimal") val numberDecimal: String) {
        /**
         * A value whose decimal form prints as 1.5 is stored as \$numberDecimal "1.5".
         */
        constructor(value: Decimal128) : this(value.decimalValue().toString())

        /**
         * Parses the stored string back, reversing the secondary constructor's conversion.
         */
        fun toDecimal128(): Decimal128 =
            Decimal128.fromString(numberDecimal)
    }
}
