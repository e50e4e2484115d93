/*
 * Declares a contract for objects that are given an Activity to attach to.
 */
package app;

import android.app.Activity;

interface ActivityAttachable {
    void attach(Activity activity);
}
