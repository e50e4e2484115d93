/*
 * Holds one dialog and calls ExpiryDatePickerDialog.refreshViews on it each time it runs.
 */
package o;

public final class ViewRefreshTask implements Runnable {
    // Parity counters; their values pick the guarded branches below
    private static int counter;
    private static int seed = 1;
    public final ExpiryDatePickerDialog dialog;

    public ViewRefreshTask(ExpiryDatePickerDialog expiryDatePickerDialog) {
        this.dialog = expiryDatePickerDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int next = seed + 57;
        counter = next % 128;
        // Only the dialog is captured, and the static refreshViews receives it as its sole
        // argument.
        ExpiryDatePickerDialog.refreshViews(this.dialog);
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        int after = counter + 81;
        seed = after % 128;
        if (after % 2 == 0) {
            throw new NullPointerException();
        }
    }
}
