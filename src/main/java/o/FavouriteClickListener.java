/*
 * Click listener that forwards each click to TypeFilter.dispatchFavourite, together with the
 * stored filter and product.
 */
package o;

import android.view.View;

import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData;

public final class FavouriteClickListener implements View.OnClickListener {
   private static int counterBase;
   private static int counterResult = 1;
   public final TypeFilter filter;
   public final FavouriteProductViewData product;

   public FavouriteClickListener(TypeFilter filter, FavouriteProductViewData product) {
      super();

      try {
         this.filter = filter;
         this.product = product;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      // Updates the static counters around the call; the parity values are not used
      int value = counterBase + 75;
      counterResult = value % 128;
      value %= 2;
      // The clicked view is passed along with the filter and product, so the handler can tell
      // which view triggered it.
      TypeFilter.dispatchFavourite(this.filter, this.product, view);

      try {
         value = counterBase;
      } catch (Exception e) {
         throw e;
      }

      // After dispatch, counterResult is recomputed from counterBase plus 93 and kept in 0 to 127
      // by the modulo; with counterBase still 0 it becomes 93.
      byte step = 93;

      int parity;
      try {
         counterResult = (value + step) % 128;
         parity = (value + step) % 2;
      } catch (Exception e) {
         throw e;
      }
   }
}
