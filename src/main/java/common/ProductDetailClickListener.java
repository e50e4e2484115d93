/*
 * Forwards clicks to ProductDetailFragment.handleClick, together with the fragment given at
 * construction.
 */
package common;

import android.view.View;

import com.jaldara.emea.order.productdetail.presentation.ProductDetailFragment;

public final class ProductDetailClickListener implements View.OnClickListener {
    private static int sCounter = 0;
    private static int sIndex = 1;
    /**
     * Kept for the listener's lifetime and passed as the first argument to the static handler.
     */
    public final ProductDetailFragment fragment;

    public ProductDetailClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean odd;
        try {
            // sIndex is never assigned in this class, so next is always 1 + 65 = 66, which is
            // even. That makes odd false, so the second branch runs, calling handleClick once and
            // returning.
            int next = sIndex + 65;
            sCounter = next % 128;
            if (next % 2 != 0) {
                odd = true;
            } else {
                odd = false;
            }
            if (odd) {
                ProductDetailFragment.handleClick(this.fragment, view);
                try {
                    Object[] array = (Object[]) null;
                    int length = array.length;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                ProductDetailFragment.handleClick(this.fragment, view);
                return;
            }
        } catch (Exception e) {
            throw e;
        }
    }
}
