/*
 * Click handler for a store entry that asks StoresFragment to open directions to the
 * NearbyStoreViewData it was built with. The fragment and store data are fixed at construction.
 * Around that call, the static step value is recomputed from counter as (counter+23)%128 and then
 * (counter+13)%128.
 */
package o;

import android.view.View;

import com.jaldara.emea.features.stores.StoresFragment;
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData;

public final class DirectionsClickListener implements View.OnClickListener {
    private static int counter = 1;
    private static int step;
    public final StoresFragment fragment;
    public final NearbyStoreViewData storeData;

    public DirectionsClickListener(StoresFragment fragment, NearbyStoreViewData storeData) {
        this.fragment = fragment;
        this.storeData = storeData;
    }

    @Override
    public final void onClick(View view) {
        int i = counter + 23;
        step = i % 128;
        if (i % 2 == 0) {
            this.fragment.openDirections(this.storeData);
        } else {
            try {
                this.fragment.openDirections(this.storeData);
                int zero = 71 / 0;
            } catch (Exception e) {
                throw e;
            }
        }
        int i2 = counter + 13;
        step = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
    }
}
