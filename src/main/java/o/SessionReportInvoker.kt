/*
 * Makes a MapStateController by fetching a Function0 from parseOs under the qualifier from
 * mapId.mapStateControllerQualifier() and calling it.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object SessionReportInvoker : Function2<parseOs, parseEventExecutionException, MapStateController> {
    /**
     * SubmitAllReports puts this object into an AppData as the factory for MapStateController.
     */
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): MapStateController = createSessionReport(p1, p2)

    fun createSessionReport(os: parseOs, eventException: parseEventExecutionException): MapStateController {
        val repo = mapId.mapStateControllerQualifier() as parseEventDevice
        // Both casts throw ClassCastException on a type mismatch.
        return (os.get(Function0::class, repo, null) as Function0<*>).invoke() as MapStateController
    }
}
