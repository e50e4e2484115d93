/*
 * Turns a flow of nullable map regions into region values, mapping each item as it arrives.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.MapRegion.RegionValue

internal class RegionFlow(private val upstream: Flow<MapRegion?>) : Flow<RegionValue> {

    override suspend fun collect(collector: FlowCollector<RegionValue>) {
        upstream.collect(VisibleRegionMapper(collector))
    }
}
