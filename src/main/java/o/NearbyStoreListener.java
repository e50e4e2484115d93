/*
 * Single-method callback invoked with a NearbyStoreViewData value.
 */
package o;

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData;

public interface NearbyStoreListener {
    void onNearbyStoreChanged(NearbyStoreViewData nearbyStoreViewData);
}
