/*
 * Contract for handlers attached to, and detached from, an activity of type T.
 */
package app;

import android.app.Activity;

public interface ActivityHandler<T extends Activity> {
    void attach(T activity, AttachContext attachContext);

    void detach(T activity);
}
