/*
 * Collector that answers every upstream emission by running onGetStatsCompleted on one fixed list
 * and passing the result downstream. MappingFlow creates one for each collection and hands it the
 * downstream collector, the encoder and the list.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val collector: FlowCollector<List<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionDeviceEncoder>>,
    private val encoder: AutoCrashlyticsReportEncoder.CrashlyticsReportApplicationExitInfoBuildIdMappingForArchEncoder,
    private val list: List<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationEncoder>,
) : FlowCollector<Pair<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationEncoder, AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.DataState>> {
    // Every upstream pair triggers a new mapping of the same list; the pair itself is not used.
    override suspend fun emit(value: Pair<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationEncoder, AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.DataState>) {
        val pair = value
        // The downstream emit must return before the next upstream value is handled. A slow
        // consumer therefore holds back the upstream. The same list goes in each time, so the
        // emissions differ only if onGetStatsCompleted gives different results.
        collector.emit(encoder.onGetStatsCompleted(list))
    }
}
