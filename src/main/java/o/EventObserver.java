/*
 * Observes dialog events: each value delivered to onChanged is cast to StoreSearchContract.Event
 * and passed to MapSearchDialog.onEvent together with the stored dialog.
 */
package o;

import com.jaldara.emea.features.stores.mapsearch.ui.MapSearchDialog;

public final class EventObserver implements Observer {
	private static int state = 0;
	private static int base = 1;
	public final MapSearchDialog dialog;

	public EventObserver(final MapSearchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(final Object o) {
		// counter bookkeeping; the odd branch is never taken while base stays 1
		final int n = EventObserver.base + 73;
		EventObserver.state = n % 128;
		// Any value that is not an Event throws ClassCastException here.
		final StoreSearchContract.Event event = (StoreSearchContract.Event)o;
		MapSearchDialog.onEvent(this.dialog, event);
		if (n % 2 != 0) {
			((Object)null).hashCode();
		}
		final int n2 = EventObserver.base + 113;
		EventObserver.state = n2 % 128;
	}
}
