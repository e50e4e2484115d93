/*
 * Decodes a flat structure of thirteen fields into a SubmitOrderChallengePossibilityDTO that holds
 * an optional required action and an optional submit order. The descriptor takes its element order
 * from SubmitOrderDescriptorBuilder. decodeOrder reads whatever indices the decoder reports into
 * local nullable slots. After the whole structure is read, indices 0–8 are grouped into a
 * RequiredActionDTO and indices 9–12 into a SubmitOrderDTO. Each group becomes null when its key
 * field is missing or empty.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.ChallengeDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataCollectionDTO
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.base_kmm.data.vo.SessionDTO
import com.jaldara.emea.order_kmm.data.vo.ServiceTimeDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Suppress("UNUSED_PARAMETER")
object SubmitOrderChallengePossibilitySerializer : KSerializer<SubmitOrderChallengePossibilityDTO> {

    /**
     * The index each element gets in SubmitOrderDescriptorBuilder is the index matched in
     * decodeOrder's when, so reordering or inserting elements there shifts the meaning of every
     * branch.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("SubmitOrderChallengePossibility") {
            SubmitOrderDescriptorBuilder(this)
        }

    override fun deserialize(decoder: Decoder): SubmitOrderChallengePossibilityDTO {
        return decodeOrder(decoder)
    }

    // A submit order exists only with a non-empty token and a store number
    private fun buildSubmitOrder(
        orderToken: String?,
        storeNumber: Int?,
        serviceTime: ServiceTimeDTO?,
        deliveryId: String?
    ): SubmitOrderDTO? {
        // Example: token "" with store number 12 gives null, as does token "abc" with no store
        // number; token "abc" with store 12 builds the order even when serviceTime and deliveryId
        // are still null.
        if (orderToken.isNullOrEmpty() || storeNumber == null) {
            return null
        }
        return SubmitOrderDTO(orderToken, storeNumber, serviceTime, deliveryId)
    }

    private fun decodeOrder(decoder: Decoder): SubmitOrderChallengePossibilityDTO {
        // Every slot starts as null, so a field absent from the input stays null and the builders
        // can tell a missing field from a present one.
        var requiredActionDTOString: String? = null
        var requiredActionDeviceDataCollection: DeviceDataCollectionDTO? = null
        var requiredActionChallenge: ChallengeDetailsDTO? = null
        var requiredActionHostedPayment: HostedPaymentDetailsDTO? = null
        var requiredActionIntent: SessionDTO? = null
        var submitOrderDTOSting: String? = null
        var requiredActionResubmitAllowed: Int? = null
        var requiredActionAutoReloadProfile: AutoReloadProfileDTO? = null
        var requiredActionCard: Card? = null
        var submitOrderDTOToken: String? = null
        var submitOrderDTOStoreNumber: Int? = null
        var submitOrderDTOServiceTime: ServiceTimeDTO? = null
        var submitOrderDTODeliveryId: String? = null
        val composite = decoder.beginStructure(descriptor)

        // Elements are read in whatever order the decoder yields them until DECODE_DONE; a
        // repeated index overwrites the earlier value, and an index with no branch is ignored by
        // the when.
        while (true) {
            when (composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break
                }

                0 -> requiredActionDTOString = composite.decodeStringElement(descriptor, 0)
                // The nullable wrapper lets an explicit null in the input decode to null, which
                // the required action then carries as is.
                1 -> requiredActionDeviceDataCollection =
                    composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        DeviceDataCollectionDTO.serializer().nullable
                    )

                2 -> requiredActionChallenge = composite.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    ChallengeDetailsDTO.serializer().nullable
                )

                3 -> requiredActionHostedPayment = composite.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    HostedPaymentDetailsDTO.serializer().nullable
                )

                4 -> requiredActionIntent = composite.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    SessionDTO.serializer().nullable)

                // Index 5 is the "paymentMethodId" element, and its value is passed to
                // buildRequiredAction as paymentMethodId.
                5 -> submitOrderDTOSting = composite.decodeStringElement(descriptor, 5)
                // Index 6 is the "amount" element, and its value becomes the required action's
                // amount.
                6 -> requiredActionResubmitAllowed = composite.decodeIntElement(descriptor, 6)
                7 -> requiredActionAutoReloadProfile =
                    composite.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        AutoReloadProfileDTO.serializer().nullable)

                8 -> requiredActionCard = composite.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    Card.serializer().nullable
                )

                // Indices 9 to 12 feed buildSubmitOrder; only the token and the store number
                // decide whether an order is built.
                9 -> submitOrderDTOToken = composite.decodeStringElement(descriptor, 9)
                10 -> submitOrderDTOStoreNumber = composite.decodeIntElement(descriptor, 10)
                11 -> submitOrderDTOServiceTime = composite.decodeNullableSerializableElement(
                    descriptor,
                    11,
                    ServiceTimeDTO.serializer().nullable
                )

                12 -> submitOrderDTODeliveryId = composite.decodeStringElement(descriptor, 12)
            }
        }
        // Both groups are built only after the loop, because their fields can arrive in any order
        // and each builder needs all of its values at once.
        val requiredAction = buildRequiredAction(
            requiredActionDTOString,
            requiredActionDeviceDataCollection,
            requiredActionChallenge,
            requiredActionHostedPayment,
            requiredActionIntent,
            submitOrderDTOSting,
            requiredActionResubmitAllowed,
            requiredActionAutoReloadProfile,
            requiredActionCard
        )
        val submitOrder = buildSubmitOrder(
            submitOrderDTOToken,
            submitOrderDTOStoreNumber,
            submitOrderDTOServiceTime,
            submitOrderDTODeliveryId
        )
        // This closes the structure opened by beginStructure; it comes after the loop has read
        // every element up to DECODE_DONE.
        composite.endStructure(descriptor)
        return SubmitOrderChallengePossibilityDTO(requiredAction, submitOrder)
    }

    // A required action exists only with a non-empty type
    private fun buildRequiredAction(
        type: String?,
        deviceDataCollection: DeviceDataCollectionDTO?,
        challenge: ChallengeDetailsDTO?,
        hostedPayment: HostedPaymentDetailsDTO?,
        intent: SessionDTO?,
        paymentMethodId: String?,
        amount: Int?,
        autoReloadProfile: AutoReloadProfileDTO?,
        card: Card?,
    ): RequiredActionDTO? {
        // Example: a missing or "" type yields null even when card or challenge were decoded, so
        // those values are dropped; any non-empty type keeps all nine fields, nulls included.
        if (type.isNullOrEmpty()) {
            return null
        }
        return RequiredActionDTO(
            type,
            deviceDataCollection,
            challenge,
            hostedPayment,
            intent,
            paymentMethodId,
            amount,
            autoReloadProfile,
            card
        )
    }

    override fun serialize(encoder: Encoder, value: SubmitOrderChallengePossibilityDTO) {
        // Writes nothing to the encoder
        return
    }
}
