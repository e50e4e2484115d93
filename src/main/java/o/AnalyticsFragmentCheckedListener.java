/*
 * Relays a switch's checked change to the static onSwitchChanged handler of AnalyticsFragment,
 * together with the fragment supplied at construction.
 */
package o;

import android.widget.CompoundButton;

import com.jaldara.emea.settings.AnalyticsFragment;

public final class AnalyticsFragmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private static int counterB = 1;
    private static int seedCounter = 0;
    /**
     * Final and set only in the constructor, so every change is routed to the same fragment.
     */
    public final AnalyticsFragment fragment;

    public AnalyticsFragmentCheckedListener(AnalyticsFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The static counters are shared by all instances of this listener.
        int stepA = seedCounter + 61;
        counterB = stepA % 128;
        int stepB = stepA % 2;
        AnalyticsFragment.onSwitchChanged(fragment, button, checked);
        int stepC = counterB + 121;
        seedCounter = stepC % 128;
        int stepD = stepC % 2;
    }
}
