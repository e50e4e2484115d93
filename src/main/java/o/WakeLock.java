/*
 * Holds a start and an end ViewWrapper, and provides the start as its view. wrap casts the given
 * View to ViewWrapper and uses it for both ends. The static index and counter are shared by every
 * instance and rewritten on each call to getView, getStart and wrap.
 */
package o;

import android.view.View;

public final class WakeLock implements ViewProvider {
    /**
     * Each update takes these values modulo 128, so after any call they stay within 0 to 127.
     */
    private static int index = 0;
    private static int counter = 1;
    private final ViewWrapper start;
    public final ViewWrapper end;

    @Override
    public View getView() {
        int count = counter + 1;
        index = count % 128;
        int parity = count % 2;
        ViewWrapper view = getStart();
        int count2 = index + 103;
        counter = count2 % 128;
        int parity2 = count2 % 2;
        return view;
    }

    /**
     * Private, so instances come only from wrap.
     */
    private WakeLock(ViewWrapper start, ViewWrapper end) {
        try {
            this.start = start;
            this.end = end;
        } catch (Exception e) {
            throw e;
        }
    }

    public ViewWrapper getStart() {
        int count = counter + 65;
        index = count % 128;
        int parity = count % 2;
        ViewWrapper current = this.start;
        try {
            int count2 = index + 59;
            try {
                counter = count2 % 128;
                if (count2 % 2 == 0) {
                    // throws ArithmeticException on an even counter value
                    int unused = 96 / 0;
                }
                return current;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * A null view throws NullPointerException naming rootView, and a View that is not a
     * ViewWrapper fails the cast with ClassCastException.
     */
    public static WakeLock wrap(View view) {
        try {
            int count = index + 81;
            counter = count % 128;
            if (count % 2 == 0) {
                // throws ArithmeticException on an even counter value
                int i = 12 / 0;
            }
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            ViewWrapper viewWrapper = (ViewWrapper) view;
            // One wrapper serves as both start and end, so getView and the end field refer to the
            // same object.
            WakeLock wakeLock = new WakeLock(viewWrapper, viewWrapper);
            int count3 = index + 9;
            counter = count3 % 128;
            int i2 = count3 % 2;
            return wakeLock;
        } catch (Exception e) {
            throw e;
        }
    }
}
