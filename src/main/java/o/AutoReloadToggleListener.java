/*
 * Adapts a compound button's checked-state callback to the auto-reload screen: it keeps the Dot
 * and fragment given at construction and passes them, with the button and its new state, to a
 * static handler on the fragment class.
 */
package o;

import android.widget.CompoundButton;

import com.jaldara.emea.cards.autoReload.AutoReloadBottomSheetFragment;

public final class AutoReloadToggleListener implements CompoundButton.OnCheckedChangeListener {

    // Rolling counters updated on each call; nothing in this class reads their results.
    private static int callCounter = 1;
    private static int callSeed;

    public final Dot dot;
    public final AutoReloadBottomSheetFragment fragment;

    public AutoReloadToggleListener(Dot dot, AutoReloadBottomSheetFragment fragment) {
        this.dot = dot;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int next = callSeed + 93;
        callCounter = next % 128;
        int parity = next % 2;
        // The handler is static, so the fragment it acts on comes only from the stored field,
        // never from the callback arguments.
        AutoReloadBottomSheetFragment.onAutoReloadToggled(dot, fragment, compoundButton, z);
        int after = callCounter + 113;
        callSeed = after % 128;
        int afterParity = after % 2;
    }
}
