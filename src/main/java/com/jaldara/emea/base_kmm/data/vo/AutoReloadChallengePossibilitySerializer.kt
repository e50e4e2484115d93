/*
 * Reads one structured object whose keys mix challenge details and auto-reload profile settings,
 * and splits them into an AutoReloadChallengePossibilityDTO that holds an optional
 * RequiredActionDTO and an optional AutoReloadProfileDTO. The descriptor lists the accepted keys,
 * and the INDEX constants give each key's position in that list, so the decode loop can dispatch
 * on the index the decoder reports. Values collect in locals while the decoder walks the keys, and
 * the two nested objects are built only after DECODE_DONE. Writing goes through
 * encodeAutoReloadChallengePossibility, whose body emits nothing.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

@OptIn(ExperimentalSerializationApi::class)
object AutoReloadChallengePossibilitySerializer : KSerializer<AutoReloadChallengePossibilityDTO> {

    /**
     * Each index must equal the position of its element in descriptor, because decodeElementIndex
     * reports positions in declaration order. Chaining each constant from the previous one keeps
     * the sequence 0 through 22 free of gaps, so a new key has to be added at the same place in
     * both lists.
     */
    private const val INDEX_REQUIRED_ACTION = 0
    private const val INDEX_DEVICE_DATA_COLLECTION = INDEX_REQUIRED_ACTION + 1
    private const val INDEX_CHALLENGE = INDEX_DEVICE_DATA_COLLECTION + 1
    private const val INDEX_INTENT = INDEX_CHALLENGE + 1
    private const val INDEX_AUTO_RELOAD_ID = INDEX_INTENT + 1
    private const val INDEX_CARD_ID = INDEX_AUTO_RELOAD_ID + 1
    private const val INDEX_AUTO_RELOAD_TYPE = INDEX_CARD_ID + 1
    private const val INDEX_STATUS = INDEX_AUTO_RELOAD_TYPE + 1
    private const val INDEX_DAY = INDEX_STATUS + 1
    private const val INDEX_TRIGGER_AMOUNT = INDEX_DAY + 1
    private const val INDEX_AMOUNT = INDEX_TRIGGER_AMOUNT + 1
    private const val INDEX_PAYMENT_METHOD_ID = INDEX_AMOUNT + 1
    private const val INDEX_PAYMENT_TYPE = INDEX_PAYMENT_METHOD_ID + 1
    private const val INDEX_FULL_NAME = INDEX_PAYMENT_TYPE + 1
    private const val INDEX_ACCOUNT_NUMBER = INDEX_FULL_NAME + 1
    private const val INDEX_CVN = INDEX_ACCOUNT_NUMBER + 1
    private const val INDEX_EXPIRATION_MONTH = INDEX_CVN + 1
    private const val INDEX_EXPIRATION_YEAR = INDEX_EXPIRATION_MONTH + 1
    private const val INDEX_ACCEPT_TERMS = INDEX_EXPIRATION_YEAR + 1
    private const val INDEX_SCHEME = INDEX_ACCEPT_TERMS + 1
    private const val INDEX_REDIRECT_URL = INDEX_SCHEME + 1
    private const val INDEX_DO_REDIRECT = INDEX_REDIRECT_URL + 1
    private const val INDEX_CURRENCY = INDEX_DO_REDIRECT + 1

    /**
     * These 23 element names are the keys the decoder matches, and a key not listed here never
     * maps to one of the indices above.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AutoReloadChallengePossibility") {
        element("requiredAction", String.serializer().descriptor)
        element("deviceDataCollection", DeviceDataCollectionDTO.serializer().descriptor)
        element("challenge", ChallengeDetailsDTO.serializer().descriptor)
        element("intent", SessionDTO.serializer().descriptor)
        element("autoReloadId", String.serializer().descriptor)
        element("cardId", String.serializer().descriptor)
        element("autoReloadType", String.serializer().descriptor)
        element("status", String.serializer().descriptor)
        element("day", Int.serializer().descriptor)
        element("triggerAmount", Double.serializer().descriptor)
        element("amount", Double.serializer().descriptor)
        element("paymentMethodId", String.serializer().descriptor)
        element("paymentType", String.serializer().descriptor)
        element("fullName", String.serializer().descriptor)
        element("accountNumber", String.serializer().descriptor)
        element("cvn", String.serializer().descriptor)
        element("expirationMonth", Int.serializer().descriptor)
        element("expirationYear", Int.serializer().descriptor)
        element("acceptTerms", Boolean.serializer().descriptor)
        element("scheme", String.serializer().descriptor)
        element("redirectUrl", String.serializer().descriptor)
        element("doRedirect", Boolean.serializer().descriptor)
        element("currency", String.serializer().descriptor)
    }

    /**
     * Builds the required-action part only when the action name is non-null and non-empty. For
     * example, an action of "" yields null, and any device data collection, challenge or intent
     * decoded alongside it is dropped. The fourth constructor argument is always null here.
     */
    private fun createRequiredAction(
        requiredAction: String?,
        deviceDataCollection: DeviceDataCollectionDTO?,
        challenge: ChallengeDetailsDTO?,
        intent: SessionDTO?
    ) = if (!requiredAction.isNullOrEmpty()) RequiredActionDTO(requiredAction, deviceDataCollection, challenge, null, intent) else null

    /**
     * Both overrides forward to member extensions declared in this object, so code outside it
     * needs this object in scope as a receiver, for example through with, to call them directly.
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeAutoReloadChallengePossibility()

    override fun serialize(encoder: Encoder, value: AutoReloadChallengePossibilityDTO) = encoder.encodeAutoReloadChallengePossibility(value)

    /**
     * decodeStructure opens the object, runs this block and then closes it, so the block has to
     * read until DECODE_DONE before it returns the DTO.
     */
    fun Decoder.decodeAutoReloadChallengePossibility() = decodeStructure(descriptor) {
        var requiredAction: String? = null
        var deviceDataCollection: DeviceDataCollectionDTO? = null
        var challenge: ChallengeDetailsDTO? = null
        var intent: SessionDTO? = null
        var autoReloadId: String? = null
        var cardId: String? = null
        var autoReloadType: String? = null
        var status: String? = null
        // Keys that never appear keep these defaults. Day, the amounts and the expiry fields stay
        // 0, acceptTerms stays true and doRedirect stays false, and they reach the profile
        // unchanged.
        var day = 0
        var triggerAmount = 0.0
        var amount = 0.0
        var paymentMethodId: String? = null
        var paymentType: String? = null
        var fullName: String? = null
        var accountNumber: String? = null
        var cvn: String? = null
        var expirationMonth = 0
        var expirationYear = 0
        var acceptTerms = true
        var scheme: String? = null
        var redirectUrl: String? = null
        var doRedirect = false
        var currency: String? = null

        // Keys may arrive in any order, and each index overwrites its local, so a repeated key
        // keeps its last value.
        while (true) when (val index = decodeElementIndex(descriptor)) {
            INDEX_REQUIRED_ACTION -> requiredAction = decodeStringElement(descriptor, index)
            // The three nested objects are read with nullable serializers, so an explicit null for
            // one of them leaves its local null instead of failing.
            INDEX_DEVICE_DATA_COLLECTION -> deviceDataCollection = decodeNullableSerializableElement(
                descriptor, index, DeviceDataCollectionDTO.serializer().nullable
            )
            INDEX_CHALLENGE -> challenge = decodeNullableSerializableElement(descriptor, index, ChallengeDetailsDTO.serializer().nullable)
            INDEX_INTENT -> intent = decodeNullableSerializableElement(descriptor, index, SessionDTO.serializer().nullable)
            INDEX_AUTO_RELOAD_ID -> autoReloadId = decodeStringElement(descriptor, index)
            INDEX_CARD_ID -> cardId = decodeStringElement(descriptor, index)
            INDEX_AUTO_RELOAD_TYPE -> autoReloadType = decodeStringElement(descriptor, index)
            INDEX_STATUS -> status = decodeStringElement(descriptor, index)
            INDEX_DAY -> day = decodeIntElement(descriptor, index)
            INDEX_TRIGGER_AMOUNT -> triggerAmount = decodeDoubleElement(descriptor, index)
            INDEX_AMOUNT -> amount = decodeDoubleElement(descriptor, index)
            INDEX_PAYMENT_METHOD_ID -> paymentMethodId = decodeStringElement(descriptor, index)
            INDEX_PAYMENT_TYPE -> paymentType = decodeStringElement(descriptor, index)
            INDEX_FULL_NAME -> fullName = decodeStringElement(descriptor, index)
            INDEX_ACCOUNT_NUMBER -> accountNumber = decodeStringElement(descriptor, index)
            INDEX_CVN -> cvn = decodeStringElement(descriptor, index)
            INDEX_EXPIRATION_MONTH -> expirationMonth = decodeIntElement(descriptor, index)
            INDEX_EXPIRATION_YEAR -> expirationYear = decodeIntElement(descriptor, index)
            INDEX_ACCEPT_TERMS -> acceptTerms = decodeBooleanElement(descriptor, index)
            INDEX_SCHEME -> scheme = decodeStringElement(descriptor, index)
            INDEX_REDIRECT_URL -> redirectUrl = decodeStringElement(descriptor, index)
            INDEX_DO_REDIRECT -> doRedirect = decodeBooleanElement(descriptor, index)
            INDEX_CURRENCY -> currency = decodeStringElement(descriptor, index)
            // Any other index falls through to the empty branch below and is ignored.
            CompositeDecoder.DECODE_DONE -> break
            else -> {}
        }
        // With cardId "c1" and amount 10.0 but no autoReloadId, the result carries a null profile
        // and those values are lost. A null or empty requiredAction likewise leaves the first
        // argument null.
        AutoReloadChallengePossibilityDTO(
            createRequiredAction(requiredAction, deviceDataCollection, challenge, intent),
            // Note that the AutoReload structure is optional. Therefore, we need a null check:
            if (!autoReloadId.isNullOrEmpty())
                AutoReloadProfileDTO(
                    autoReloadId = autoReloadId,
                    cardId = cardId,
                    autoReloadType = autoReloadType,
                    status = status,
                    day = day,
                    triggerAmount = triggerAmount,
                    amount = amount,
                    paymentMethodId = paymentMethodId,
                    paymentType = paymentType,
                    fullName = fullName,
                    accountNumber = accountNumber,
                    cvn = cvn,
                    expirationMonth = expirationMonth,
                    expirationYear = expirationYear,
                    acceptTerms = acceptTerms,
                    scheme = scheme,
                    redirectUrl = redirectUrl,
                    doRedirect = doRedirect,
                    currency =  currency
                )
            else
                null
        )
    }

    /**
     * No beginStructure or element call is made, so none of the descriptor's keys reach the
     * output, and value is never read.
     */
    fun Encoder.encodeAutoReloadChallengePossibility(value: AutoReloadChallengePossibilityDTO) {
        // Encoding is not supported; nothing is written.
    }
}
