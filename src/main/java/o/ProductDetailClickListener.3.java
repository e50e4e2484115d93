/*
 * Forwards each click, with its view, to ProductDetailFragment.handleClick together with the
 * fragment given when the listener was built.
 */
package o;

import android.view.View;

import com.jaldara.emea.order.productdetail.presentation.ProductDetailFragment;

public final class ProductDetailClickListener implements View.OnClickListener {
    /**
     * Both counters are static, so every instance shares them; onClick writes lastCounter and only
     * reads counter.
     */
    private static int lastCounter = 1;
    private static int counter;
    public final ProductDetailFragment fragment;

    public ProductDetailClickListener(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Opaque counter: it stays odd here, so the branch that throws is never taken.
        int i = (counter + 81) % 128;
        lastCounter = i;
        int i2 = i % 2;
        if (i2 == 0) {
            ProductDetailFragment.handleClick(this.fragment, view);
            Object[] objArr = null;
            int length = objArr.length;
            return;
        }
        ProductDetailFragment.handleClick(this.fragment, view);
    }
}
