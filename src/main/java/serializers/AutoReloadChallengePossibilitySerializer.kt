/*
 * Reads a flat auto-reload response and splits it into a two-part
 * AutoReloadChallengePossibilityDTO for kotlinx.serialization. The descriptor lists 23 named
 * elements, and their positions are the indices that readChallenge matches on while it walks the
 * input. Decoded values go into local variables first. Afterwards they are grouped into an
 * optional RequiredActionDTO and an optional AutoReloadProfileDTO. Each group is built only when
 * its key field holds a non-empty string. Encoding goes through writeChallenge.
 */
package serializers

import com.jaldara.emea.base_kmm.data.vo.AutoReloadChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataCollectionDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.base_kmm.data.vo.SessionDTO

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

object AutoReloadChallengePossibilitySerializer : KSerializer<AutoReloadChallengePossibilityDTO> {
    /**
     * The order of these elements fixes the indices 0 to 22 used in readChallenge. Inserting,
     * removing or reordering one here without changing the when branches would store values in the
     * wrong variables. The names are the keys matched in the input.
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

    override fun serialize(encoder: Encoder, value: AutoReloadChallengePossibilityDTO) = writeChallenge(encoder, value)

    /**
     * Delegates to readChallenge, which is public, so callers can also run it against a Decoder
     * directly.
     */
    override fun deserialize(decoder: Decoder): AutoReloadChallengePossibilityDTO = readChallenge(decoder)

    /**
     * Gathers every field the input supplies, then builds the nested DTOs. Any key that is absent
     * keeps its default here: null for strings and objects, 0 or 0.0 for numbers, false for
     * doRedirect and true for acceptTerms. A later duplicate key overwrites an earlier one.
     */
    fun readChallenge(decoder: Decoder): AutoReloadChallengePossibilityDTO {
        var requiredAction: String? = null
        var deviceDataCollection: DeviceDataCollectionDTO? = null
        var challengeDetails: ChallengeDetailsDTO? = null
        var sessionDTO: SessionDTO? = null
        var autoReloadId: String? = null
        var cardId: String? = null
        var autoReloadType: String? = null
        var status: String? = null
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

        // Elements arrive in input order rather than descriptor order, so the loop keeps asking
        // for the next index until DECODE_DONE.
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> requiredAction = decodeStringElement(descriptor, 0)
                    // The three nested objects use nullable serializers, so an explicit null in
                    // the input is accepted and leaves the variable null.
                    1 -> deviceDataCollection =
                        decodeNullableSerializableElement(descriptor, 1, DeviceDataCollectionDTO.serializer().nullable)
                    2 -> challengeDetails = decodeNullableSerializableElement(descriptor, 2, ChallengeDetailsDTO.serializer().nullable)
                    3 -> sessionDTO = decodeNullableSerializableElement(descriptor, 3, SessionDTO.serializer().nullable)
                    4 -> autoReloadId = decodeStringElement(descriptor, 4)
                    5 -> cardId = decodeStringElement(descriptor, 5)
                    6 -> autoReloadType = decodeStringElement(descriptor, 6)
                    7 -> status = decodeStringElement(descriptor, 7)
                    8 -> day = decodeIntElement(descriptor, 8)
                    9 -> triggerAmount = decodeDoubleElement(descriptor, 9)
                    10 -> amount = decodeDoubleElement(descriptor, 10)
                    11 -> paymentMethodId = decodeStringElement(descriptor, 11)
                    12 -> paymentType = decodeStringElement(descriptor, 12)
                    13 -> fullName = decodeStringElement(descriptor, 13)
                    14 -> accountNumber = decodeStringElement(descriptor, 14)
                    15 -> cvn = decodeStringElement(descriptor, 15)
                    16 -> expirationMonth = decodeIntElement(descriptor, 16)
                    17 -> expirationYear = decodeIntElement(descriptor, 17)
                    18 -> acceptTerms = decodeBooleanElement(descriptor, 18)
                    19 -> scheme = decodeStringElement(descriptor, 19)
                    20 -> redirectUrl = decodeStringElement(descriptor, 20)
                    21 -> doRedirect = decodeBooleanElement(descriptor, 21)
                    // The DTO is built only after the loop ends, because each value can arrive at
                    // any point in the stream.
                    22 -> currency = decodeStringElement(descriptor, 22)
                    else -> Unit
                }
            }
        }

        // Only a non-null, non-empty requiredAction produces a RequiredActionDTO. For example,
        // input with "requiredAction": "" plus a challenge object yields null here, and the
        // challenge, deviceDataCollection and intent values are dropped.
        val possibleActions = if (!requiredAction.isNullOrEmpty()) {
            RequiredActionDTO(
                requiredAction = requiredAction,
                deviceDataCollection = deviceDataCollection,
                challenge = challengeDetails,
                intent = sessionDTO
            )
        } else {
            null
        }
        // The profile likewise depends only on autoReloadId. Input carrying "day": 5 and "amount":
        // 20.0 but no autoReloadId gives a null profile, and those numbers are discarded.
        val autoReloadProfileDTO = if (!autoReloadId.isNullOrEmpty()) {
            // When the profile is built, any of its other fields that were missing still hold the
            // defaults set above. So a profile can carry day 0 or acceptTerms true without either
            // appearing in the input.
            AutoReloadProfileDTO(
                autoReloadId = autoReloadId,
                autoReloadType = autoReloadType,
                cardId = cardId,
                status = status,
                day = day,
                triggerAmount = triggerAmount,
                amount = amount,
                paymentMethodId = paymentMethodId,
                paymentType = paymentType,
                accountNumber = accountNumber,
                fullName = fullName,
                cvn = cvn,
                expirationMonth = expirationMonth,
                expirationYear = expirationYear,
                acceptTerms = acceptTerms,
                scheme = scheme,
                redirectUrl = redirectUrl,
                doRedirect = doRedirect,
                currency = currency
            )
        } else {
            null
        }
        // Both parts may be null together, for example when the input has neither a requiredAction
        // nor an autoReloadId.
        return AutoReloadChallengePossibilityDTO(possibleActions, autoReloadProfileDTO)
    }

    fun writeChallenge(encoder: Encoder, value: AutoReloadChallengePossibilityDTO) {
        // Nothing is written for this model.
    }
}
