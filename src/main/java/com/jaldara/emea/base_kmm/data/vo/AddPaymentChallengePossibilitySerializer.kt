/*
 * Turns one flat keyed object into an AddPaymentChallengePossibilityDTO that holds an optional
 * RequiredActionDTO and an optional PaymentMethodDTO. The descriptor fixes a position for each
 * key, and deserialize passes the work to decodeDto. decodeDto walks the decoder's element
 * indices, stores each value in a local variable, and builds the two results once the decoder
 * reports it is done. The INDEX_ constants must keep the same numbers as the element order in the
 * descriptor, because decodeDto matches indices through them. A required action is built only for
 * a non-empty type string, and a payment method only for a non-empty paymentMethodId.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [AddPaymentChallengePossibilityDTO].
 *
 * Reads one flat object whose keys are split between two values:
 * 1) requiredAction, built from requiredAction, deviceDataCollection, challenge and intent
 * 2) paymentMethod, built from the remaining keys
 *
 * Encoding writes nothing.
 */
object AddPaymentChallengePossibilitySerializer : KSerializer<AddPaymentChallengePossibilityDTO> {
    /**
     * Element order here defines the indices decodeDto matches: requiredAction is 0 and
     * paymentProviderType is 22, as in the INDEX_ constants below. Inserting or moving a line
     * shifts every later index and would send values into the wrong variables.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AddPaymentChallengePossibility") {
        element<String>("requiredAction")
        element<DeviceDataCollectionDTO>("deviceDataCollection")
        element<ChallengeDetailsDTO>("challenge")
        element<SessionDTO>("intent")
        element<String>("nickname")
        element<String>("paymentType")
        element<String>("fullName")
        element<String>("accountNumber")
        element<String>("cvn")
        element<String>("billingAddressId")
        element<String>("bankName")
        element<String>("paymentMethodId")
        element<String>("cardLast4Digits")
        element<String>("currencyCode")
        element<Boolean>("isDefault")
        element<Int>("expirationMonth")
        element<Int>("expirationYear")
        element<Boolean>("isTemporary")
        element<String>("routingNumber")
        // This is a separate key from intent, although both decode as SessionDTO: intent feeds the
        // required action and session feeds the payment method.
        element<SessionDTO>("session")
        element<String>("currency")
        element<AddressDTO>("billingAddress")
        element<String>("paymentProviderType")
    }

    /**
     * decodeDto is also public and can be called directly with any Decoder.
     */
    override fun deserialize(decoder: Decoder): AddPaymentChallengePossibilityDTO = decodeDto(decoder)

    override fun serialize(
        encoder: Encoder,
        value: AddPaymentChallengePossibilityDTO,
    ) = encodeDto(encoder, value)

