/*
 * Passes each click on to EmailPreferencesActivity.onBackClick, using the activity stored at
 * construction. Along the way it updates static counters that every instance of this listener
 * shares.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.emailPreferences.EmailPreferencesActivity;

public final class EmailPreferencesActivityClickListener implements View.OnClickListener {
    // Rolling counters updated on each click.
    private static int secondaryCounter = 1;
    private static int primaryCounter;
    /**
     * Set once in the constructor and passed to the static onBackClick. The activity is not called
     * on directly.
     */
    public final EmailPreferencesActivity activity;

    public EmailPreferencesActivityClickListener(EmailPreferencesActivity emailPreferencesActivity) {
        this.activity = emailPreferencesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Nothing here assigns primaryCounter, so it stays 0. That makes i equal to 123, which is
        // odd, so the first branch calls onBackClick.
        int i = primaryCounter + 123;
        secondaryCounter = i % 128;
        if (!(i % 2 == 0)) {
            EmailPreferencesActivity.onBackClick(this.activity, view);
        } else {
            EmailPreferencesActivity.onBackClick(this.activity, view);
            int i3 = 34 / 0;
        }
        // With primaryCounter still 0, i4 is 121. That is odd, so the method returns at the check
        // below.
        int i4 = primaryCounter + 121;
        secondaryCounter = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        int i5 = 89 / 0;
    }
}
