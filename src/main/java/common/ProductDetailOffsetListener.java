/*
 * Forwards app bar offset changes to ProductDetailFragment.handleOffset for the fragment given at
 * construction, and steps two static counters on every call.
 */
package common;

import com.google.android.material.appbar.AppBarLayout;
import com.jaldara.emea.order.productdetail.presentation.ProductDetailFragment;

public final class ProductDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private static int sCounter = 0;
    private static int sIndex = 1;
    public final ProductDetailFragment fragment;

    public ProductDetailOffsetListener(ProductDetailFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // sCounter starts at 0 and is only ever set from an even value, so next is always odd. On
        // the first call 0 + 19 = 19, parity is 1, and the second branch runs handleOffset once.
        int next = sCounter + 19;
        sIndex = next % 128;
        int parity = next % 2;
        int one = 1;
        if ((parity == 0 ? 1 : 0) != 0) {
            ProductDetailFragment.handleOffset(this.fragment, appBarLayout, offset);
            try {
                int quotient = 58 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        } else {
            ProductDetailFragment.handleOffset(this.fragment, appBarLayout, offset);
        }
        // sIndex is next mod 128 and so keeps next's parity, making after = odd + 97 always even
        // (19 + 97 = 116 on the first call). sCounter therefore stays even and the block below is
        // skipped.
        int after = sIndex + 97;
        sCounter = after % 128;
        if ((after % 2 == 0 ? 0 : one) != 0) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }
}
