/*
 * Passes every touch event to TouchHandling.handleTouch and returns its result as the consumed
 * flag.
 */
package app;

import android.view.MotionEvent;
import android.view.View;

public final class ForwardingTouchListener implements View.OnTouchListener {
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return TouchHandling.handleTouch(v, event);
	}
}
