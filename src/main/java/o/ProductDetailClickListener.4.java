/*
 * Click listener that routes each click to ProductDetailFragment$28.onClick, passing the fragment
 * captured at construction and the clicked view.
 */
package o;

import android.view.View;

import com.jaldara.emea.order.productdetail.presentation.ProductDetailFragment;
import com.jaldara.emea.order.productdetail.presentation.ProductDetailFragment$28;

public final class ProductDetailClickListener implements View.OnClickListener {
    // Counters only steer which branch runs; both branches make the same call.
    private static int counter;
    private static int remainder = 1;
    public final ProductDetailFragment fragment;

    /**
     * The fragment is held for as long as this listener lives and reaches every click unchanged.
     */
    public ProductDetailClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int step = counter + 29;
        remainder = step % 128;
        if ((step % 2 == 0 ? 68 : 88) != 88) {
            ProductDetailFragment$28.onClick(this.fragment, view);
            int length = ((Object[]) null).length;
        } else {
            ProductDetailFragment$28.onClick(this.fragment, view);
        }
    }
}
