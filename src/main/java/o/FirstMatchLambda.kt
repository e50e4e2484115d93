/*
 * Suspending function object that returns the first entry of the given StateFlow accepted by the
 * predicate. The scope argument is ignored and only matches the function type it implements.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull

internal class FirstMatchLambda(
    private val flow: StateFlow<AutoCrashlyticsReportEncoder.CrashlyticsReportApplicationExitInfoBuildIdMappingForArchEncoder.Entry>,
    private val predicate: suspend (AutoCrashlyticsReportEncoder.CrashlyticsReportApplicationExitInfoBuildIdMappingForArchEncoder.Entry) -> Boolean,
) : suspend (CoroutineScope) -> AutoCrashlyticsReportEncoder.CrashlyticsReportApplicationExitInfoBuildIdMappingForArchEncoder.Entry? {
    /**
     * The current value is tested first. A StateFlow never completes, so this suspends until a
     * matching value arrives or the caller is cancelled; it does not return null by reaching the
     * end of the flow.
     */
    override suspend fun invoke(scope: CoroutineScope): AutoCrashlyticsReportEncoder.CrashlyticsReportApplicationExitInfoBuildIdMappingForArchEncoder.Entry? =
        flow.firstOrNull(predicate)
}
