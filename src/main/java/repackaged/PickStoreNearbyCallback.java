/*
 * Forwards each nearby-stores result to PickStoreFragment.handleNearbyStore, together with the
 * fragment this callback was built with. The two static counters are advanced on every call, and
 * their parity chooses between two branches. Both branches make the same forwarding call.
 */
package repackaged;

import com.jaldara.emea.order.revieworder.PickStoreFragment;
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData;

public final class PickStoreNearbyCallback implements NearbyStoreListener {
    // Control-flow counters.
    private static int flowCounter;
    private static int flowIndex = 1;
    public final PickStoreFragment fragment;

    public PickStoreNearbyCallback(PickStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNearbyStoresLoaded(NearbyStoreViewData nearbyStoreViewData) {
        // With flowCounter at its start value of 0, i is 49, which is odd, so the else branch
        // runs. After that call flowIndex is 49 and flowCounter becomes 166 % 128 = 38.
        int i = flowCounter + 49;
        flowIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            PickStoreFragment.handleNearbyStore(fragment, nearbyStoreViewData);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            PickStoreFragment.handleNearbyStore(fragment, nearbyStoreViewData);
        }
        int i1 = flowIndex + 117;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }
}
