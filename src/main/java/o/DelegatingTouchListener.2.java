/*
 * Answers touch events by delegating to SnackbarLogPresenter.prepareNoticeData, and its boolean
 * becomes the onTouch result.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class DelegatingTouchListener implements View.OnTouchListener {
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Opaque counter update guarding a deliberate fault
        secondaryCounter = (primaryCounter + 91) % 128;
        // Both branches below make the same call with the same view and event, so the returned
        // value does not depend on the counter test.
        boolean handled;
        if ((primaryCounter + 91) % 2 != 0) {
            handled = SnackbarLogPresenter.prepareNoticeData(view, motionEvent);
            int i = 36 / 0;
        } else {
            handled = SnackbarLogPresenter.prepareNoticeData(view, motionEvent);
        }
        return handled;
    }
}
