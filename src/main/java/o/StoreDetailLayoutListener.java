/*
 * Forwards every layout change of the view it is registered on to
 * StoreDetailFragment.onListLayoutChange, together with the layout manager and fragment given to
 * the constructor. A static counter picks between two branches that make the same call.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldara.emea.features.stores.storedetails.StoreDetailFragment;

public final class StoreDetailLayoutListener implements View.OnLayoutChangeListener {
    private static int counter;
    private static int nextCounter = 1;
    public final StoreDetailFragment fragment;
    public final LinearLayoutManager layoutManager;

    public StoreDetailLayoutListener(LinearLayoutManager layoutManager, StoreDetailFragment fragment) {
        try {
            this.layoutManager = layoutManager;
            this.fragment = fragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // Counter check; counter is never written, so only the first branch is taken.
        int next = counter + 15;
        // With counter at 0, next is 15, so nextCounter becomes 15, and 15 % 2 is 1.
        nextCounter = next % 128;
        // An odd next gives 42, which is not 91, so the first branch runs.
        if ((next % 2 == 0 ? 91 : 42) != 91) {
            StoreDetailFragment.onListLayoutChange(layoutManager, fragment, view, left, top, right, bottom, oldLeft,
                    oldTop, oldRight, oldBottom);
        } else {
            StoreDetailFragment.onListLayoutChange(layoutManager, fragment, view, left, top, right, bottom, oldLeft,
                    oldTop, oldRight, oldBottom);
            int length = ((Object[]) null).length;
        }
    }
}
