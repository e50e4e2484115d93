/*
 * When run, passes the captured dialog and view to ExpiryDatePickerDialog.requestKeyboard.
 */
package o;

import android.view.View;

public final class ViewPostAction implements Runnable {
    // Parity counters updated on every run
    private static int counter;
    private static int seed = 1;
    public final ExpiryDatePickerDialog dialog;
    public final View view;

    public ViewPostAction(ExpiryDatePickerDialog expiryDatePickerDialog, View view) {
        this.dialog = expiryDatePickerDialog;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        counter = (seed + 27) % 128;
        // Both arguments come from final fields set in the constructor, so the target view is
        // fixed when the action is created.
        ExpiryDatePickerDialog.requestKeyboard(this.dialog, this.view);
        seed = (counter + 107) % 128;
    }
}
