package o

import kotlinx.coroutines.flow.FlowCollector
import o.MapRegion.RegionValue

internal class VisibleRegionMapper(private val collector: FlowCollector<RegionValue>) : FlowCollector<MapRegion?> {

    override suspend fun emit(value: MapRegion?) {
        // A missing region or region value is passed on as NOT_SET.
        val ai = value?.toRegionValue() ?: RegionValue.NOT_SET
        // Exactly one non-null RegionValue reaches downstream per upstream emission.
        collector.emit(ai)
    }
}
