/*
 * Converts strings to and from BSON document keys, and rejects any key that contains a NUL
 * character before writing it. Keys are read back without that check. The KSerializer methods and
 * the StringCodec methods share the same two functions, so both paths apply the same rule.
 */
package app

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import org.mongodb.kbson.BsonSerializationException

object BsonDocumentKeySerializer : KSerializer<String>, StringCodec {
    override fun writeString(encoder: Encoder, value: String) {
        // BSON stores keys as NUL-terminated strings, so an embedded NUL would cut the key short.
        if (value.contains('\u0000')) {
            throw BsonSerializationException("Contains null byte")
        }
        String.serializer().serialize(encoder, value)
    }

    override fun readString(decoder: Decoder): String {
        return String.serializer().deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: String) = writeString(encoder, value)

    override fun deserialize(decoder: Decoder): String = readString(decoder)

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(name = "BsonDocumentKey", kind = PrimitiveKind.STRING)
}
