package o

import com.jaldara.emea.base_kmm.data.vo.StoreFilter
import o.MapsInitializer

public class StoreFilterLoader(
    private val configStore: ConfigStore
) : MapsInitializer.Renderer<Unit, List<StoreFilter>> {

    public override fun asInterface() {
        MapsInitializer.Renderer.b006300630063c0063c.`IPackageStatsObserver$Stub`(this)
    }

    public override suspend fun onGetStatsCompleted(unit: Unit?): List<StoreFilter> =
        loadFilters(unit)

    /**
     * The argument is never read; filters always come from the config store, even when null is
     * passed.
     */
    public suspend fun loadFilters(param: Unit?): List<StoreFilter> {
        return configStore.loadStoreFilters()
    }
}
