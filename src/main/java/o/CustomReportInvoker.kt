/*
 * Produces a MenuViewModel by getting a Function0 from parseOs under the qualifier
 * mapId.menuViewModelQualifier() gives and invoking it.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object CustomReportInvoker : Function2<parseOs, parseEventExecutionException, MenuViewModel> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): MenuViewModel = createCustomReport(p1, p2)

    fun createCustomReport(os: parseOs, eventException: parseEventExecutionException): MenuViewModel {
        val repo = mapId.menuViewModelQualifier() as parseEventDevice
        // Both casts throw ClassCastException if the lookup or its result does not match.
        return (os.get(Function0::class, repo, null) as Function0<*>).invoke() as MenuViewModel
    }
}
