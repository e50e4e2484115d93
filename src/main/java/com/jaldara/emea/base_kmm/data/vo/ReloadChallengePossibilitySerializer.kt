/*
 * Decodes a flat structure of eleven named fields into a ReloadChallengePossibilityDTO that splits
 * them into an optional required action and an optional card balance. deserialize stores each
 * field in a local as it arrives, in any order. After DECODE_DONE it passes the first four to
 * requiredActionOf and the other seven to cardBalanceOf. serialize writes nothing, so this
 * serializer is only useful for reading.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import util.NullSafeUnboxer

internal object ReloadChallengePossibilitySerializer : KSerializer<ReloadChallengePossibilityDTO> {

    /**
     * The element order here sets the indices that decodeElementIndex returns, so it must match
     * the INDEX_ constants at the bottom; inserting an element shifts every later index.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ReloadChallengePossibility") {
        element<String>("requiredAction")
        element<DeviceDataCollectionDTO>("deviceDataCollection")
        element<ChallengeDetailsDTO>("challenge")
        element<SessionDTO>("intent")
        element<String>("cardId")
        element<Double>("balance")
        element<String>("balanceDate")
        element<String>("balanceCurrencyCode")
        element<String>("cardNumber")
        element<String>("redirectUrl")
        element<Boolean>("doRedirect")
    }

    override fun deserialize(decoder: Decoder): ReloadChallengePossibilityDTO = decoder.decodeStructure(descriptor) {
        var requiredAction: String? = null
        var deviceDataCollection: DeviceDataCollectionDTO? = null
        var challenge: ChallengeDetailsDTO? = null
        var intent: SessionDTO? = null
        var cardId: String? = null
        var balance: Double? = null
        var balanceDate: String? = null
        var balanceCurrencyCode: String? = null
        var cardNumber: String? = null
        var redirectUrl: String? = null
        // Unlike the other locals, doRedirect starts as false rather than null, so a payload that
        // omits doRedirect still gives false in the card balance.
        var doRedirect: Boolean? = false

        // Values are collected first and the DTOs built afterwards, because either nested DTO can
        // need a field that appears anywhere in the input; the loop ends only when the decoder
        // reports DECODE_DONE.
        while(true) {
            when(val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break
                INDEX_REQUIRED_ACTION -> requiredAction = decodeStringElement(descriptor, index)
                // The three object fields use nullable serializers, so an explicit null in the
                // input leaves the local null instead of failing the decode.
                INDEX_DEVICE_DATA_COLLECTION -> deviceDataCollection = decodeNullableSerializableElement(descriptor, index, DeviceDataCollectionDTO.serializer().nullable)
                INDEX_CHALLENGE -> challenge = decodeNullableSerializableElement(descriptor, index, ChallengeDetailsDTO.serializer().nullable)
                INDEX_INTENT -> intent = decodeNullableSerializableElement(descriptor, index, SessionDTO.serializer().nullable)
                INDEX_CARD_ID -> cardId = decodeStringElement(descriptor, index)
                INDEX_BALANCE -> balance = decodeDoubleElement(descriptor, index)
                INDEX_BALANCE_DATE -> balanceDate = decodeStringElement(descriptor, index)
                INDEX_BALANCE_CURRENCY_CODE -> balanceCurrencyCode = decodeStringElement(descriptor, index)
                INDEX_CARD_NUMBER -> cardNumber = decodeStringElement(descriptor, index)
                INDEX_REDIRECT_URL -> redirectUrl = decodeStringElement(descriptor, index)
                INDEX_DO_REDIRECT -> doRedirect = decodeBooleanElement(descriptor, index)
            }
        }

        // The two halves are independent, and either can be null: the action depends only on
        // requiredAction and the balance only on cardId.
        ReloadChallengePossibilityDTO(
            challenge = requiredActionOf(
                requiredAction,
                deviceDataCollection,
                challenge,
                intent
            ),
            cardBalanceVO = cardBalanceOf(
                cardId,
                balance,
                balanceDate,
                balanceCurrencyCode,
                cardNumber,
                redirectUrl,
                doRedirect
            )
        )
    }

    // Writes nothing.
    override fun serialize(encoder: Encoder, value: ReloadChallengePossibilityDTO) {
    }

    private fun requiredActionOf(
        requiredAction: String?,
        deviceDataCollection: DeviceDataCollectionDTO?,
        challenge: ChallengeDetailsDTO?,
        intent: SessionDTO?
    ): RequiredActionDTO? = when {
        // A missing or empty requiredAction drops the whole action, even when
        // deviceDataCollection, challenge or intent were decoded.
        requiredAction.isNullOrEmpty() -> null
        else -> RequiredActionDTO(requiredAction, deviceDataCollection, challenge, intent = intent)
    }

    private fun cardBalanceOf(
        cardId: String?,
        balance: Double?,
        balanceDate: String?,
        balanceCurrencyCode: String?,
        cardNumber: String?,
        redirectUrl: String?,
        doRedirect: Boolean?,
    ): CardBalanceDTO? = when {
        // When cardId is non-empty, missing text fields become empty strings while redirectUrl and
        // doRedirect pass through as decoded. For example, cardId "A1" with balanceDate absent
        // gives balanceDate "", and an absent or empty cardId gives null whatever the other six
        // hold.
        cardId.isNullOrEmpty() -> null
        else -> CardBalanceDTO(
            cardId,
            NullSafeUnboxer.unbox(balance),
            balanceDate.orEmpty(),
            balanceCurrencyCode.orEmpty(),
            cardNumber.orEmpty(),
            redirectUrl,
            doRedirect,
        )
    }

    /**
     * These are the positions of the elements in descriptor, 0 through 10.
     */
    private const val INDEX_REQUIRED_ACTION = 0
    private const val INDEX_DEVICE_DATA_COLLECTION = 1
    private const val INDEX_CHALLENGE = 2
    private const val INDEX_INTENT = 3
    private const val INDEX_CARD_ID = 4
    private const val INDEX_BALANCE = 5
    private const val INDEX_BALANCE_DATE = 6
    private const val INDEX_BALANCE_CURRENCY_CODE = 7
    private const val INDEX_CARD_NUMBER = 8
    private const val INDEX_REDIRECT_URL = 9
    private const val INDEX_DO_REDIRECT = 10
}
