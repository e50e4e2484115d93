/*
 * Click listener that hands both the captured fragment and the clicked view to the fragment's
 * static resetStoreSelection.
 */
package common;

import android.view.View;

import com.jaldara.emea.order.revieworder.PickStoreFragment;

public final class PickStoreResetClickListener implements View.OnClickListener {
    /**
     * Final and set once, so the listener keeps this fragment reachable while registered.
     */
    public final PickStoreFragment fragment;

    public PickStoreResetClickListener(PickStoreFragment pickStoreFragment) {
        fragment = pickStoreFragment;
    }

    @Override
    public final void onClick(View view) {
        PickStoreFragment.resetStoreSelection(fragment, view);
    }
}
