/*
 * Builds a SizedMenuItemDTO from a string followed by a map-shaped structure of string pairs, and
 * cannot write one. deserialize reads the key with decodeString, then walks the structure
 * collecting pairs, and passes both to the DTO constructor.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.SizedMenuItemDTO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

object SizedMenuItemSerializer : KSerializer<SizedMenuItemDTO> {

    /**
     * Map shape: string keys and nullable string values. The same descriptor drives
     * decodeStructure and supplies element descriptors by index.
     */
    override val descriptor: SerialDescriptor = mapSerialDescriptor(
        String.serializer().descriptor,
        String.serializer().nullable.descriptor
    )

    override fun serialize(encoder: Encoder, value: SizedMenuItemDTO) {
        throw UnsupportedOperationException()
    }

    override fun deserialize(decoder: Decoder): SizedMenuItemDTO {

        // Decoding failures are ignored; whatever was read before the failure is kept.
        var key: String? = null
        runCatching { key = decoder.decodeString() }
        val map =  mutableMapOf<String, String>()
        runCatching {
            decoder.decodeStructure(descriptor) {
                test@ while (true) {
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> break@test
                        else -> {
                            val mapKey = decodeStringElement(descriptor.getElementDescriptor(index), index)
                            // Each entry spends two indexes, key then value. If the input ends
                            // right after a key, the loop stops and that key is dropped.
                            val mapValueIndex = decodeElementIndex(descriptor)
                            if(mapValueIndex == CompositeDecoder.DECODE_DONE) break@test
                            val mapValue = decodeStringElement(descriptor.getElementDescriptor(mapValueIndex), index)
                            map[mapKey] = mapValue
                        }
                    }
                }
            }
        }

        // An empty map is passed as null, so input with no complete pair gives null entries. The
        // key stays null if decodeString threw.
        return SizedMenuItemDTO(key, map.ifEmpty { null } )
    }
}
