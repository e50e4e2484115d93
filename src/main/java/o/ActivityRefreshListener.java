/*
 * Relays each refresh notification to the static BaseActivity.onRefreshRequested, always for the
 * single activity captured at construction.
 */
package o;

import com.jaldara.emea.ui.activities.BaseActivity;

public final class ActivityRefreshListener implements RefreshNotifier.Stub {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * Final and set once in the constructor, so every onRefresh call passes this same activity.
     */
    public final BaseActivity activity;

    public ActivityRefreshListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Opaque counter update guarding a deliberate fault
        secondaryCounter = (primaryCounter + 23) % 128;
        // The static counters are not passed to the handler.
        BaseActivity.onRefreshRequested(this.activity);
        if ((primaryCounter + 23) % 2 != 0) {
            ((Object) null).hashCode();
        }
        primaryCounter = (secondaryCounter + 53) % 128;
    }
}
