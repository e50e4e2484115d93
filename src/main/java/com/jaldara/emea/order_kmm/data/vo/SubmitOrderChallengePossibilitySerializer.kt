/*
 * Reads one flat object of thirteen keys and splits it into two optional parts: a required-action
 * group and a submit-order group. The descriptor names the keys, and its positions line up with
 * the INDEX constants. decodeFields gathers each value it meets into a local, then hands the
 * locals to requiredActionOrNull and submitOrderOrNull, which decide whether each group exists.
 * Both results go into one SubmitOrderChallengePossibilityDTO, so either part, both or neither can
 * be null.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.ChallengeDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataCollectionDTO
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.base_kmm.data.vo.SessionDTO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.serializer

object SubmitOrderChallengePossibilitySerializer : KSerializer<SubmitOrderChallengePossibilityDTO> {
    /**
     * Each constant is the position of a key in the descriptor below. An index and its element
     * must stay in the same order, or a value is read into the wrong local.
     */
    private const val INDEX_REQUIRED_ACTION = 0
    private const val INDEX_DEVICE_DATA_COLLECTION = 1
    private const val INDEX_CHALLENGE = 2
    private const val INDEX_HOSTED_PAYMENT = 3
    private const val INDEX_INTENT = 4
    private const val INDEX_PAYMENT_METHOD_ID = 5
    private const val INDEX_AMOUNT = 6
    private const val INDEX_AUTO_RELOAD_PROFILE_VO = 7
    private const val INDEX_CARD = 8
    private const val INDEX_ORDER_TOKEN = 9
    private const val INDEX_STORE_NUMBER = 10
    private const val INDEX_SERVICE_TIME = 11
    private const val INDEX_DELIVERY_ID = 12

    /**
     * Element order sets the indices that decodeElementIndex returns, so inserting or moving an
     * element means renumbering the constants above.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SubmitOrderChallengePossibility") {
        element("requiredAction", serializer<String>().descriptor)
        element("deviceDataCollection", serializer<DeviceDataCollectionDTO>().descriptor)
        element("challenge", serializer<ChallengeDetailsDTO>().descriptor)
        element("hostedPayment", serializer<HostedPaymentDetailsDTO>().descriptor)
        element("intent", serializer<SessionDTO>().descriptor)
        element("paymentMethodId", serializer<String>().descriptor)
        element("amount", serializer<Int>().descriptor)
        element("autoReloadProfileVO", serializer<AutoReloadProfileDTO>().descriptor)
        element("card", serializer<Card>().descriptor)
        element("orderToken", serializer<String>().descriptor)
        element("storeNumber", serializer<Int>().descriptor)
        element("serviceTime", serializer<ServiceTimeDTO>().descriptor)
        element("deliveryId", serializer<String>().descriptor)
    }

    override fun deserialize(decoder: Decoder): SubmitOrderChallengePossibilityDTO =
        decodeFields(decoder)

    override fun serialize(encoder: Encoder, value: SubmitOrderChallengePossibilityDTO) =
        encodeFields(encoder, value)

    /**
     * Runs inside decodeStructure, which opens the object before the block and ends it after.
     * Every local starts as null, so a key missing from the input leaves its value null instead of
     * failing here.
     */
    fun decodeFields(
        decoder: Decoder
    ): SubmitOrderChallengePossibilityDTO = decoder.decodeStructure(descriptor) {
        var requiredActionStr: String?  = null
        var deviceDataCollection: DeviceDataCollectionDTO? = null
        var challenge: ChallengeDetailsDTO? = null


        var hostedPayment: HostedPaymentDetailsDTO? = null
        var intent: SessionDTO? = null
        var paymentMethodId: String? = null
        var amount: Int? = null
        var autoReloadProfileVO: AutoReloadProfileDTO? = null
        var card: Card? = null
        var orderToken: String? = null
        var storeNumber: Int? = null
        var serviceTime: ServiceTimeDTO? = null
        var deliveryId: String? = null

        // Keys arrive in the order the input holds them, not in descriptor order, and a key seen
        // twice keeps its last value.
        loop@ while (true) {
            // Any index other than DECODE_DONE and the thirteen constants falls to the empty else
            // branch and changes nothing.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // requiredAction is read as a plain string. An empty string is kept here and only
                // turned into "no action" later.
                INDEX_REQUIRED_ACTION -> requiredActionStr = decodeStringElement(descriptor, i)
                // Object-valued keys use nullable serializers, so an explicit null in the input is
                // accepted and stored as null.
                INDEX_DEVICE_DATA_COLLECTION ->
                    deviceDataCollection = decodeNullableSerializableElement(
                        descriptor, i, DeviceDataCollectionDTO.serializer().nullable
                    )
                INDEX_CHALLENGE ->
                    challenge = decodeNullableSerializableElement(
                        descriptor, i, ChallengeDetailsDTO.serializer().nullable
                    )
                INDEX_HOSTED_PAYMENT ->
                    hostedPayment = decodeNullableSerializableElement(
                        descriptor, i, HostedPaymentDetailsDTO.serializer().nullable
                    )
                INDEX_INTENT ->
                    intent = decodeNullableSerializableElement(
                        descriptor, i, SessionDTO.serializer().nullable
                    )
                INDEX_PAYMENT_METHOD_ID -> paymentMethodId = decodeStringElement(descriptor, i)
                INDEX_AMOUNT -> amount = decodeIntElement(descriptor, i)
                INDEX_AUTO_RELOAD_PROFILE_VO ->
                    autoReloadProfileVO = decodeNullableSerializableElement(
                        descriptor, i, AutoReloadProfileDTO.serializer().nullable
                    )
                INDEX_CARD ->
                    card = decodeNullableSerializableElement(
                        descriptor, i, Card.serializer().nullable
                    )
                INDEX_ORDER_TOKEN -> orderToken = decodeStringElement(descriptor, i)
                INDEX_STORE_NUMBER -> storeNumber = decodeIntElement(descriptor, i)
                INDEX_SERVICE_TIME -> serviceTime = decodeNullableSerializableElement(
                    descriptor, i, ServiceTimeDTO.serializer().nullable
                )
                INDEX_DELIVERY_ID -> deliveryId = decodeStringElement(descriptor, i)
                else -> Unit
            }
        }

        // Nine of the locals feed the required action, and the other four feed the submit order.
        val requiredAction = requiredActionOrNull(
            requiredActionStr, deviceDataCollection, challenge, hostedPayment, intent, paymentMethodId, amount,
            autoReloadProfileVO, card
        )
        val submitOrder = submitOrderOrNull(orderToken, storeNumber, serviceTime, deliveryId)
        // Both parts may be null at once, so callers must handle a DTO that carries neither.
        SubmitOrderChallengePossibilityDTO(requiredAction, submitOrder)
    }

    private fun requiredActionOrNull(
        requiredAction: String?,
        deviceDataCollection: DeviceDataCollectionDTO?,
        challenge: ChallengeDetailsDTO?,
        hostedPayment: HostedPaymentDetailsDTO?,
        intent: SessionDTO?,
        paymentMethodId: String?,
        amount: Int?,
        autoReloadProfileVO: AutoReloadProfileDTO?,
        card: Card?
    ): RequiredActionDTO? {
        // The action string alone decides whether the group exists. Null or "" gives no
        // RequiredActionDTO even when, say, challenge and card were decoded. A non-empty string
        // with every other field absent still builds one whose other fields are null.
        return if (requiredAction.isNullOrEmpty()) {
            null
        } else {
            RequiredActionDTO(
                requiredAction, deviceDataCollection, challenge, hostedPayment, intent, paymentMethodId, amount,
                autoReloadProfileVO, card
            )
        }
    }

    private fun submitOrderOrNull(
        orderToken: String?, storeNumber: Int?, serviceTime: ServiceTimeDTO?, deliveryId: String?
    ): SubmitOrderDTO? {
        // Needs both a non-empty token and a store number, while serviceTime and deliveryId may be
        // null. For example, orderToken "abc" with storeNumber 12 builds an order, but "abc" with
        // no storeNumber, or "" with 12, gives null.
        return if (orderToken.isNullOrEmpty() || storeNumber == null) {
            null
        } else {
            SubmitOrderDTO(orderToken, storeNumber, serviceTime, deliveryId)
        }
    }

    // Writes nothing: this serializer is only used for decoding.
    fun encodeFields(encoder: Encoder, value: SubmitOrderChallengePossibilityDTO) {
    }
}
