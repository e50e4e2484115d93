/*
 * Adapts a BaseDialogFragment to View.OnClickListener. Each click passes the clicked view,
 * together with the fragment captured at construction, to the fragment class's static handleClick.
 */
package o;

import android.view.View;

import com.jaldara.emea.ui.fragments.BaseDialogFragment;

/**
 * Forwards clicks to the dialog fragment.
 */
public final class BaseDialogClickListener implements View.OnClickListener {
	// Counters that only drive the junk branches.
	private static int counter = 1;
	private static int shadowCounter = 0;
	/**
	 * Set once in the constructor. Every click from this listener is routed to this fragment.
	 */
	public final BaseDialogFragment dialogFragment;

	public BaseDialogClickListener(BaseDialogFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}

	@Override
	public final void onClick(View view) {
		int i3 = counter + 69;
		shadowCounter = i3 % 128;
		BaseDialogFragment.handleClick(this.dialogFragment, view);
		int i5 = shadowCounter + 103;
		counter = i5 % 128;
		if (i5 % 2 == 0) {
			Object obj = null;
			obj.hashCode();
		}
	}
}
