/*
 * Cold flow that emits one mapped list of device encoders for each pair its upstream emits.
 * Nothing runs until collect is called, and each collect starts a separate upstream collection.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val upstream: Flow<Pair<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationEncoder, AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.DataState>>,
    private val encoder: AutoCrashlyticsReportEncoder.CrashlyticsReportApplicationExitInfoBuildIdMappingForArchEncoder,
    private val list: List<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationEncoder>,
) : Flow<List<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionDeviceEncoder>> {
    override suspend fun collect(collector: FlowCollector<List<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionDeviceEncoder>>) {
        // A fresh MappingCollector per collect call means concurrent collectors never share
        // downstream state, and upstream errors or cancellation pass straight through to the
        // caller.
        upstream.collect(MappingCollector(collector, encoder, list))
    }
}
