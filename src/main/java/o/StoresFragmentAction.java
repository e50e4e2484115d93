/*
 * ActionCallback that calls StoresFragment.handleAction with the fragment captured at construction
 * each time onAction fires.
 */
package o;

import com.jaldara.emea.features.stores.StoresFragment;

public final class StoresFragmentAction implements ActionCallback {
    /**
     * Static counters are rewritten on each action and are shared across instances.
     */
    private static int sCounter;
    private static int sIndex = 1;
    public final StoresFragment fragment;

    public StoresFragmentAction(StoresFragment storesFragment) {
        fragment = storesFragment;
    }

    @Override
    public final void onAction() {
        int i = sCounter + 17;
        sIndex = i % 128;
        if (!(i % 2 != 0)) {
            StoresFragment.handleAction(fragment);
            ((Object) null).hashCode();
        } else {
            StoresFragment.handleAction(fragment);
        }
        int i2 = sIndex + 33;
        sCounter = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return;
        }
        int i3 = 87 / 0;
    }
}
