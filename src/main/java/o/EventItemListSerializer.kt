/*
 * Serializes an EventItemList as a list of EventItem elements, sending both directions through
 * helpers that first check the encoder or decoder kind. Encoding uses a ListSerializer built on
 * EventItemSerializer, while decoding calls EventItemSerializer.readList and unwraps the result
 * with items(). Only EventEncoder/JsonEncoder and EventDecoder/JsonDecoder are accepted; any other
 * type throws SerializationException.
 */
package o

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

internal object EventItemListSerializer : KSerializer<EventItemList>, CustomSerializer {
    private val listSerializer = ListSerializer(EventItemSerializer)
    /**
     * Reuses the list serializer's descriptor, so the declared shape is a plain list of items.
     */
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): EventItemList = decodeList(decoder)

    override fun serialize(
        encoder: Encoder,
        value: EventItemList
    ) = encodeList(encoder, value)

    fun encodeList(encoder: Encoder, value: EventItemList) {
        if (encoder is EventEncoder || encoder is JsonEncoder) listSerializer.serialize(encoder, value)
        else throw SerializationException("Unknown encoder type: $encoder")
    }

    fun decodeList(decoder: Decoder): EventItemList {
        if (decoder is EventDecoder || decoder is JsonDecoder) return EventItemSerializer.readList(decoder).items()
        throw SerializationException("Unknown decoder type: $decoder")
    }
}
