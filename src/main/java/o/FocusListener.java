/*
 * Passes Android focus-change callbacks on to FocusHandler: each change, with the view and its new
 * focus state, goes to the static FocusHandler.dispatchFocus together with the delegate given at
 * construction.
 */
package o;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {

    public final FocusHandler delegate;
    private static int index = 1;
    private static int counter;

    public FocusListener(final FocusHandler delegate) {
        this.delegate = delegate;
    }

    /**
     * delegates the dispatchFocus
     */
    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        int i = counter + 31;
        index = i % 128;
        if (i % 2 != 0) {
            FocusHandler.dispatchFocus(this.delegate, v, hasFocus);
            return;
        }
        FocusHandler handler = this.delegate;
        FocusHandler.dispatchFocus(handler, v, hasFocus);
        // deliberately throws a NullPointerException
        ((Object) null).hashCode();
    }

}
