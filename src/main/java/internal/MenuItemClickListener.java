/*
 * Click listener that passes each click, with its view, to MenuItemRow.onMenuItemClicked, together
 * with the row and menu item captured at construction.
 */
package internal;

import android.view.View;

import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData;

public final class MenuItemClickListener implements View.OnClickListener {
    private static int stateNext;
    private static int stateIndex = 1;
    public final MenuItemRow truncated;
    public final OrderMenuViewData menuItem;

    public MenuItemClickListener(MenuItemRow menuItemRow, OrderMenuViewData orderMenuViewData) {
        this.truncated = menuItemRow;
        this.menuItem = orderMenuViewData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // stateIndex starts at 1 and is only read here, so i is 108. 108 is even, so the plain
        // call at the end runs, and stateNext holds 108.
        int i = stateIndex + 107;
        stateNext = i % 128;
        // Counter bookkeeping: an odd value throws a NullPointerException after the call.
        if ((i % 2 != 0 ? '*' : '2') != '2') {
            MenuItemRow.onMenuItemClicked(this.truncated, this.menuItem, view);
            Object obj = null;
            obj.hashCode();
            return;
        }
        MenuItemRow.onMenuItemClicked(this.truncated, this.menuItem, view);
    }
}
