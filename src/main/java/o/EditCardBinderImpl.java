/*
 * Keeps the ScanAndPayFragment it is built with in a public final field and exposes it as an
 * EditCardBinder.
 */
package o;

import com.jaldara.emea.cards.scan.ScanAndPayFragment;

public final class EditCardBinderImpl implements EditCardBinder {
   public final ScanAndPayFragment fragment;

   public EditCardBinderImpl(ScanAndPayFragment fragment) {
      this.fragment = fragment;
   }
}