    /**
     * Elements are read in whatever order the decoder returns them. A key seen twice overwrites
     * the earlier value, and a key never seen keeps its starting value.
     */
    fun decodeDto(decoder: Decoder): AddPaymentChallengePossibilityDTO {
        val composite = decoder.beginStructure(descriptor)

        var requiredAction: String? = null
        var deviceDataCollection: DeviceDataCollectionDTO? = null
        var challenge: ChallengeDetailsDTO? = null
        var sessionInIntent: SessionDTO? = null
        var nickname: String? = null
        var paymentType: String? = null
        var fullName: String? = null
        var accountNumber: String? = null
        var cvn: String? = null
        var billingAddressId: String? = null
        var bankName: String? = null
        var paymentMethodId: String? = null
        var cardLast4Digits: String? = null
        var currencyCode: String? = null
        // These four start at false or 0 instead of null. A missing isDefault, expirationMonth,
        // expirationYear or isTemporary therefore reaches PaymentMethodDTO as false or 0, the same
        // as an explicit false or 0.
        var isDefault = false
        var expirationMonth = 0
        var expirationYear = 0
        var isTemporary = false
        var routingNumber: String? = null
        var session: SessionDTO? = null
        var currency: String? = null
        var billingAddress: AddressDTO? = null
        var paymentProviderType: String? = null

        // The label lets the DECODE_DONE branch leave the while loop from inside the when.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                INDEX_REQUIRED_ACTION -> requiredAction = composite.decodeStringElement(descriptor, index)
                // Object values go through the nullable form of their serializer, so an explicit
                // null in the input leaves the variable null.
                INDEX_DEVICE_DATA_COLLECTION ->
                    deviceDataCollection = composite.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        DeviceDataCollectionDTO.serializer().nullable,
                    )
                INDEX_CHALLENGE ->
                    challenge = composite.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ChallengeDetailsDTO.serializer().nullable,
                    )
                INDEX_INTENT ->
                    sessionInIntent = composite.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        SessionDTO.serializer().nullable,
                    )
                INDEX_NICKNAME -> nickname = composite.decodeStringElement(descriptor, index)
                INDEX_PAYMENT_TYPE -> paymentType = composite.decodeStringElement(descriptor, index)
                INDEX_FULL_NAME -> fullName = composite.decodeStringElement(descriptor, index)
                INDEX_ACCOUNT_NUMBER -> accountNumber = composite.decodeStringElement(descriptor, index)
                INDEX_CVN -> cvn = composite.decodeStringElement(descriptor, index)
                INDEX_BILLING_ADDRESS_ID -> billingAddressId = composite.decodeStringElement(descriptor, index)
                INDEX_BANK_NAME -> bankName = composite.decodeStringElement(descriptor, index)
                INDEX_PAYMENT_METHOD_ID -> paymentMethodId = composite.decodeStringElement(descriptor, index)
                INDEX_CARD_LAST_4_DIGITS -> cardLast4Digits = composite.decodeStringElement(descriptor, index)
                INDEX_CURRENCY_CODE -> currencyCode = composite.decodeStringElement(descriptor, index)
                INDEX_IS_DEFAULT ->
                    isDefault = composite.decodeBooleanElement(
                        descriptor,
                        index,
                    )
                INDEX_EXPIRATION_MONTH ->
                    expirationMonth = composite.decodeIntElement(
                        descriptor,
                        index,
                    )
                INDEX_EXPIRATION_YEAR ->
                    expirationYear = composite.decodeIntElement(
                        descriptor,
                        index,
                    )
                INDEX_IS_TEMPORATY ->
                    isTemporary = composite.decodeBooleanElement(
                        descriptor,
                        index,
                    )
                INDEX_ROUTING_NUMBER -> routingNumber = composite.decodeStringElement(descriptor, index)
                INDEX_SESSION ->
                    session = composite.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        SessionDTO.serializer().nullable,
                    )
                INDEX_CURRENCY -> currency = composite.decodeStringElement(descriptor, index)
                INDEX_BILLING_ADDRESS ->
                    billingAddress = composite.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        AddressDTO.serializer().nullable,
                    )
                INDEX_PAYMENT_PROVIDER_TYPE -> paymentProviderType = composite.decodeStringElement(descriptor, index)
                // Any other index not listed falls to else and reads no value.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> Unit
            }
        }

        // Empty is treated like absent here: requiredAction "" with a challenge present still
        // gives null, and the challenge is dropped.
        val requiredActionDto = requiredActionOf(requiredAction, deviceDataCollection, challenge, sessionInIntent)
        // Only paymentMethodId decides. If it is null or empty, every other payment key such as
        // nickname or cvn is discarded. If it is "pm1" and nothing else came in, a
        // PaymentMethodDTO is built with null strings, false flags and month and year 0.
        val paymentMethod = if (!paymentMethodId.isNullOrEmpty()) {
            PaymentMethodDTO(
                nickname = nickname,
                paymentType = paymentType,
                fullName = fullName,
                accountNumber = accountNumber,
                cvn = cvn,
                billingAddressId = billingAddressId,
                bankName = bankName,
                paymentMethodId = paymentMethodId,
                cardLast4Digits = cardLast4Digits,
                currencyCode = currencyCode,
                isDefault = isDefault,
                expirationMonth = expirationMonth,
                expirationYear = expirationYear,
                isTemporary = isTemporary,
                routingNumber = routingNumber,
                session = session,
                currency = currency,
                billingAddress = billingAddress,
                paymentProviderType = paymentProviderType,
            )
        } else {
            null
        }

        // This is reached only after the loop ended through DECODE_DONE and both values were
        // built.
        composite.endStructure(descriptor)
        // The result's challenge field receives the whole RequiredActionDTO, not the
        // ChallengeDetailsDTO read from the challenge key.
        return AddPaymentChallengePossibilityDTO(
            challenge = requiredActionDto,
            paymentMethodVO = paymentMethod,
        )
    }

    // A required action exists only when its type is present and not empty.
    private fun requiredActionOf(
        type: String?,
        deviceDataCollection: DeviceDataCollectionDTO?,
        challenge: ChallengeDetailsDTO?,
        intent: SessionDTO?,
    ): RequiredActionDTO? =
        if (type.isNullOrEmpty()) {
            // A null or empty type returns null even when deviceDataCollection, challenge or
            // intent were read.
            null
        } else {
            // In this branch type is smart-cast to a non-null String.
            RequiredActionDTO(
                requiredAction = type,
                deviceDataCollection = deviceDataCollection,
                challenge = challenge,
                intent = intent,
            )
        }

    /**
     * serialize passes its encoder and value here, and neither is used.
     */
    fun encodeDto(
        encoder: Encoder,
        value: AddPaymentChallengePossibilityDTO,
    ) {
        // Writes nothing.
    }

    /**
     * Each number is the position of its key in the descriptor builder block, from 0 to 22.
     */
    private const val INDEX_REQUIRED_ACTION = 0
    private const val INDEX_DEVICE_DATA_COLLECTION = 1
    private const val INDEX_CHALLENGE = 2
    private const val INDEX_INTENT = 3
    private const val INDEX_NICKNAME = 4
    private const val INDEX_PAYMENT_TYPE = 5
    private const val INDEX_FULL_NAME = 6
    private const val INDEX_ACCOUNT_NUMBER = 7
    private const val INDEX_CVN = 8
    private const val INDEX_BILLING_ADDRESS_ID = 9
    private const val INDEX_BANK_NAME = 10
    private const val INDEX_PAYMENT_METHOD_ID = 11
    private const val INDEX_CARD_LAST_4_DIGITS = 12
    private const val INDEX_CURRENCY_CODE = 13
    private const val INDEX_IS_DEFAULT = 14
    private const val INDEX_EXPIRATION_MONTH = 15
    private const val INDEX_EXPIRATION_YEAR = 16
    /**
     * This matches position 17, the isTemporary element.
     */
    private const val INDEX_IS_TEMPORATY = 17
    private const val INDEX_ROUTING_NUMBER = 18
    private const val INDEX_SESSION = 19
    private const val INDEX_CURRENCY = 20
    private const val INDEX_BILLING_ADDRESS = 21
    private const val INDEX_PAYMENT_PROVIDER_TYPE = 22
}
