/*
 * Forwards each item selection to the static ReviewOrderFragment.handleItemSelected, passing the
 * fragment given at construction and the selected position.
 */
package o;

import com.jaldara.emea.order.revieworder.ReviewOrderFragment;

public final class ReviewOrderSelectionListener implements ItemSelectedListener {
   // Counters that only steer the obfuscated control flow.
   private static int flowState;
   private static int flowCounter = 1;

   public final ReviewOrderFragment fragment;

   public ReviewOrderSelectionListener(ReviewOrderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemSelected(int position) {
      // The updates to flowState before and after the call do not change which fragment or
      // position is passed.
      int counter = flowCounter + 43;
      flowState = counter % 128;
      ReviewOrderFragment.handleItemSelected(this.fragment, position);

      counter = flowCounter + 23;
      flowState = counter % 128;
   }
}
