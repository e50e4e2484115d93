/*
 * Click listener that passes the clicked view directly to StoresFragment.handleViewClick. It holds
 * no fragment, only the static counters shared by all instances.
 */
package o;

import android.view.View;

import com.jaldara.emea.features.stores.StoresFragment;

public final class ViewClickHandler implements View.OnClickListener {
    private static int sCounter;
    private static int sIndex = 1;

    @Override
    public final void onClick(View view) {
        int i = sCounter + 95;
        sIndex = i % 128;
        boolean isOdd = i % 2 != 0;
        StoresFragment.handleViewClick(view);
        int i2 = sCounter + 101;
        sIndex = i2 % 128;
        if (!(i2 % 2 != 0)) {
        }
    }
}
