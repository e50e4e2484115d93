/*
 * Handles view clicks by passing the stored fragment and the clicked view to
 * ProductDetailFragment.handleClick. Static counters shared across all instances are updated
 * before and after the call.
 */
package o;

import android.view.View;

import com.jaldara.emea.order.productdetail.presentation.ProductDetailFragment;

public final class ProductDetailClickListener implements View.OnClickListener {
    public ProductDetailClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Opaque counter checks; the trap branch is not reached from the initial counter values.
        int step = tempCounter + 57;
        counter = step % 128;
        int parity = step % 2;
        // The clicked view is passed through so the handler can tell which view fired.
        ProductDetailFragment.handleClick(fragment, view);
        int nextStep = counter + 87;
        tempCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    public final ProductDetailFragment fragment;
    private static int counter = 1;
    private static int tempCounter = 0;
}
