/*
 * Click listener that ties one cart item to its item holder and, on each click, passes both plus
 * the clicked view to HoursAdapter.ItemHolder.handleClick; the static counter arithmetic around
 * that call does not change what it does.
 */
package o;

import android.view.View;

public final class PlaceTypes implements View.OnClickListener {
    public final CartMessage.Item item;
    public final HoursAdapter.ItemHolder holder;
    private static int counter = 1;
    private static int lastValue = 0;

    public PlaceTypes(HoursAdapter.ItemHolder holder, CartMessage.Item item) {
        try {
            this.holder = holder;
            this.item = item;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // counter is never reassigned in this class, so lastValue becomes 68 (1 + 67) before the
        // call and 78 (1 + 77) after it.
        int i1 = counter + 67;
        lastValue = i1 % 128;
        int i3 = i1 % 2;
        HoursAdapter.ItemHolder.handleClick(this.holder, this.item, view);
        try {
            int i = (counter + 77) % 128;
            lastValue = i;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
    }
}
