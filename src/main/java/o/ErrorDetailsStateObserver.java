/*
 * Observer that casts each changed value to UiState and passes it to the static handleUiState,
 * together with the ErrorDetailsDialog captured at construction. A value of another type fails the
 * cast with ClassCastException before the dialog is reached, while null passes the cast.
 */
package o;

import com.jaldara.emea.ui.dialogs.errordetails.ErrorDetailsDialog;

/**
 * Forwards state changes to the error details dialog.
 */
public final class ErrorDetailsStateObserver implements Observer {
	// Counters that only drive the junk branches.
	private static int counter = 1;
	private static int shadowCounter = 0;
	public final ErrorDetailsDialog errorDialog;

	public ErrorDetailsStateObserver(ErrorDetailsDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onChanged(Object obj) {
		int i;
		int i3 = shadowCounter + 71;
		counter = i3 % 128;
		if (i3 % 2 == 0) {
			i = 14;
		} else {
			i = 3;
		}
		// Both branches make the same handleUiState call with the same arguments.
		if (i == 14) {
			ErrorDetailsDialog.handleUiState(this.errorDialog, (UiState) obj);
			int i4 = 33 / 0;
			return;
		}
		ErrorDetailsDialog.handleUiState(this.errorDialog, (UiState) obj);
	}
}
