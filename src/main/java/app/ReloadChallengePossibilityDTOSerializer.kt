/*
 * Decodes a flat ReloadChallengePossibility structure into a ReloadChallengePossibilityDTO,
 * regrouping its fields into a nested required action and card balance. deserialize reads elements
 * in whatever order the decoder reports them and stores each in a local nullable variable. It then
 * hands these to createRequiredAction and buildCardBalance, and each of those returns null when
 * its key string is null or empty.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataCollectionDTO
import com.jaldara.emea.base_kmm.data.vo.ReloadChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.base_kmm.data.vo.SessionDTO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import shared.orZero

internal object ReloadChallengePossibilityDTOSerializer : KSerializer<ReloadChallengePossibilityDTO> {
    /**
     * Element order fixes the indices matched in deserialize: requiredAction is 0 and doRedirect
     * is 10. Inserting or reordering an element therefore requires renumbering the when branches.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ReloadChallengePossibility") {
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

    // Only decoding is supported; nothing is written.
    override fun serialize(encoder: Encoder, value: ReloadChallengePossibilityDTO) = Unit

    override fun deserialize(decoder: Decoder): ReloadChallengePossibilityDTO =
        decoder.decodeStructure(descriptor) {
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
            // Unlike the other locals, doRedirect defaults to false, so a missing doRedirect
            // element yields false rather than null in the card balance.
            var doRedirect: Boolean? = false

            // Loops until the decoder reports DECODE_DONE; an element that appears twice
            // overwrites the earlier value.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> requiredAction = decodeStringElement(descriptor, index)
                    // The three nested objects use nullable serializers, so an explicit null in
                    // the input is accepted and stored as null. The string, double and boolean
                    // elements are read with non-null decoders.
                    1 -> deviceDataCollection = decodeNullableSerializableElement(descriptor, index, DeviceDataCollectionDTO.serializer().nullable)
                    2 -> challenge = decodeNullableSerializableElement(descriptor, index, ChallengeDetailsDTO.serializer().nullable)
                    3 -> intent = decodeNullableSerializableElement(descriptor, index, SessionDTO.serializer().nullable)
                    4 -> cardId = decodeStringElement(descriptor, index)
                    5 -> balance = decodeDoubleElement(descriptor, index)
                    6 -> balanceDate = decodeStringElement(descriptor, index)
                    7 -> balanceCurrencyCode = decodeStringElement(descriptor, index)
                    8 -> cardNumber = decodeStringElement(descriptor, index)
                    9 -> redirectUrl = decodeStringElement(descriptor, index)
                    10 -> doRedirect = decodeBooleanElement(descriptor, index)
                }
            }

            // Arguments are passed positionally; the inline comments name the parameter each one
            // fills.
            ReloadChallengePossibilityDTO(
                /* requiredAction = */ requiredAction.createRequiredAction(
                    deviceDataCollection = deviceDataCollection,
                    challenge = challenge,
                    intent = intent
                ),
                /* cardBalance = */ buildCardBalance(
                    cardId = cardId,
                    balance = balance,
                    balanceDate = balanceDate,
                    balanceCurrencyCode = balanceCurrencyCode,
                    cardNumber = cardNumber,
                    redirectUrl = redirectUrl,
                    doRedirect = doRedirect
                )
            )
        }

    /**
     * Wraps the action string and its three nested objects only when the string is non-empty. For
     * example, a requiredAction of "" yields a null required action, and any decoded challenge is
     * dropped.
     */
    private fun String?.createRequiredAction(
        deviceDataCollection: DeviceDataCollectionDTO?,
        challenge: ChallengeDetailsDTO?,
        intent: SessionDTO?
    ): RequiredActionDTO? = if (isNullOrEmpty()) {
        null
    } else {
        RequiredActionDTO(
            requiredAction = this,
            deviceDataCollection = deviceDataCollection,
            challenge = challenge,
            intent = intent
        )
    }

    /**
     * Builds a card balance only when cardId is non-empty; the other fields are not checked, so a
     * balance with no cardId is discarded.
     */
    private fun buildCardBalance(
        cardId: String?,
        balance: Double?,
        balanceDate: String?,
        balanceCurrencyCode: String?,
        cardNumber: String?,
        redirectUrl: String?,
        doRedirect: Boolean?
    ): CardBalanceDTO? = if (cardId.isNullOrEmpty()) {
        null
    } else {
        // A missing balance is passed through orZero, and a missing date, currency or card number
        // becomes an empty string. redirectUrl and doRedirect stay as decoded.
        CardBalanceDTO(
            cardId = cardId,
            balance = balance.orZero(),
            balanceDate = balanceDate.orEmpty(),
            balanceCurrencyCode = balanceCurrencyCode.orEmpty(),
            cardNumber = cardNumber.orEmpty(),
            redirectUrl = redirectUrl,
            doRedirect = doRedirect
        )
    }
}
