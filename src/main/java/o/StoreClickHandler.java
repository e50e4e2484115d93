/*
 * StoreSelectionListener that hands each selected NearbyStoreViewData, together with the fragment
 * given at construction, to the static StoresFragment.onStoreClickFromMap.
 */
package o;

import com.jaldara.emea.features.stores.StoresFragment;
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData;

public final class StoreClickHandler implements StoreSelectionListener {
    /**
     * Static counters are rewritten on each selection and are shared by all instances.
     */
    private static int sCounter;
    private static int sIndex = 1;
    public final StoresFragment fragment;

    public StoreClickHandler(StoresFragment storesFragment) {
        fragment = storesFragment;
    }

    @Override
    public final void onStoreSelected(NearbyStoreViewData nearbyStoreViewData) {
        int i = sIndex + 43;
        sCounter = i % 128;
        if (i % 2 == 0) {
        }
        StoresFragment.onStoreClickFromMap(fragment, nearbyStoreViewData);
        int i2 = sIndex + 73;
        sCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 12 : '@') == 12) {
            int length = ((Object[]) null).length;
        }
    }
}
