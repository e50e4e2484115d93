/*
 * Forwards each click to the static EmailPreferencesFragment.onLoadClick, passing along the
 * fragment given at construction and the clicked view; its two static counters are separate from
 * the binding's.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.emailPreferences.EmailPreferencesFragment;

public final class EmailPreferencesClickListener implements android.view.View.OnClickListener {
    private static int counter;
    private static int index = 1;
    /**
     * Set once by the constructor and passed as the first argument on every click.
     */
    public final EmailPreferencesFragment fragment;

    public EmailPreferencesClickListener(EmailPreferencesFragment emailPreferencesFragment) {
        this.fragment = emailPreferencesFragment;
    }

    @Override
    public final void onClick(View view) {
            int i = counter;
            index = (i + 51) % 128;
        EmailPreferencesFragment.onLoadClick(this.fragment, view);
        int i2 = counter + 111;
        index = i2 % 128;
        if ((i2 % 2 != 0 ? 'a' : 4) == 'a') {
            return;
        }
        int i3 = 11 / 0;
    }
}
