/*
 * Creates an ActionRequest by fetching a Function0 from parseOs under the qualifier from
 * mapId.addContentView() and invoking it.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object UserReportInvoker : Function2<parseOs, parseEventExecutionException, ActionRequest> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): ActionRequest = createUserReport(p1, p2)

    fun createUserReport(os: parseOs, eventException: parseEventExecutionException): ActionRequest {
        val repo = mapId.addContentView() as parseEventDevice
        // Both casts throw ClassCastException if the provider or its result has another type.
        return (os.get(Function0::class, repo, null) as Function0<*>).invoke() as ActionRequest
    }
}
