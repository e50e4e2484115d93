/*
 * Flow that replays its upstream but keeps only pairs whose state is NEW_DATA. It acts as a
 * hand-written filter, and order and timing are kept for the pairs that pass.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewDataFlow(private val upstream: Flow<Pair<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionEventApplicationExecutionBinaryImageEncoder, AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.DataState>>) : Flow<Pair<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionEventApplicationExecutionBinaryImageEncoder, AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.DataState>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionEventApplicationExecutionBinaryImageEncoder, AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.DataState>>,
    ) {
        // The whole filtering happens in NewDataCollector. Collection ends when the upstream ends,
        // even if no pair passed, and in that case the downstream sees no values at all.
        upstream.collect(NewDataCollector(collector))
    }
}
