/*
 * Serializes BsonBinary through a private wrapper shaped as {"$binary": {"base64": ..., "subType":
 * ...}}, with Base64Codec for the data and HexCodec for the one-byte subtype. Both serialize and
 * deserialize go through the ValueSerializer extension functions, which accept only BSON or JSON
 * encoders and decoders and throw SerializationException for any other.
 */
package app

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

internal object BsonBinarySerializer : KSerializer<BsonBinary>, ValueSerializer {
  private val bsonValueJsonSerializer: KSerializer<BsonValueJson> = BsonValueJson.serializer()

  /**
   * Uses the wrapper's descriptor so the declared shape matches what serialize writes.
   */
  override val descriptor: SerialDescriptor
      get() = bsonValueJsonSerializer.descriptor

  override fun serialize(encoder: Encoder, value: BsonBinary) = encoder.encodeValue(value)

  override fun deserialize(decoder: Decoder) = decoder.decodeValue()

  override fun Encoder.encodeValue(value: BsonBinary) {
    when (this) {
      is BsonEncoder, is JsonEncoder -> bsonValueJsonSerializer.serialize(
          this, BsonValueJson(value = value)
      )
      else ->
        throw SerializationException("Unknown encoder type: $this")
    }
  }

  override fun Decoder.decodeValue(): BsonBinary =
    when (this) {
      is BsonDecoder, is JsonDecoder -> bsonValueJsonSerializer.deserialize(this).toBsonBinary()
      else -> throw SerializationException("Unknown decoder type: $this")
    }

  @Serializable
  @SerialName("org.mongodb.kbson.serialization.BsonBinarySerializer.BsonValueJson")
  private data class BsonValueJson(@SerialName("\$binary") val binary: BsonValueData) {

    /**
     * The subtype becomes the hex text of a single byte.
     */
    constructor(value: BsonBinary) : this(
        BsonValueData(
            base64 = Base64Codec.encode(value.data), subType = HexCodec.encode(byteArrayOf(value.subType))
        )
    )

    fun toBsonBinary(): BsonBinary {
      // Parses the subtype as base 16, so "80" gives 128, which toByte wraps to -128; a non-hex
      // string throws NumberFormatException.
      val subType = binary.subType.toInt(16).toByte()
      val data = Base64Codec.decode(binary.base64)
      return BsonBinary(subType = subType, data = data)
    }
  }

  @Serializable
  @SerialName("org.mongodb.kbson.serialization.BsonBinarySerializer.BsonValueData")
  private data class BsonValueData(val base64: String, val subType: String)
}
