/*
 * Sends each sync click to EmailPreferencesFragment.onSyncClick with the fragment stored at
 * construction. Static counters shared by all instances are updated before and after the call.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.emailPreferences.EmailPreferencesFragment;

public final class EmailPreferencesFragmentSyncClickListener implements View.OnClickListener {
    // Rolling counters updated on each click.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    public final EmailPreferencesFragment fragment;

    public EmailPreferencesFragmentSyncClickListener(EmailPreferencesFragment emailPreferencesFragment) {
        this.fragment = emailPreferencesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // primaryCounter starts at 1, so the first click gives i = 116, and secondaryCounter
            // becomes 116.
            int i = primaryCounter + 115;
            secondaryCounter = i % 128;
            int i2 = i % 2;
            EmailPreferencesFragment.onSyncClick(this.fragment, view);
            // On the first click, i3 is 231 and primaryCounter becomes 103. primaryCounter stays
            // odd on every click: odd + 115 is even, mod 128 keeps it even, and + 115 makes it
            // odd. So i3 is always odd and the block below is skipped.
            int i3 = secondaryCounter + 115;
            primaryCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 7 : 0) != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        } catch (Exception e) {
            throw e;
        }
    }
}
