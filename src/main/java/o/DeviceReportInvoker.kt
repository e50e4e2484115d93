/*
 * Yields a NearbyStoresViewModel by fetching a Function0 from parseOs under the qualifier
 * mapId.addMenuProvider() returns, then calling it.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object DeviceReportInvoker : Function2<parseOs, parseEventExecutionException, NearbyStoresViewModel> {
    /**
     * SubmitAllReports stores this object in an AppData, where it serves as the
     * NearbyStoresViewModel factory.
     */
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): NearbyStoresViewModel = createDeviceReport(p1, p2)

    fun createDeviceReport(os: parseOs, eventException: parseEventExecutionException): NearbyStoresViewModel {
        val repo = mapId.addMenuProvider() as parseEventDevice
        // Both casts throw ClassCastException on a type mismatch.
        return (os.get(Function0::class, repo, null) as Function0<*>).invoke() as NearbyStoresViewModel
    }
}
