package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

object SizedMenuItemSerializer : KSerializer<SizedMenuItemDTO> {
    /**
     * This map of String to nullable String drives the key/value loop in decodeSizedMenuItem.
     */
    override val descriptor: SerialDescriptor = mapSerialDescriptor<String, String?>()

    override fun deserialize(decoder: Decoder): SizedMenuItemDTO = decoder.decodeSizedMenuItem()

    override fun serialize(encoder: Encoder, value: SizedMenuItemDTO) = encoder.encodeSizedMenuItem(value)

    /**
     * Reads a plain string if one is present, then any key/value string pairs;
     * failures of either step are ignored.
     */
    fun Decoder.decodeSizedMenuItem(): SizedMenuItemDTO {
        // Starts empty so puts succeed; it is set to null at the end if nothing was read.
        var beanDetails: HashMap<String, String>? = hashMapOf()
        val size: String? =
            try {
                decodeString()
            } catch (_: Throwable) {
                null
            }
        // runCatching discards decode errors and keeps any pairs put before the failure.
        runCatching {
            decodeStructure(descriptor) {
                while (true) {
                    val widthIndex = decodeElementIndex(descriptor)
                    if (widthIndex == CompositeDecoder.DECODE_DONE) break
                    val width = decodeStringElement(descriptor.getElementDescriptor(widthIndex), widthIndex)
                    val heightIndex = decodeElementIndex(descriptor)
                    // Stopping here drops a key that has no value after it.
                    if (heightIndex == CompositeDecoder.DECODE_DONE) break
                    val height = decodeStringElement(descriptor.getElementDescriptor(heightIndex), widthIndex)
                    beanDetails?.put(width, height)
                }
            }
        }

        // An empty map is returned as null, so callers never receive an empty map.
        if (beanDetails?.isEmpty() == true) {
            beanDetails = null
        }

        return SizedMenuItemDTO(
            size,
            beanDetails,
        )
    }

    fun Encoder.encodeSizedMenuItem(value: SizedMenuItemDTO) {
        // Nothing is written.
    }
}
