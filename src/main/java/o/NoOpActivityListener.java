/*
 * ActivityListener whose onActivity ignores the activity it receives.
 */
package o;

import android.app.Activity;

final class NoOpActivityListener implements ActivityListener {
    @Override // app.ActivityListener
    public void onActivity(Activity activity) {
    }
}
