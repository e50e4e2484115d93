/*
 * Forwards each view click to the static BaseActivity.onErrorLinks, passing the clicked view. The
 * listener keeps no reference to an activity, so every instance behaves alike.
 */
package o;

import android.view.View;

import com.jaldara.emea.ui.activities.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    @Override
    public final void onClick(View view) {
        // Opaque counter update guarding a deliberate fault
        primaryCounter = (secondaryCounter + 33) % 128;
        boolean faulting = (secondaryCounter + 33) % 2 == 0;
        // The view reaches the handler unchanged, and the static counters never feed into this
        // call.
        BaseActivity.onErrorLinks(view);
        if (faulting) {
            int i = 12 / 0;
        }
        secondaryCounter = (primaryCounter + 75) % 128;
    }
}
