/*
 * On a stats-completed flag, runs the superclass handler first and then forwards the same flag to
 * the object from newArray(), cast to onNewIntent.
 */
package o;

import android.content.Context;

public class forString extends registerForActivityResult {
    public forString(Context context, forDouble forDouble, onPreparePanel panel) {
        super(context, forDouble, panel);
    }

    @Override
    public void onGetStatsCompleted(boolean value) {
        super.onGetStatsCompleted(value);
        ((onNewIntent) newArray()).onGetStatsCompleted(value);
    }
}
