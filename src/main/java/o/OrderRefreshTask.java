package o;

import com.jaldara.emea.order.OrderFragment;

/**
 * Runs the order refresh of the fragment.
 */
public final class OrderRefreshTask implements Runnable {
	// Counters that only drive the junk branches.
	private static int counter = 1;
	private static int shadowCounter = 0;
	public final OrderFragment orderFragment;

	public OrderRefreshTask(OrderFragment orderFragment) {
		this.orderFragment = orderFragment;
	}

	@Override
	public final void run() {
		int i = shadowCounter + 57;
		counter = i % 128;
		// Calls the stored fragment's refresh, on whichever thread runs
		// this task.
		this.orderFragment.refresh();
		int i3 = counter + 19;
		shadowCounter = i3 % 128;
	}
}
