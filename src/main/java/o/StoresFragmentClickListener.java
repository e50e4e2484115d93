/*
 * Click listener that forwards the clicked view, along with the fragment captured at construction,
 * to StoresFragment.handleClick.
 */
package o;

import android.view.View;

import com.jaldara.emea.features.stores.StoresFragment;

public final class StoresFragmentClickListener implements View.OnClickListener {
    /**
     * Shared static counters are updated on each click.
     */
    private static int sCounter;
    private static int sIndex = 1;
    public final StoresFragment fragment;

    public StoresFragmentClickListener(StoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = sIndex + 99;
        sCounter = i % 128;
        Object obj = i % 2;
        StoresFragment.handleClick(fragment, view);
        int i2 = sCounter + 103;
        sIndex = i2 % 128;
        if ((i2 % 2 != 0 ? '.' : 'U') != '.') {
            int length = ((Object[]) null).length;
        }
    }
}
