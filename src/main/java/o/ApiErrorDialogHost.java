package o;

import android.view.View;

import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel;

/**
 * Shows dialogs built from an {@link AlertDialogModel}, including api error dialogs.
 */
public interface ApiErrorDialogHost {
	/**
	 * Sets the {@link AlertDialogModel} as current dialog model.
	 *
	 * @param dialogModel {@link AlertDialogModel} model of dialog view to be shown.
	 */
	void setModel(AlertDialogModel dialogModel);
	
	/**
	 * Sets on click listeners for the actions of the dialog.
	 *
	 * @param dialogModel           {@link AlertDialogModel} model of dialog view to be shown.
	 * @param onClickListener       the {@link View.OnClickListener} to be applied to first action.
	 * @param secondOnClickListener the {@link View.OnClickListener} to be applied to second action.
	 */
	void setActions(AlertDialogModel dialogModel, View.OnClickListener onClickListener,
					View.OnClickListener secondOnClickListener);
	
	/**
	 * Stands in for default arguments of showApiError: bits of defaultsMask mark the arguments the
	 * caller left out.
	 */
	final class DefaultsHelper {
		// Counters that only drive the junk branches.
		private static int shadowCounter = 0;
		private static int counter = 1;
		/**
		 * Replaces the texts flagged in {@code defaultsMask} by their defaults and forwards to
		 * {@link ApiErrorDialogHost#showApiError(ErrorDialogCode, int, int, int, int)}.
		 * Super calls are not supported and throw.
		 */
		public static void showApiError(final ApiErrorDialogHost host,
										ErrorDialogCode errorDialogCode, int title,
										int message, int positiveText, int negativeText, int defaultsMask,
										Object superCall) {
			// A non-null superCall means a call through super, which cannot be routed here, so it
			// fails before any text is resolved.
			if (superCall != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showApiError");
			}
			int i5 = counter + 83;
			shadowCounter = i5 % 128;
			boolean useDefaultPositive = i5 % 2 == 0 ? (defaultsMask & 8) != 0 : (defaultsMask ^ 0x60) != 0;
			int positive = useDefaultPositive ? AppResources.StringIds.defaultPositiveText : positiveText;
			// Bit 0x10 marks the negative text as omitted, so it is replaced by the default
			// negative string; for example, mask 0x10 with negativeText 0 passes
			// defaultNegativeText.
			if ((defaultsMask & 16) != 0) {
				int i = shadowCounter + 113;
				counter = i % 128;
				int i2 = i % 2;
				negativeText = AppResources.StringIds.defaultNegativeText;
				if (i2 == 0) {
					int i4 = 73 / 0;
				}
			}
			// Title and message are never defaulted here; they are always forwarded as given.
			host.showApiError(errorDialogCode, title, message, positive, negativeText);
			int i7 = shadowCounter + 31;
			counter = i7 % 128;
			if (i7 % 2 == 0) {
				int i8 = 90 / 0;
			}
		}
	}
	
	/**
	 * @see DefaultsHelper#showApiError(ApiErrorDialogHost, ErrorDialogCode, int, int, int, int, int, Object)
	 */
	void showApiError(ErrorDialogCode errorDialogCode, int title, int message, int positiveText, int negativeText);
}
