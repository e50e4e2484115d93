/*
 * Receives an activity result, casts it to Boolean and passes it to
 * OrderMenuOverviewFragment.handleResult, while updating two shared static counters on every call.
 */
package o;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.order.OrderMenuOverviewFragment;

public final class LocationBias implements ActivityResultCallback {
    // Counters driving opaque predicates; the division-by-zero branches are not taken.
    private static int stepCounter = 0;
    private static int getUserRestrictions = 1;

    @Override
    public final void onActivityResult(Object obj) {
        // stepCounter stays even, so i is always odd. On the first call i is 0 + 109 = 109, which
        // selects the else branch.
        int i = stepCounter + 109;
        getUserRestrictions = i % 128;
        if (i % 2 == 0) {
            OrderMenuOverviewFragment.handleResult((Boolean) obj);
            int i2 = 7 / 0;
        } else {
            // A result that is not a Boolean throws ClassCastException here, before handleResult
            // runs.
            OrderMenuOverviewFragment.handleResult((Boolean) obj);
        }
        // getUserRestrictions is odd at this point, so i3 is even. For example, 109 + 87 = 196,
        // which leaves stepCounter at 68.
        int i3 = getUserRestrictions + 87;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 81 / 0;
        }
    }
}
