/*
 * Click listener that forwards each click to ProductDetailFragment$28.onItemClicked, passing the
 * held fragment, the held StatsSize entry and the clicked view.
 */
package o;

import android.view.View;

import com.jaldara.emea.order.productdetail.presentation.ProductDetailFragment;
import com.jaldara.emea.order.productdetail.presentation.ProductDetailFragment$28;

public final class getRating implements View.OnClickListener {
    public final StatsSize statsSize;
    public final ProductDetailFragment fragment;

    public getRating(ProductDetailFragment fragment, StatsSize category) {
        this.fragment = fragment;
        this.statsSize = category;
    }

    // Opaque-predicate counters: seed stays odd and state stays even, so neither null dereference below is reached.
    private static int seed = 1;

    private static int state;

    @Override
    public final void onClick(View it) {
        // Starting from seed 1, state becomes 72 and seed then becomes 83. Adding an odd number to
        // an odd one and reducing mod 128 keeps the parities fixed.
        state = (seed + 71) % 128;
        boolean odd = state % 2 != 0;
        if (odd) {
            ProductDetailFragment$28.onItemClicked(this.fragment, this.statsSize, it);
            Object none = null;
            none.hashCode();
        } else {
            // Both branches make the same call, so the click is forwarded exactly once whichever
            // branch runs.
            ProductDetailFragment$28.onItemClicked(this.fragment, this.statsSize, it);
        }

        seed = (state + 11) % 128;
        boolean even = seed % 2 == 0;
        if (even) {
            int length = ((Object[]) null).length;
        }
    }
}
