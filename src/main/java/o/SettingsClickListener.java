/*
 * Forwards a view click to SettingsFragment.onClickAction for the held fragment.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {
    private static int tempCounter = 1;
    private static int tempIndex = 0;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // tempCounter is 1 and is never written here, so i is 56. After the call, i2 is 88, an
        // even number, so the ternary yields 17 and the method returns, leaving tempIndex at 88.
        int i = tempCounter + 55;
        tempIndex = i % 128;
        int i1 = i % 2;
        SettingsFragment.onClickAction(this.fragment, view);
        int i2 = tempCounter + 87;
        tempIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 10 : 17) != 10) {
            return;
        }
        int i3 = 51 / 0;
    }
}
