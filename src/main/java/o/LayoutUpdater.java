/*
 * Runnable that, when run, passes the LinearLayout and int captured at construction to
 * StoresFragment.updateLayout.
 */
package o;

import android.widget.LinearLayout;

import com.jaldara.emea.features.stores.StoresFragment;

public final class LayoutUpdater implements Runnable {
    /**
     * Static counters are rewritten on every run and are shared by all instances of this class.
     */
    private static int sCounter;
    private static int sIndex = 1;
    public final int value;
    public final LinearLayout layout;

    public LayoutUpdater(LinearLayout linearLayout, int i) {
        layout = linearLayout;
        value = i;
    }

    @Override
    public final void run() {
        int i = sIndex + 21;
        sCounter = i % 128;
        int i2 = i % 2;
        if (!(i2 == 0)) {
            StoresFragment.updateLayout(layout, value);
            int i3 = 76 / 0;
        } else {
            StoresFragment.updateLayout(layout, value);
        }
        int i4 = sCounter + 103;
        sIndex = i4 % 128;
        int i5 = i4 % 2;
    }
}
