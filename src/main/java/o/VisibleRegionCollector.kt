/*
 * Writes each collected item into the holder's region state, so the latest item replaces any
 * earlier one.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import o.MapRegion.RegionValue

internal class VisibleRegionCollector<T>(private val holder: BirthdayStateHolder) : FlowCollector<T> {

    override suspend fun emit(value: T) = storeRegion(value as RegionValue)

    suspend fun storeRegion(ai: RegionValue) {
        BirthdayStateHolder.regionStateOf(holder).value = ai
    }
}
