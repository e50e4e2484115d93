/*
 * Maps each incoming value to an OrderState update. The onGetStatsCompleted string picks a branch,
 * the branch rewrites the section and badge in the shared reference, and the state is then
 * emitted.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.floor

internal class StatusCollector<T>(
    private val collector: FlowCollector<OrderState>,
    private val ref: Ref.ObjectRef<OrderState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val next = value as SupportMapFragment
        // Any other status matches neither branch, so the current state is emitted unchanged.
        when (next.onGetStatsCompleted()) {
            "Green" -> {
                val current = ref.element
                // The same value feeds both hasPoints and completion. For example, 2.7 gives true
                // and 2, while 0.4 gives false and 0.
                val hasPoints = next.`IPackageStatsObserver$Stub`().toInt() > 0
                val completion = floor(next.`IPackageStatsObserver$Stub`()).toInt()
                val progress = next.b00630063c0063c0063().toInt()
                ref.element = current.copy(
                    section = OrderStateParts.TierStatus(hasPoints, completion, progress),
                    badge = OrderStateParts.TierBadge(false, 0.0, null)
                )
            }

            "Gold" -> {
                val current = ref.element
                val section = OrderStateParts.TierStatus(false, 0, 0)
                // ceil rounds the badge value up, so 3.2 becomes 4.0, and the status section is
                // reset to hidden zeros.
                val badge = OrderStateParts.TierBadge(
                    true,
                    ceil(next.asBinder()),
                    next.bcc006300630063c()
                )
                ref.element = current.copy(section = section, badge = badge)
            }
        }

        collector.emit(ref.element)
    }
}
