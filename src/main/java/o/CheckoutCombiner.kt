package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class CheckoutCombiner(
    private val action: ActionRequest
) {

    /** Emits the error-guarded data for the given checkout combined with the use case's flow. */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {

        // Throws ClassCastException unless value is a CheckoutParams.
        val checkout = value as CheckoutParams

        val flow = action.dataSource.observe(checkout)

        // Only the observed data is error-guarded, so failures from the use-case flow still
        // propagate.
        collector.emitAll(
            with(action as BaseViewModel) { flow.catchErrors() }
                .combine(
                    action.useCase.execute(Unit),
                    CouponLoadAction(action, checkout)
                )
        )
    }
}
