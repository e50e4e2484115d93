/*
 * Checked-change listener that forwards its holder, the toggled button and the new checked state
 * to HoursAdapter.HoursHolder.handleCheckedChange.
 */
package o;

import android.widget.CompoundButton;

public final class PlusCode implements CompoundButton.OnCheckedChangeListener {
    public final HoursAdapter.HoursHolder holder;
    private static int seedValue = 1;
    private static int counter = 0;

    public PlusCode(HoursAdapter.HoursHolder hoursHolder) {
        this.holder = hoursHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        try {
            // seedValue stays 1, so counter is first set to 36 here.
            int i1 = seedValue + 35;
            counter = i1 % 128;
            int i2 = i1 % 2;
        } catch (Exception e) {
            throw e;
        }
        HoursAdapter.HoursHolder.handleCheckedChange(this.holder, compoundButton, z);
        // seedValue is never changed in this class, so i is always 96 and counter ends at 96.
        int i = seedValue + 95;
        counter = i % 128;
        // Only an odd i selects '[' and falls through to the null dereference, which throws
        // NullPointerException; with i at 96 the method returns.
        if ((i % 2 != 0 ? '[' : '0') != '[') {
            return;
        }
        try {
            Object obj = null;
            obj.hashCode();
        } catch (Throwable th) {
            throw th;
        }
    }
}
