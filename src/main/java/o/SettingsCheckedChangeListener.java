/*
 * Relays a CompoundButton check change, with its new state, to SettingsFragment.handleCheckChanged
 * for the held fragment.
 */
package o;

import android.widget.CompoundButton;

import com.jaldara.emea.settings.SettingsFragment;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    private static int tempCounterA = 1;
    private static int tempIndex = 0;

    public SettingsCheckedChangeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // tempIndex starts at 0 and stays even. With tempIndex at 0, i is 23, so tempCounterA
        // becomes 23; i3 is then 50, an even number, so tempIndex becomes 50, i2 stays 77 and the
        // method returns.
        int i = tempIndex + 23;
        tempCounterA = i % 128;
        int i1 = i % 2;
        SettingsFragment.handleCheckChanged(this.fragment, compoundButton, z);
        int i2 = 77;
        int i3 = tempCounterA + 27;
        tempIndex = i3 % 128;
        if (i3 % 2 != 0) {
            i2 = 78;
        }
        if (i2 != 78) {
            return;
        }
        throw null;
    }
}
