/*
 * Converts CodeWithScope values to and from a two-field envelope that holds the code string under
 * "$code" and the scope under "$scope", leaving the field work to the envelope's generated
 * serializer. Encoding wraps the value in an Envelope, and decoding reads one back and rebuilds
 * the CodeWithScope from it. Only DocumentEncoder or JsonEncoder and DocumentDecoder or
 * JsonDecoder are accepted; any other format raises SerializationException.
 */
package serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

@PublishedApi
internal object CodeWithScopeSerializer : KSerializer<CodeWithScope>, ValueSerializer {
    /**
     * Wire shape of the value: the "$code" and "$scope" keys come from the SerialName annotations,
     * and the scope goes through ScopeDocumentSerializer.
     */
    @Serializable
    @SerialName("org.mongodb.kbson.serialization.BsonJavaScriptWithScopeSerializer.BsonValueJson")
    private data class Envelope(
        @SerialName("\$code")
        val code: String,
        @SerialName("\$scope")
        @Serializable(with = ScopeDocumentSerializer::class)
        val value: ScopeDocument
    ) {
        /**
         * Builds the envelope from an existing value on the encode path.
         */
        constructor(params: CodeWithScope) : this(
            params.code(),
            params.scope()
        )

        fun toCodeWithScope(): CodeWithScope = CodeWithScope(code, value)

        override fun toString(): String =
            "onGetStatsCompleted(asInterface=$code, b006300630063c0063c=$value)"
    }

    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ZAZ", PrimitiveKind.STRING)

    /**
     * One generated serializer, created once and used in both directions.
     */
    private val serializer = Envelope.serializer()

    override fun serialize(encoder: Encoder, value: CodeWithScope) {
        when (encoder) {
            is DocumentEncoder, is JsonEncoder -> serializer.serialize(
                encoder,
                Envelope(value)
            )

            else -> throw SerializationException("Unknown encoder type: $encoder")
        }
    }

    override fun deserialize(decoder: Decoder): CodeWithScope {
        return when (decoder) {
            is DocumentDecoder, is JsonDecoder -> serializer.deserialize(decoder).toCodeWithScope()
            else -> throw SerializationException("Unknown decoder type: $decoder")
        }
    }
}
