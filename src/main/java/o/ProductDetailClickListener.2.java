/*
 * Forwards each click to ProductDetailFragment.handleViewClick, passing the fragment supplied at
 * construction and the clicked view.
 */
package o;

import android.view.View;

import com.jaldara.emea.order.productdetail.presentation.ProductDetailFragment;

public final class ProductDetailClickListener implements View.OnClickListener {
    private static int sNextIndex = 1;
    private static int sIndex;
    /**
     * Fixed at construction; every click is routed to this fragment.
     */
    public final ProductDetailFragment fragment;

    public ProductDetailClickListener(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = sIndex + 17;
        sNextIndex = i % 128;
        if (i % 2 == 0) {
            ProductDetailFragment.handleViewClick(this.fragment, view);
            Object obj = null;
            obj.hashCode();
            return;
        }
        // The static handler takes the fragment explicitly, so this listener keeps only that one
        // reference.
        ProductDetailFragment.handleViewClick(this.fragment, view);
    }
}
