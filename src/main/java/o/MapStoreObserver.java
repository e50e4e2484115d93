/*
 * DataObserver that forwards each change to StoresFragment.onMapStoreChanged, along with the
 * MapSession and MapControl captured at construction. The changed object is cast to MapStore, so a
 * value of any other type raises ClassCastException before the call is made.
 */
package o;

import com.jaldara.emea.features.stores.StoresFragment;

public final class MapStoreObserver implements DataObserver {
    /**
     * Static counters are updated on each onChanged call and are shared across instances.
     */
    private static int sCounter;
    private static int sIndex = 1;
    public final MapSession details;
    public final MapControl builder;

    public MapStoreObserver(MapSession plusOnePaymentData, MapControl mapControl) {
        details = plusOnePaymentData;
        builder = mapControl;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = sCounter + 25;
        sIndex = i % 128;
        int obj2 = i % 2;
        if ((obj2 == 0 ? 1 : 0) != 0) {
            StoresFragment.onMapStoreChanged(details, builder, (MapStore) obj);
            int length = 44 / 0;
        } else {
            StoresFragment.onMapStoreChanged(details, builder, (MapStore) obj);
        }
        int i2 = sCounter + 53;
        sIndex = i2 % 128;
        if ((i2 % 2 == 0 ? '+' : 'R') == '+') {
            int length2 = ((Object[]) null).length;
        }
    }
}
