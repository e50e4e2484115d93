/*
 * Feeds the bytes of a BsonBinary to a kotlinx.serialization deserializer, one element per byte,
 * in order.
 */
package app

import kotlinx.serialization.descriptors.SerialDescriptor
import org.mongodb.kbson.BsonBinary
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.SerializersModule

public class BsonBinaryDecoder(
  private val binary: BsonBinary,
  override val serializersModule: SerializersModule
) : AbstractDecoder() {
  private var index = 0

  // Hands out each byte position once, then reports that decoding is done.
  override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
    if (index < binary.data.size) index++ else CompositeDecoder.DECODE_DONE

  /**
   * Subtracts one because decodeElementIndex already advanced index past the element it returned.
   */
  override fun decodeByte(): Byte = binary.data[index - 1]
}
