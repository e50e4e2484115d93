package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

/**
 * The my-store flag compares the label with the store name, not its id, so every store with that
 * name matches.
 */
fun toViewData(store: NearbyStore, myStoreLabel: String?) = NearbyStoreViewData(
    store.id,
    store.name,
    myStoreLabel == store.name,
    store.distanceLabel,
    store.isOpen,
    store.address,
    LatLngDTO(toCoordinate(store.lat), toCoordinate(store.lng)),
    store.schedule,
    store.status,
    store.category,
    store.features,
    store.tags
)
