package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

object NearbyStoreMapper {
    /**
     * The store the list shows; it is marked selected when its id is [selectedId]. Table service
     * is offered by no store of this market.
     */
    fun toViewData(store: NearbyStore, selectedId: Int?) = NearbyStoreViewData(
        store.id,
        store.storeNumber,
        selectedId == store.id,
        store.distance.takeIf { it >= 0f },
        store.isFavourite,
        store.name,
        store.coordinates,
        store.today,
        store.openState,
        store.mopState,
        NearbyStore.TableServiceState.UNAVAILABLE,
        store.features
    )
}
