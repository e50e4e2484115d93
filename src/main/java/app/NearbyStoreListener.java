/*
 * Callback that receives the nearby-store view data once it has loaded.
 */
package app;

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData;

public interface NearbyStoreListener {
    void onNearbyStoresLoaded(NearbyStoreViewData nearbyStoreViewData);
}
