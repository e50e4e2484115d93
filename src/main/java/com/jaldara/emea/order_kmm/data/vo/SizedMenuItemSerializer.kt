package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

object SizedMenuItemSerializer : KSerializer<SizedMenuItemDTO> {
    /**
     * A map of String to nullable String, the map form of the value.
     */
    override val descriptor: SerialDescriptor = mapSerialDescriptor<String, String?>()

    override fun deserialize(decoder: Decoder): SizedMenuItemDTO = decoder.decodeSizedMenuItem()

    override fun serialize(encoder: Encoder, value: SizedMenuItemDTO) = encoder.encodeSizedMenuItem(value)

    /**
     * Reads a plain string (the product id) or a map of key/value string pairs.
     */
    fun Decoder.decodeSizedMenuItem(): SizedMenuItemDTO {
        // The value is either the size's product id (a string) or a map of bean code to product id.
        // It is read as one JSON element first: trying one form and then the other on the same
        // reader would consume the next token when the first attempt fails.
        val element = (this as JsonDecoder).decodeJsonElement()
        if (element is JsonPrimitive) return SizedMenuItemDTO(element.contentOrNull, null)
        // An empty map is returned as null, so callers never receive an empty map.
        val beanDetails = (element as? JsonObject)?.mapValues { it.value.jsonPrimitive.content }?.takeIf { it.isNotEmpty() }
        return SizedMenuItemDTO(null, beanDetails)
    }

    fun Encoder.encodeSizedMenuItem(value: SizedMenuItemDTO) {
        // Nothing is written.
    }
}
