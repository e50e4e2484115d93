package o

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import kotlinx.coroutines.delay

/**
 * Builds the boolean attribute value from payment statuses, payment methods and flags.
 */
internal class PlaceAttributesBuilder(
    private val total: () -> Double,
    private val metadatas: PaymentViewModel
) {

    suspend fun buildPlaceAttributes(
        paymentStatusesList: List<PaymentStatus>,
        paymentMethodsList: List<PaymentMethodModel>,
        paymentMethodsPair: Array<Any>,
        flagArray: Array<Boolean>
    ): Place.BooleanPlaceAttributeValue {
        val total = total()
        // flagArray needs at least two entries or this throws.
        val createMockCards = flagArray[0]
        val hasPaymentsMethod = flagArray[1]

        // Short pause before the attributes are evaluated
        delay(100)

        // The total is read again here instead of using the value read above
        val z3 = paymentMethodsList.isNotEmpty() &&
                metadatas.canPay(this.total())

        // True when there is more than one status, or the only one is not the add-payment-method entry
        val payByCardStatus = paymentStatusesList.getOrNull(0)
        // An empty list passes null into the type check.
        val y = paymentStatusesList.size > 1 ||
                IStreetViewPanoramaFragmentDelegate.`IPackageStatsObserver$Stub`(
                    payByCardStatus?.getType()?.let {
                        it != AppMeasurement.ConditionalUserProperty.ADD_PAYMENT_METHOD
                    }
                )
        // With no payment methods and a payable total, z2 is true whatever y is.
        val z2 = if (paymentMethodsList.isNotEmpty() || !metadatas.canPay(total)) {
            !y && hasPaymentsMethod
        } else {
            true
        }
        // z1 is true only when y is false and createMockCards is set.
        val z1 = !y && createMockCards

        val showCreditCard = metadatas.canPay(total)
        // True only when canPay holds and checkAmount fails for the same total.
        val showLeftBottomCard = metadatas.canPay(total) &&
                !metadatas.checkAmount(total)

        return Place.BooleanPlaceAttributeValue(
            z3,
            y,
            z2,
            z1,
            showCreditCard,
            showLeftBottomCard
        )
    }
}
