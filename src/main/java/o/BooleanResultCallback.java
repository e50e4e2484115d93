/*
 * Receives an activity result and hands it to the static BaseActivity.handleActivityResult as a
 * Boolean.
 */
package o;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.ui.activities.BaseActivity;

public final class BooleanResultCallback implements ActivityResultCallback {
    private static int primaryCounter;
    private static int secondaryCounter = 1;

    @Override
    public final void onActivityResult(Object obj) {
        // Opaque counter update guarding a deliberate fault
        primaryCounter = (secondaryCounter + 95) % 128;
        boolean faulting = (secondaryCounter + 95) % 2 != 0;
        // The raw result is cast to Boolean, so a result of any other type throws
        // ClassCastException here; a null passes the cast and reaches the handler.
        BaseActivity.handleActivityResult((Boolean) obj);
        if (faulting) {
            int length = ((Object[]) null).length;
        }
        primaryCounter = (secondaryCounter + 57) % 128;
    }
}
