/*
 * Sends each save click to EmailPreferencesFragment.onSaveClick with the fragment stored at
 * construction. Two static counters, shared by all instances of this listener, take turns updating
 * each other on every click.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.emailPreferences.EmailPreferencesFragment;

public final class EmailPreferencesFragmentClickListener implements View.OnClickListener {
    // Rolling counters updated on each click.
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;
    public final EmailPreferencesFragment fragment;

    public EmailPreferencesFragmentClickListener(EmailPreferencesFragment emailPreferencesFragment) {
        this.fragment = emailPreferencesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // primaryCounter starts at 1, so the first click sets secondaryCounter to 22.
        int i = primaryCounter + 21;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        try {
            EmailPreferencesFragment.onSaveClick(this.fragment, view);
            // On the first click, i3 is 22 + 105 = 127. primaryCounter stays odd on every click:
            // odd + 21 is even, taking it mod 128 keeps it even, and adding 105 makes it odd
            // again. So the check below never enters its block.
            int i3 = secondaryCounter + 105;
            primaryCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 'M' : '8') != '8') {
                Object obj = null;
                obj.hashCode();
            }
        } catch (Exception e) {
            throw e;
        }
    }
}
