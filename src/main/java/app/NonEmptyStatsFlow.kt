package app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call wraps its own collector, so filtering applies per collector.
 */
class NonEmptyStatsFlow(
	private val upstream: Flow<StatsCatalog.StatsModel>
) : Flow<StatsCatalog.StatsModel> {
	
	/**
	 * Collects the upstream flow, passing on only non-empty models.
	 */
	override suspend fun collect(collector: FlowCollector<StatsCatalog.StatsModel>) =
		upstream.collect(NonEmptyStatsCollector(collector))
	
}
