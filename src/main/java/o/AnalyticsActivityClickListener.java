/*
 * Forwards taps on a view to the static back-click handler of AnalyticsActivity, passing along the
 * activity this listener was built with and the tapped view.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.AnalyticsActivity;

public final class AnalyticsActivityClickListener implements View.OnClickListener {
    private static int stepCounter = 0;
    private static int seedCounter = 1;
    /**
     * Set once in the constructor and handed to onBackClick on every click.
     */
    public final AnalyticsActivity activity;

    public AnalyticsActivityClickListener(AnalyticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both counters are static, so all instances of this listener share and update them.
        int stepA = seedCounter + 5;
        stepCounter = stepA % 128;
        int stepB = stepA % 2;
        if (stepB != 0) {
            AnalyticsActivity.onBackClick(activity, view);
            try {
                Object marker = null;
                marker.hashCode();
            } catch (Exception e) {
                throw e;
            }
        } else {
            AnalyticsActivity.onBackClick(activity, view);
        }
        int stepC = stepCounter + 25;
        seedCounter = stepC % 128;
        int stepD = stepC % 2;
        if (stepD == 0) {
            Object[] marker = null;
            int length = marker.length;
        }
    }
}
