/*
 * Builds a CartViewModel by resolving a Function0 from parseOs under the qualifier from
 * mapId.initViewTreeOwners() and invoking it.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object EventReportInvoker : Function2<parseOs, parseEventExecutionException, CartViewModel> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): CartViewModel = createEventReport(p1, p2)

    fun createEventReport(os: parseOs, eventException: parseEventExecutionException): CartViewModel {
        val repo = mapId.initViewTreeOwners() as parseEventDevice
        // Both casts throw ClassCastException if the provider or its result has another type.
        return (os.get(Function0::class, repo, null) as Function0<*>).invoke() as CartViewModel
    }
}
