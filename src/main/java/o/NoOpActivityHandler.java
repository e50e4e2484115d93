/*
 * ActivityHandler whose handle method ignores the given activity and does nothing.
 */
package o;

import android.app.Activity;

final class NoOpActivityHandler implements ActivityHandler {
    @Override // app.ActivityHandler
    public final void handle(Activity activity) {
    }

    NoOpActivityHandler() {
    }
}
