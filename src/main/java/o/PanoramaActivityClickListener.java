/*
 * Forwards a click to the static BaseActivity.onTargetClicked, passing the target and the activity
 * captured at construction, followed by the clicked view, in that argument order.
 */
package o;

import android.view.View;

import com.jaldara.emea.ui.activities.BaseActivity;

public final class PanoramaActivityClickListener implements View.OnClickListener {
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    public final ClickTarget target;
    public final BaseActivity activity;

    public PanoramaActivityClickListener(ClickTarget target, BaseActivity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opaque counter update
        primaryCounter = (secondaryCounter + 33) % 128;
        // Only this call has an effect outside the class, because the counter updates around it
        // touch only the two static fields.
        BaseActivity.onTargetClicked(this.target, this.activity, view);
        secondaryCounter = (primaryCounter + 21) % 128;
    }
}
