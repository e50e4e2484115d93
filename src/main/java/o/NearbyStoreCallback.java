/*
 * Callback that receives one NearbyStoreViewData through onNearbyStore.
 */
package o;

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData;

public interface NearbyStoreCallback {
    void onNearbyStore(NearbyStoreViewData nearbyStoreViewData);
}
