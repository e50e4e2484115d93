package app

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyStatsCollector(
	private val collector: FlowCollector<StatsCatalog.StatsModel>
) : FlowCollector<StatsCatalog.StatsModel> {
	
	/**
	 * Forwards a [StatsCatalog.StatsModel] to the wrapped collector unless it is empty.
	 */
	override suspend fun emit(value: StatsCatalog.StatsModel) {
		// Empty models are dropped here, so the wrapped collector never receives one.
		if (!value.isEmpty()) {
			collector.emit(value)
		}
	}
	
}
