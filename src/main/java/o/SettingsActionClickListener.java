/*
 * Forwards a view click to SettingsFragment.onPrimaryClicked for the held fragment, and updates
 * two static counters shared by every instance.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.SettingsFragment;

public final class SettingsActionClickListener implements View.OnClickListener {
    private static int opCounter = 1;
    private static int tempIndex = 0;
    public final SettingsFragment fragment;

    public SettingsActionClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // opCounter starts odd, and each call keeps it odd, so i is always even and the first
        // branch runs. For example, 1 + 101 gives 102, so tempIndex becomes 102; 102 + 79 gives
        // 181, so opCounter becomes 53.
        int i = opCounter + 101;
        tempIndex = i % 128;
        if (i % 2 == 0) {
            SettingsFragment.onPrimaryClicked(this.fragment, view);
        } else {
            SettingsFragment.onPrimaryClicked(this.fragment, view);
            int i2 = 93 / 0;
        }
        int i3 = tempIndex + 79;
        opCounter = i3 % 128;
        int i4 = 59;
        // i3 is odd whenever tempIndex is even, which the step above guarantees, so i4 becomes 3
        // and the method returns normally.
        if (i3 % 2 != 0) {
            i4 = 3;
        }
        if (i4 != 3) {
            throw null;
        }
    }
}
