/*
 * Sends taps on a view to DeletionActivity's static onBackClick, handing it the activity captured
 * at construction and the view that was clicked.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.DeletionActivity;

public final class DeletionActivityClickListener implements View.OnClickListener {
    private static int stepCounter = 0;
    private static int seedCounter = 1;
    /**
     * Never reassigned, so one listener always targets the same activity.
     */
    public final DeletionActivity activity;

    public DeletionActivityClickListener(DeletionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The static counters are shared across all instances of this listener and rewritten on
        // each click.
        int stepA = seedCounter + 109;
        stepCounter = stepA % 128;
        int stepB = stepA % 2;
        if (stepB != 0) {
            DeletionActivity.onBackClick(this.activity, view);
            try {
                Object marker = null;
                marker.hashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            try {
                DeletionActivity.onBackClick(this.activity, view);
            } catch (Exception e) {
                throw e;
            }
        }
        int stepC = stepCounter + 73;
        seedCounter = stepC % 128;
        int stepD = stepC % 2;
    }
}
