package o

import kotlin.collections.getOrNull

/**
 * Returns the payment status at the given index, or null.
 */
internal class ListItemAtCoroutine {

    suspend operator fun invoke(
        value: Int,
        statuses: List<PaymentStatus>
    ): PaymentStatus? {
        // A negative or out-of-range index gives null instead of throwing.
        return statuses.getOrNull(value)
    }
}
