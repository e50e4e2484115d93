/*
 * Observer that casts each changed value to List and passes it to
 * MenuSearchFragment.onProductsChanged for the fragment given at construction. A value that is not
 * a List fails the cast with ClassCastException.
 */
package internal;

import com.jaldara.emea.order.search.MenuSearchFragment;

import java.util.List;

public final class MenuSearchObserver implements ChangeObserver {
    private static int stateIndex = 1;
    private static int stateNext;
    public final MenuSearchFragment fragment;

    public MenuSearchObserver(MenuSearchFragment menuSearchFragment) {
        this.fragment = menuSearchFragment;
    }

    @Override // internal.ChangeObserver
    public final void onChanged(Object obj) {
        // With stateIndex fixed at 1, i is 100. 100 % 2 is 0, so the test picks 15, which differs
        // from 'Q', and the first branch runs.
        int i = stateIndex + 99;
        stateNext = i % 128;
        // Counter bookkeeping: an odd value throws a NullPointerException after the call.
        if ((i % 2 != 0 ? 'Q' : 15) != 'Q') {
            MenuSearchFragment.onProductsChanged(this.fragment, (List) obj);
        } else {
            MenuSearchFragment.onProductsChanged(this.fragment, (List) obj);
            Object obj2 = null;
            obj2.hashCode();
        }
    }
}
