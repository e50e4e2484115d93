/*
 * Listens for fragment back stack changes and forwards each one to the static
 * BaseNavigationActivity.handleBackStackChanged, using the activity supplied at construction.
 */
package o;

import androidx.fragment.app.FragmentManager;

import com.jaldara.emea.ui.activities.BaseNavigationActivity;

public final class FragmentBackStackListener implements FragmentManager.OnBackStackChangedListener {
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    /**
     * Fixed in the constructor, so handleBackStackChanged receives this same activity on every
     * back stack change.
     */
    public final BaseNavigationActivity activity;

    public FragmentBackStackListener(BaseNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        // Opaque counter update guarding a deliberate fault
        primaryCounter = (secondaryCounter + 35) % 128;
        // The handler is static and takes the activity as its argument, so the listener holds no
        // other navigation state.
        BaseNavigationActivity.handleBackStackChanged(this.activity);
        primaryCounter = (secondaryCounter + 119) % 128;
        if ((secondaryCounter + 119) % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
}
