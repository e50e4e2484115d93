/*
 * Adapts the Renderer contract to saving the chosen nearby store: the renderer callback delegates
 * to persistSelectedStore, which writes the value to ConfigStore.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import o.MapsInitializer

public class PanoramaSettings(
    private val configStore: ConfigStore
) : MapsInitializer.Renderer<NearbyStore, Unit> {

    public override fun asInterface() {
        MapsInitializer.Renderer.b006300630063c0063c.`IPackageStatsObserver$Stub`(this)
    }

    public override suspend fun onGetStatsCompleted(store: NearbyStore?): Unit {
        persistSelectedStore(store)
    }

    /**
     * A null store is passed through to setSelectedStore unchanged.
     */
    public suspend fun persistSelectedStore(store: NearbyStore?) {
        configStore.setSelectedStore(store)
    }
}
