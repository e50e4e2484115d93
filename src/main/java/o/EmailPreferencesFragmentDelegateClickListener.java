/*
 * Sends each reset click to EmailPreferencesFragment.onResetClick with the fragment stored at
 * construction, and updates static counters that all instances share.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.emailPreferences.EmailPreferencesFragment;

public final class EmailPreferencesFragmentDelegateClickListener implements View.OnClickListener {
    // Rolling counters updated on each click.
    private static int secondaryCounter = 1;
    private static int primaryCounter = 0;
    public final EmailPreferencesFragment fragment;

    public EmailPreferencesFragmentDelegateClickListener(EmailPreferencesFragment emailPreferencesFragment) {
        this.fragment = emailPreferencesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // primaryCounter is only ever read, so it stays 0. That makes i equal to 103, which is
        // odd, so the block below is skipped and the second onResetClick call runs.
        int i = primaryCounter + 103;
        secondaryCounter = i % 128;
        if (!(i % 2 != 0)) {
            EmailPreferencesFragment.onResetClick(this.fragment, view);
            int i2 = 0 / 0;
            return;
        }
        EmailPreferencesFragment.onResetClick(this.fragment, view);
        // i3 is always 81 here, so secondaryCounter becomes 81.
        int i3 = primaryCounter + 81;
        secondaryCounter = i3 % 128;
        int i4 = i3 % 2;
    }
}
