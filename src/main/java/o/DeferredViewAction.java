/*
 * Captures a dialog and a view at construction and, when run, passes both to
 * ExpiryDatePickerDialog.runDeferredViewAction.
 */
package o;

import android.view.View;

public final class DeferredViewAction implements Runnable {
    // Parity counters; their values pick the guarded branches below
    private static int seed = 1;
    private static int counter;
    public final ExpiryDatePickerDialog dialog;
    public final View view;

    public DeferredViewAction(ExpiryDatePickerDialog expiryDatePickerDialog, View view) {
        this.dialog = expiryDatePickerDialog;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int next = counter + 63;
        seed = next % 128;
        // The pair is read from final fields, so every run uses the same dialog and view given to
        // the constructor.
        ExpiryDatePickerDialog.runDeferredViewAction(this.dialog, this.view);
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }
}
