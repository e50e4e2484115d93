/*
 * Collector that forwards a pair only when its state is NEW_DATA and drops every other state
 * without signalling. NewDataFlow creates it so the filtering runs inside the upstream collection.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class NewDataCollector(
    private val collector: FlowCollector<Pair<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionEventApplicationExecutionBinaryImageEncoder, AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.DataState>>,
) : FlowCollector<Pair<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionEventApplicationExecutionBinaryImageEncoder, AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.DataState>> {
    override suspend fun emit(
        value: Pair<AutoCrashlyticsReportEncoder.CrashlyticsReportSessionEventApplicationExecutionBinaryImageEncoder, AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.DataState>,
    ) {
        val (_, state) = value
        // The check compares enum constants, so the pair is forwarded unchanged, binary image
        // included. For example, two emissions in a row with NEW_DATA both go through, because
        // duplicates are not removed.
        if (state == AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.DataState.NEW_DATA) {
            collector.emit(value)
        }
    }
}
