/*
 * Turns each source and refresh-result pair into a manager status and emits it on that source's
 * flow in the manager.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStatusCollector(
    private val source: RemoteDataManager
) : FlowCollector<Pair<RemoteDataSource, RemoteRefreshStatus>> {

    override suspend fun emit(
        value: Pair<RemoteDataSource, RemoteRefreshStatus>
    ) {

        // A skipped refresh counts as a successful one.
        val status: RemoteDataManager.RefreshStatus = when

        (value.second) {

            RemoteRefreshStatus.SKIPPED -> {

                RemoteDataManager.RefreshStatus.SUCCESS
            }

            RemoteRefreshStatus.NEW_DATA -> {

                RemoteDataManager.RefreshStatus.SUCCESS
            }

            // Only FAILED maps to FAILED, so the when covers all three results.
            RemoteRefreshStatus.FAILED -> {

                RemoteDataManager.RefreshStatus.FAILED
            }
        }

        // If the manager has no flow for this source, the status is dropped and nothing is
        // emitted.
        source.flows[value.first]

        .let { flow ->

            if (flow != null) {

                flow.emit(status)
            }
        }
    }
}
