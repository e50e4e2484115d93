/*
 * Forwards each fragment attach reported to this listener, with its fragment manager, to
 * HistoryActivity.onFragmentAttached for the held activity.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaldara.emea.features.profile.history.HistoryActivity;

public final class HistoryFragmentLifecycleCallback implements androidx.fragment.app.FragmentOnAttachListener {
    // counters stepped on every call
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    /**
     * The activity is fixed at construction, so one listener serves exactly one activity.
     */
    public final HistoryActivity activity;

    public HistoryFragmentLifecycleCallback(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        int i = primaryCounter + 103;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        // The static counters around this call are shared by all instances, not kept per activity.
        HistoryActivity.onFragmentAttached(this.activity, fragmentManager, fragment);
        int i2 = secondaryCounter + 87;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
    }
}
