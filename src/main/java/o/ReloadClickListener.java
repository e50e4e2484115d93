/*
 * Click listener that hands its stored string to the fragment's launchOrShow.
 */
package o;

import android.view.View;

import com.jaldara.emea.cards.reload.bottomsheets.ReloadBottomSheetFragment;

public final class ReloadClickListener implements View.OnClickListener {
	private static int base = 1;
	private static int state = 0;
	public final String value;
	public final ReloadBottomSheetFragment fragment;

	public ReloadClickListener(final ReloadBottomSheetFragment fragment, final String value) {
		this.fragment = fragment;
		this.value = value;
	}

	@Override
	public final void onClick(final View view) {
		// counter bookkeeping around the delegated click
		final int n = ReloadClickListener.base + 15;
		// With base at 1, state becomes 16 here and 54 after the call.
		ReloadClickListener.state = n % 128;
		// The value captured at construction is passed unchanged, on every click.
		this.fragment.launchOrShow(this.value);
		final int n2 = ReloadClickListener.base + 53;
		ReloadClickListener.state = n2 % 128;
	}
}
