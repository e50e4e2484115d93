/*
 * Adapts the Renderer contract to saving a travel type: the renderer callback delegates to
 * persistTravelType, which writes the value to ConfigStore.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.TravelType
import o.MapsInitializer

public class PanoramaBounds(
    private val configStore: ConfigStore
) : MapsInitializer.Renderer<TravelType, Unit> {

    public override fun asInterface() {
        MapsInitializer.Renderer.b006300630063c0063c.`IPackageStatsObserver$Stub`(this)
    }

    public override suspend fun onGetStatsCompleted(type: TravelType?): Unit {
        persistTravelType(type)
    }

    /**
     * A null type is passed through to setTravelType unchanged.
     */
    public suspend fun persistTravelType(type: TravelType?) {
        configStore.setTravelType(type)
    }
}
