/*
 * Forwards each click to PickStoreFragment.onStoreClick with the stored fragment and the clicked
 * view. Anything thrown, checked exceptions included, is rethrown unchanged through sneakyThrow.
 */
package o;

import android.view.View;

import com.jaldara.emea.order.revieworder.PickStoreFragment;

public final class PickStoreClickListener implements View.OnClickListener {
    public final PickStoreFragment fragment;

    public PickStoreClickListener(PickStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            try {
                PickStoreFragment.onStoreClick(this.fragment, view);
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable error) {
            // sneakyThrow never returns; this throw only ends the catch block.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
