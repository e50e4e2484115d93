/*
 * Encodes a BooleanWrapper as a bare boolean rather than an object. serialize and deserialize hand
 * off to encodeValue and decodeValue, which accept only a FormatEncoder/FormatDecoder or a JSON
 * encoder/decoder and throw SerializationException for any other.
 */
package app

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object BooleanWrapperSerializer : KSerializer<BooleanWrapper>, FormatSerializer<BooleanWrapper> {

    /**
     * Reusing the plain Boolean descriptor makes the wrapper look like a primitive boolean to any
     * format that inspects it.
     */
    override val descriptor: SerialDescriptor = Boolean.serializer().descriptor

    override fun serialize(encoder: Encoder, value: BooleanWrapper) =
        encodeValue(encoder, value)

    override fun deserialize(decoder: Decoder): BooleanWrapper = decodeValue(decoder)

    fun encodeValue(encoder: Encoder, value: BooleanWrapper) {
        // Any other encoder is rejected, so a wrapper holding true is written as the literal true
        // only by these two encoder kinds.
        when (encoder) {
            is FormatEncoder, is JsonEncoder -> {
                encoder.encodeBoolean(value.value)
            }

            else -> throw SerializationException("Unknown encoder type: $encoder")
        }
    }

    fun decodeValue(decoder: Decoder): BooleanWrapper =
        when (decoder) {
            is FormatDecoder, is JsonDecoder -> BooleanWrapper(decoder.decodeBoolean())
            else -> throw SerializationException("Unknown decoder type: $decoder")
        }
}
