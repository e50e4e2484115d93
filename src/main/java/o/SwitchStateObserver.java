/*
 * Observes a Boolean value and applies it through SettingsFragment.applySwitchState to the held
 * EmailPreferencesBinding.
 */
package o;

import com.jaldara.emea.settings.SettingsFragment;

public final class SwitchStateObserver implements ValueObserver {
    public final EmailPreferencesBinding viewModel;
    private static int tempCounter = 1;
    private static int tempIndex = 0;

    public SwitchStateObserver(EmailPreferencesBinding emailPreferencesBinding) {
        this.viewModel = emailPreferencesBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = tempCounter + 111;
        tempIndex = i % 128;
        int i1 = i % 2;
        // The value passed in must be a non-null Boolean. A null value fails on unboxing with a
        // NullPointerException, and any other type fails the cast with a ClassCastException.
        SettingsFragment.applySwitchState(this.viewModel, ((Boolean) obj).booleanValue());
        // tempCounter stays 1, so i3 is 12, an even number; tempIndex ends at 12 and the branch
        // body is skipped.
        int i3 = tempCounter + 11;
        tempIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 78 / 0;
        }
    }
}
