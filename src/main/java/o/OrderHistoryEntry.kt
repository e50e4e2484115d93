/*
 * Holds one past order's data and turns it into view data for display, working out when the order
 * expires from its time and expiry minutes. Both isExpired and toViewData use the same expiry
 * calculation, so they agree on the cutoff, while only isExpired reads the current clock.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

internal data class OrderHistoryEntry(val id: String = "",
                                      val time: Long = 0L,
                                      val count: Int = 0,
                                      val expiryMinutes: Int = 0,
                                      val amount: OrderAmount = OrderAmount(),
                                      val info: OrderInfo = OrderInfo(),
                                      val payments: List<OrderPayment> = listOf(),
                                      val labels: List<String> = listOf(),
                                      val hasAvailableActions: Boolean = false,
                                      val reOrderable: Boolean = false,
                                      val sortOrder: Int = 1,
                                      val status: OrderStatus = OrderStatus.UNKNOWN) {

    private fun expiryTimeMillis(): Long {
        // A zero or negative expiryMinutes falls back to a 10-minute window, so an entry built
        // with the defaults still gets an expiry.
        val timeoutMins = when {
            expiryMinutes > 0 -> expiryMinutes
            else -> 10
        }
        // time is treated as epoch milliseconds; for example, time 1000 with expiryMinutes 0 gives
        // 1000 + 10 * 60000 = 601000.
        return time + timeoutMins * 60000 // to millis
    }

    /**
     * True only once the system clock is strictly past the expiry instant; at exactly that instant
     * the entry is not yet expired.
     */
    fun isExpired(): Boolean =
            Clock.System.now() > Instant.fromEpochMilliseconds(expiryTimeMillis())

    /**
     * False when the payment list is empty.
     */
    private fun hasOverduePayment(): Boolean = payments.any { it.isOverdue() }

    fun toViewData(locale: String,
                   store: PreviousOrderViewData.Store,
                   selectedItemId: Float,
                   isModifiable: Boolean): PreviousOrderViewData.ViewData {
        val expireDate: Instant = Instant.fromEpochMilliseconds(expiryTimeMillis())
        // price is null whenever totalAmount returns null; the remaining values come straight from
        // the arguments and fields.
        return PreviousOrderViewData.ViewData(
                id = id,
                locale = locale,
                store = store,
                count = count,
                expiryMinutes = expiryMinutes,
                time = time,
                price = amount.totalAmount()?.toFloat(),
                maxPrice = selectedItemId,
                hasAvailableActions = hasAvailableActions,
                validTill = expireDate,
                noSolution = isModifiable,
                overDuePayment = hasOverduePayment(),
                reOrderable = reOrderable,
                sortOrder = sortOrder
        )
    }

    /**
     * Lists every field in declaration order, each under the label shown.
     */
    override fun toString(): String =
            "zzabp(bc00630063c0063c=$id, IPackageStatsObserver=$time, onTransact=$count, " +
                    "IPackageStatsObserver\$Stub=$expiryMinutes, bccc00630063c=$amount, " +
                    "b00630063c0063c0063=$info, asBinder=$payments, PackageStats=$labels, " +
                    "onGetStatsCompleted=$hasAvailableActions, b006300630063c0063c=$reOrderable, " +
                    "bcc006300630063c=$sortOrder, IPackageStatsObserver\$Stub\$dppppp=$status)"
}
