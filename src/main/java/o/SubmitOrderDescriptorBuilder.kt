/*
 * Declares the thirteen elements of the serial descriptor used by
 * SubmitOrderChallengePossibilitySerializer, in a fixed order that sets each element's index.
 * Indices 0–8 describe the required action fields and indices 9–12 the submit order fields,
 * matching the branches in decodeOrder.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.ChallengeDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataCollectionDTO
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.SessionDTO
import com.jaldara.emea.order_kmm.data.vo.ServiceTimeDTO
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

internal fun SubmitOrderDescriptorBuilder(builder: ClassSerialDescriptorBuilder) {
    // Element names are the keys a format such as JSON matches against the input; "requiredAction"
    // at index 0 carries the required action's type string.
    builder.element(
        "requiredAction",
        String.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    builder.element(
        "deviceDataCollection",
        DeviceDataCollectionDTO.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    builder.element(
        "challenge",
        ChallengeDetailsDTO.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )

    builder.element(
        "hostedPayment",
        HostedPaymentDetailsDTO.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    builder.element(
        "intent",
        SessionDTO.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    builder.element(
        "paymentMethodId",
        String.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    builder.element(
        "amount",
        Int.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    // The input key here is "autoReloadProfileVO", at index 7, and its value is decoded as an
    // AutoReloadProfileDTO.
    builder.element(
        "autoReloadProfileVO",
        AutoReloadProfileDTO.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    builder.element(
        "card",
        Card.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    // "orderToken" at index 9 starts the submit order group; decodeOrder needs both it and
    // "storeNumber" at index 10 to build a SubmitOrderDTO.
    builder.element(
        "orderToken",
        String.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    builder.element(
        "storeNumber",
        Int.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    builder.element(
        "serviceTime",
        ServiceTimeDTO.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
    // "deliveryId" is the last element, at index 12; an element added after it would get index 13
    // and would need its own branch in decodeOrder to be read.
    builder.element(
        "deliveryId",
        String.serializer().descriptor,
        annotations = listOf(),
        isOptional = false
    )
}
