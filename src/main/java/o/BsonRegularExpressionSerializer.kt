/*
 * Converts a BsonRegularExpression to and from the wrapped form {"$regularExpression": {"pattern":
 * p, "options": o}} by mapping it onto two private serializable data classes and delegating to
 * their generated serializer. Both directions first reject any encoder or decoder that is neither
 * BSON nor JSON. The inner data class rejects NUL characters in either string, both when encoding
 * and when decoding.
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

import org.mongodb.kbson.BsonSerializationException

internal object BsonRegularExpressionSerializer : KSerializer<BsonRegularExpression> {
    /**
     * This is the generated serializer of the wrapper class. Its descriptor and its encode and
     * decode logic are reused, so this object never walks the fields itself.
     */
    private val stubSerializer = BsonValueJson.serializer()

    override val descriptor: SerialDescriptor = stubSerializer.descriptor

    override fun deserialize(decoder: Decoder): BsonRegularExpression = decodeValue(decoder)

    override fun serialize(encoder: Encoder, value: BsonRegularExpression) = encodeValue(encoder, value)

    fun encodeValue(encoder: Encoder, value: BsonRegularExpression) {
        // The type check runs before any output, so an unsupported encoder throws before anything
        // is written.
        if (encoder !is BsonEncoder && encoder !is JsonEncoder) throw SerializationException("Unknown encoder type: $encoder")
        stubSerializer.serialize(
            encoder,
            BsonValueJson(value),
        )
    }

    fun decodeValue(decoder: Decoder): BsonRegularExpression {
        if (decoder !is BsonDecoder && decoder !is JsonDecoder) throw SerializationException("Unknown decoder type: $decoder")
        val json = stubSerializer.deserialize(decoder)
        return json.toBsonRegularExpression()
    }

    @Serializable
    @SerialName("org.mongodb.kbson.serialization.BsonRegularExpressionSerializer.BsonValueJson")
    private data class BsonValueJson(@SerialName("\$regularExpression")
                                     val regularExpression: BsonValueData) {

        /**
         * Building the wrapper constructs BsonValueData, so a pattern or options string containing
         * NUL fails here during encoding, before any output.
         */
        constructor(value: BsonRegularExpression) : this(BsonValueData(value.pattern, value.options))

        fun toBsonRegularExpression(): BsonRegularExpression = BsonRegularExpression(
            regularExpression.pattern,
            regularExpression.options
        )
    }

    @Serializable
    @SerialName("org.mongodb.kbson.serialization.BsonRegularExpressionSerializer.BsonValueData")
    private data class BsonValueData(
        val pattern: String,
        val options: String
    ) {
        init {
            if ("\u0000" in pattern) throw BsonSerializationException("Invalid key: 'pattern' contains null byte: $pattern")
            if ("\u0000" in options) throw BsonSerializationException("Invalid key: 'options' contains null byte: $options")
        }
    }
}
