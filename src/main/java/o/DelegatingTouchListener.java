/*
 * Wraps a touch listener so that each touch event goes first to a GestureSource and then to an
 * inner listener, or, when there is none, back into the view's own touch dispatch. Without an
 * inner listener, a recursion guard compares the count that CallStackUtil.occurrences reports for
 * this class name against a depth limit. An Exception from the gesture source is logged and
 * ignored. Any other Throwable still passes the event on before it is rethrown.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public class DelegatingTouchListener implements View.OnTouchListener {

    public static final AppLogger logger = AppLoggers.forClass(DelegatingTouchListener.class);

    public final GestureSource delegate;

    public final View.OnTouchListener listener;

    /**
     * Highest count of this class tolerated by the guard in onTouch; the two-argument constructor
     * sets it to 1.
     */
    public final int depth;

    public DelegatingTouchListener(GestureSource delegate, View.OnTouchListener listener) {
        this(delegate, listener, 1);
    }

    public DelegatingTouchListener(GestureSource d, View.OnTouchListener l, int depth) {

        this.delegate = d;
        this.listener = l;
        this.depth = depth;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (listener == null) {

            // Without an inner listener, refuse to run when this class is already nested deeper than allowed
            final String name = getClass().getName();
            // With depth 1, a count of 2 means view dispatch has come back into this listener, so
            // delegation stops and the event is reported unconsumed.
            if (CallStackUtil.occurrences(name) > depth) {

                logger.log('w', "view's internal delegate is me ! delegation canceled to avoid recursive call chain");

                return false;
            }
        }

        try {
            // The gesture source sees every event that passes the guard, and its result never
            // affects the return value.
            delegate.handleEvent(event);
        }
        catch(Exception e) {
            // After logging, control falls through, so the inner listener or the view still gets
            // the event.
            logger.logException('e', "onTouch exception", e);
        }
        catch(Throwable t) {
            // Still pass the event on before rethrowing
            if (listener != null) {
                listener.onTouch(v, event);
            } else if (v != null) {
                logger.log('d', "internal is null delegating to view %s", v);
                v.dispatchTouchEvent(event);
            } else {
                logger.log('d', "both internal and view are null, returning false");
            }
            throw t;
        }

        if (listener != null) {

            return listener.onTouch(v, event);
        }

        if (v!= null) {

            logger.log('d', "internal is null delegating to view %s", v);

            // The view's own dispatch decides whether the event counts as consumed.
            return v.dispatchTouchEvent(event);
        }

        logger.log('d', "both internal and view are null, returning false");

        return false;
    }

}
