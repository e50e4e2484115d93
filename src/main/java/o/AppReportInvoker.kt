/*
 * Makes a PagesViewModel by fetching a Function0 from parseOs under the qualifier that
 * mapId.createFullyDrawnExecutor() returns, then calling that Function0.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object AppReportInvoker : Function2<parseOs, parseEventExecutionException, PagesViewModel> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): PagesViewModel = createAppReport(p1, p2)

    fun createAppReport(os: parseOs, eventException: parseEventExecutionException): PagesViewModel {
        val repo = mapId.createFullyDrawnExecutor() as parseEventDevice
        // Both casts throw ClassCastException if the fetched provider or its result has another
        // type.
        return (os.get(Function0::class, repo, null) as Function0<*>).invoke() as PagesViewModel
    }
}
