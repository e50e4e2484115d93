/*
 * Receives fragments and asks each one that implements Reloadable to reload.
 */
package o;

import androidx.fragment.app.Fragment;

public final class FragmentAttachListener implements FragmentListener {
    // Parity counters; their values pick the guarded branches below
    private static int seed = 1;
    private static int counter;

    @Override // o.FragmentListener
    public void onFragment(Fragment fragment) {
        // Fragments of other types, and null, fail the instanceof check and are skipped without
        // error.
        if (fragment instanceof Reloadable) {
            counter = (seed + 89) % 128;
            ((Reloadable) fragment).reload();
        }
        int next = counter + 41;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }
}
