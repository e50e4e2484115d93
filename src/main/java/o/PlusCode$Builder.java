/*
 * Focus listener holding one HoursItem and its HoursHolder; each focus change passes both, the
 * view and the new focus flag to HoursAdapter.HoursHolder.handleFocusChange.
 */
package o;

import android.view.View;

public final class PlusCode$Builder implements View.OnFocusChangeListener {
    public final HoursItem item;
    public final HoursAdapter.HoursHolder stateHolder;
    private static int counter = 1;
    private static int stored = 0;

    public PlusCode$Builder(HoursItem item, HoursAdapter.HoursHolder hoursHolder) {
        this.item = item;
        this.stateHolder = hoursHolder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        try {
            int i = (counter + 57) % 128;
            stored = i;
            int i2 = i % 2;
            HoursAdapter.HoursHolder.handleFocusChange(this.item, this.stateHolder, view, z);
            // counter and stored feed each other across calls: the first call sets stored to 58
            // and counter to 67, and the second sets stored to 124 and counter to 5.
            int i3 = (stored + 9) % 128;
            counter = i3;
            int i4 = i3 % 2;
        } catch (Exception e) {
            throw e;
        }
    }
}
