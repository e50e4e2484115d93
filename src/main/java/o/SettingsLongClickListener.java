/*
 * Forwards a long click to SettingsFragment.handleLongClick and returns its boolean, which Android
 * treats as whether the long click was consumed.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.SettingsFragment;

public final class SettingsLongClickListener implements View.OnLongClickListener {
    public final SettingsFragment settingsFragment;
    private static int tempCounter = 1;
    private static int tempIndex = 0;

    public SettingsLongClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // tempCounter stays 1 because it is never written here, so i is 66, an even number. The
        // else branch therefore runs and sets tempIndex to 66.
        int i = tempCounter + 65;
        tempIndex = i % 128;
        int i2 = i % 2;
        boolean handleLongClick;
        if (i2 != 0) {
            handleLongClick = SettingsFragment.handleLongClick(this.settingsFragment, view);
            int i3 = 42 / 0;
        } else {
            handleLongClick = SettingsFragment.handleLongClick(this.settingsFragment, view);
        }
        return handleLongClick;
    }
}
