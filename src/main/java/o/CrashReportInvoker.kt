/*
 * Makes a CustomisationViewModel by looking up a Function0 in parseOs under the qualifier from
 * mapId.addOnContextAvailableListener() and running it.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

object CrashReportInvoker : Function2<parseOs, parseEventExecutionException, CustomisationViewModel> {
    /**
     * Forwarding invoke lets SubmitAllReports put this object into an AppData as the factory for
     * CustomisationViewModel.
     */
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): CustomisationViewModel = createCrashReport(p1, p2)

    fun createCrashReport(os: parseOs, eventException: parseEventExecutionException): CustomisationViewModel {
        val repo = mapId.addOnContextAvailableListener() as parseEventDevice
        // A provider returning any other type fails here with ClassCastException.
        return (os.get(Function0::class, repo, null) as Function0<*>).invoke() as CustomisationViewModel
    }
}
