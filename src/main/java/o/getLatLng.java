/*
 * Click listener that passes each click, together with the clicked view, to
 * ProductDetailFragment.handleClick for the fragment it holds.
 */
package o;

import android.view.View;

import com.jaldara.emea.order.productdetail.presentation.ProductDetailFragment;

public final class getLatLng implements View.OnClickListener {
    private static int mirrorCounter = 1;
    private static int counter;
    public final ProductDetailFragment fragment;

    public getLatLng(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The counter updates do not affect the click handling.
        int next = counter + 57;
        // Both counters stay in 0..127 because each is reduced modulo 128; for example, counter
        // 100 gives next 157 and mirrorCounter 29.
        mirrorCounter = next % 128;
        int parity = next % 2;
        ProductDetailFragment.handleClick(this.fragment, view);
        // This step chains from mirrorCounter, so 29 gives following 86 and counter 86.
        int following = mirrorCounter + 57;
        counter = following % 128;
        int followingParity = following % 2;
    }
}
