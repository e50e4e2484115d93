/*
 * Forwards a nearby-store selection to PickStoreFragment.selectStore together with the fragment
 * given at construction. Around the call it updates two static counters, each kept in the range 0
 * to 127 by taking it modulo 128; they are shared by every instance.
 */
package o;

import com.jaldara.emea.order.revieworder.PickStoreFragment;
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData;

public final class StoreSelectionListener implements NearbyStoreSelectionCallback {
    private static int counter = 1;
    private static int intermediateCounter;
    public final PickStoreFragment fragment;

    public StoreSelectionListener(PickStoreFragment pickStoreFragment) {
        try {
            this.fragment = pickStoreFragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onStoreSelected(NearbyStoreViewData nearbyStoreViewData) {
        // Starting from counter 1, the first call gives step 4 and intermediateCounter 4, and then
        // nextStep 103, so counter becomes 103.
        int step = counter + 3;
        intermediateCounter = step % 128;
        int stepParity = step % 2;
        PickStoreFragment.selectStore(this.fragment, nearbyStoreViewData);
        int nextStep = intermediateCounter + 99;
        counter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 45 : 20) != 20) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
