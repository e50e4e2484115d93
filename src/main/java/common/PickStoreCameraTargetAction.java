/*
 * Wraps the fragment in an Action so that calling perform triggers the fragment's static
 * camera-target method.
 */
package common;

import com.jaldara.emea.order.revieworder.PickStoreFragment;

public final class PickStoreCameraTargetAction implements Action {
    public final PickStoreFragment fragment;

    public PickStoreCameraTargetAction(PickStoreFragment pickStoreFragment) {
        fragment = pickStoreFragment;
    }

    @Override
    public final void perform() {
        // Any value this call returns is discarded.
        PickStoreFragment.getCameraTarget(fragment);
    }
}
