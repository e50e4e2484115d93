/*
 * Converts the single BsonMinKey value to and from the JSON object {"$minKey": 1} through a
 * private serializable class. Both directions use that class's generated serializer, whose
 * descriptor is also exposed, and both throw SerializationException for any encoder or decoder
 * outside the checked JSON types.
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

/**
 * A Kotlin serializer for [BsonMinKey] instances.
 */
public object BsonMinKeySerializer : KSerializer<BsonMinKey>, SerializerMarker {

    private val minKeySerializer: KSerializer<MinKeyJson> = MinKeyJson.serializer()

    override val descriptor: SerialDescriptor = minKeySerializer.descriptor

    override fun deserialize(decoder: Decoder) =
        decoder.readMinKey()

    override fun serialize(encoder: Encoder, value: BsonMinKey) =
        encoder.writeJson(value)

    @Serializable
    @SerialName("org.mongodb.kbson.serialization.BsonMinKeySerializer.BsonValueJson")
    private data class MinKeyJson(
        @SerialName("\$minKey")
        val minKey: Int
    ) {
        init {
            // Decoding any other $minKey number fails here, so only 1 round-trips.
            require(minKey == 1) { "minKey must equal 1" }
        }
    }

    private fun Encoder.writeJson(value: BsonMinKey) {
        if (this is JsonEncoder || this is RealJsonEncoder) {
            // The passed value is ignored; the output is always 1.
            minKeySerializer.serialize(this, MinKeyJson(1))
        } else {
            throw SerializationException("Unknown encoder type: $this")
        }
    }

    private fun Decoder.readMinKey(): BsonMinKey =
        if (this is JsonDecoder || this is RealJsonDecoderForDecoder) {
            minKeySerializer.deserialize(this).toBsonMinKey()
        } else {
            throw SerializationException("Unknown decoder type: $this")
        }

    /**
     * Ignores the decoded content: init has already validated it, and BsonMinKey is a single
     * object.
     */
    private fun MinKeyJson.toBsonMinKey(): BsonMinKey =
        BsonMinKey
}
