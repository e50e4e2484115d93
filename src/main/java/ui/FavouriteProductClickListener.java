/*
 * Forwards a click on a favourite-product view to FavouriteProductHandler.dispatchFavourite,
 * passing the stored handler and product data.
 */
package ui;

import android.view.View;

import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData;

public final class FavouriteProductClickListener implements View.OnClickListener {
    // Branch counters advanced on every click
    private static int clickCount = 0;
    private static int clickSequence = 1;
    public final FavouriteProductHandler filter;
    public final FavouriteProductViewData product;

    public FavouriteProductClickListener(FavouriteProductHandler filter, FavouriteProductViewData product) {
        this.filter = filter;
        this.product = product;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int sequence = clickCount + 13;
        clickSequence = sequence % 128;
        int parity = sequence % 2;
        // The handler call runs on every click, before the parity check below and regardless of
        // its outcome.
        FavouriteProductHandler.dispatchFavourite(this.filter, this.product, view);
        // clickCount stays 0 here, so next is 115 and clickSequence becomes 115; since 115 is odd,
        // the test picks 32 and onClick returns.
        int next = clickCount + 115;
        clickSequence = next % 128;
        if ((next % 2 == 0 ? 8 : 32) != 8) {
            return;
        }
        ((Object) null).hashCode();
    }
}
