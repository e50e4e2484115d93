/*
 * Turns one flat structure of 23 named elements into a nested AddPaymentChallengePossibilityDTO.
 * deserialize hands the decoder to decodeDto, which reads each element into a local variable in
 * whatever order the input supplies. After the whole structure is read, the first four values
 * become an optional RequiredActionDTO and the other nineteen become an optional PaymentMethodDTO.
 * The element positions in descriptor are the indices that decodeDto matches on, so the descriptor
 * and the decode loop have to stay aligned.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.AddPaymentChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.AddressDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataCollectionDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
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

object AddPaymentChallengePossibilityDTOSerializer : KSerializer<AddPaymentChallengePossibilityDTO> {
    /**
     * An element's index is its position in this builder, counted from 0. For example,
     * requiredAction is 0, intent is 3, nickname is 4 and paymentProviderType is 22. Inserting or
     * reordering an entry shifts every later index, and decodeDto's when branches would then read
     * values into the wrong variables.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("AddPaymentChallengePossibility") {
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
            element<SessionDTO>("session")
            element<String>("currency")
            element<AddressDTO>("billingAddress")
            element<String>("paymentProviderType")
        }

    /**
     * Produces the nested DTO by delegating to decodeDto. The input itself has a flat shape.
     */
    override fun deserialize(decoder: Decoder): AddPaymentChallengePossibilityDTO = decodeDto(decoder)

    override fun serialize(encoder: Encoder, value: AddPaymentChallengePossibilityDTO) =
        encodeDto(encoder, value)

    // region Decode
    @Suppress("LongMethod", "ComplexMethod", "MagicNumber")
    fun decodeDto(decoder: Decoder): AddPaymentChallengePossibilityDTO {
        // Every local starts empty, so a key missing from the input keeps its default. If a key
        // appears twice, the later value overwrites the earlier one.
        var requiredAction: String? = null
        var deviceDataCollection: DeviceDataCollectionDTO? = null
        var challenge: ChallengeDetailsDTO? = null
        var intent: SessionDTO? = null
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
        // The primitives default to false or 0, so a missing expirationMonth is decoded as 0 and
        // cannot be told apart from an explicit 0.
        var isDefault = false
        var expirationMonth = 0
        var expirationYear = 0
        var isTemporary = false
        var routingNumber: String? = null
        var session: SessionDTO? = null
        var currency: String? = null
        var billingAddress: AddressDTO? = null
        var paymentProviderType: String? = null

        // The composite decoder must be closed with endStructure once the loop ends. Reading
        // through it after that point is outside the structure.
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        loop@while (true) {
            // decodeElementIndex returns the indices in the order the input presents them, not in
            // descriptor order. The loop keeps going until it gets DECODE_DONE.
            when (dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // String fields are read with non-nullable calls, so a literal null for them goes
                // to the format's own handling instead of being stored as null.
                0 -> requiredAction = dec.decodeStringElement(descriptor, 0)
                // Nested objects are read through .nullable serializers, so an explicit null in
                // the input is accepted and leaves the local as null.
                1 -> deviceDataCollection = dec.decodeNullableSerializableElement(descriptor, 1, DeviceDataCollectionDTO.serializer().nullable)
                2 -> challenge = dec.decodeNullableSerializableElement(descriptor, 2, ChallengeDetailsDTO.serializer().nullable)
                3 -> intent = dec.decodeNullableSerializableElement(descriptor, 3, SessionDTO.serializer().nullable)
                4 -> nickname = dec.decodeStringElement(descriptor, 4)
                5 -> paymentType = dec.decodeStringElement(descriptor, 5)
                6 -> fullName = dec.decodeStringElement(descriptor, 6)
                7 -> accountNumber = dec.decodeStringElement(descriptor, 7)
                8 -> cvn = dec.decodeStringElement(descriptor, 8)
                9 -> billingAddressId = dec.decodeStringElement(descriptor, 9)
                10 -> bankName = dec.decodeStringElement(descriptor, 10)
                11 -> paymentMethodId = dec.decodeStringElement(descriptor, 11)
                12 -> cardLast4Digits = dec.decodeStringElement(descriptor, 12)
                13 -> currencyCode = dec.decodeStringElement(descriptor, 13)
                14 -> isDefault = dec.decodeBooleanElement(PaymentMethodDTOSerializer.descriptor, 14)
                15 -> expirationMonth = dec.decodeIntElement(PaymentMethodDTOSerializer.descriptor, 15)
                16 -> expirationYear = dec.decodeIntElement(PaymentMethodDTOSerializer.descriptor, 16)
                17 -> isTemporary = dec.decodeBooleanElement(PaymentMethodDTOSerializer.descriptor, 17)
                18 -> routingNumber = dec.decodeStringElement(descriptor, 18)
                19 -> session = dec.decodeNullableSerializableElement(descriptor, 19, SessionDTO.serializer().nullable)
                20 -> currency = dec.decodeStringElement(descriptor, 20)
                21 -> billingAddress = dec.decodeNullableSerializableElement(descriptor, 21, AddressDTO.serializer().nullable)
                22 -> paymentProviderType = dec.decodeStringElement(descriptor, 22)
                // unknown indices are skipped and decoding goes on
                else -> {}
            }
        }
        // This closes the structure opened by beginStructure. Both DTOs are built only after it,
        // so they see every value read from the input.
        dec.endStructure(descriptor)

        // The required action is built from indices 0 to 3 only. The other locals play no part in
        // it.
        val requiredActionDTO = buildRequiredAction(
            requiredAction = requiredAction,
            deviceDataCollection = deviceDataCollection,
            challenge = challenge,
            intent = intent
        )

        // a payment method is only built when it carries an id
        val paymentMethod = if (paymentMethodId.isNullOrEmpty()) null
        else {
            // This branch runs only when paymentMethodId is non-empty. If paymentMethodId is "",
            // the result has paymentMethod = null even when nickname, cvn and the other fields
            // were supplied.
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
        }

        // action and paymentMethod are decided independently, so either one, both or neither can
        // be null. For example, input that carries only a requiredAction string gives a non-null
        // action and a null paymentMethod.
        return AddPaymentChallengePossibilityDTO(
            action = requiredActionDTO,
            paymentMethod = paymentMethod,
        )
    }

    /**
     * Groups the four action-related values, keyed on the type string. If requiredAction is null
     * or empty, the function returns null and drops deviceDataCollection, challenge and intent
     * even when they were decoded.
     */
    private fun buildRequiredAction(
        requiredAction: String?,
        deviceDataCollection: DeviceDataCollectionDTO?,
        challenge: ChallengeDetailsDTO?,
        intent: SessionDTO?
    ): RequiredActionDTO? {
        // The isNullOrEmpty check smart-casts requiredAction to a non-null String in the else
        // branch, which lets it be passed as type.
        return if (requiredAction.isNullOrEmpty()) null
        else RequiredActionDTO(
            type = requiredAction,
            deviceDataCollection = deviceDataCollection,
            challenge = challenge,
            intent = intent
        )
    }
    // endregion

    // region Encode
    fun encodeDto(
        encoder: Encoder,
        value: AddPaymentChallengePossibilityDTO
    ) {
        // encoding writes nothing
    }
    // endregion
}
