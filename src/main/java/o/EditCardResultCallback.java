/*
 * Receives an activity result, casts it to Boolean and passes it to
 * EditCardFragment.handleActivityResult; two static counters are updated modulo 128 before and
 * after that call.
 */
package o;

import androidx.activity.result.ActivityResultCallback;
import com.jaldara.emea.cards.edit.EditCardFragment;

public final class EditCardResultCallback implements ActivityResultCallback {
   private static int index = 1;
   private static int state;

   public final void onActivityResult(Object result) {
      int next = index + 97;
      state = next % 128;
      int branch = next % 2 != 0 ? 81 : 50;
      // The cast throws ClassCastException for a non-Boolean result, while null passes through to
      // the handler.
      EditCardFragment.handleActivityResult((Boolean) result);
      if (branch != 50) {
         int length = ((Object[]) null).length;
      }
      int updated = state + 107;
      index = updated % 128;
      int parity = updated % 2;
   }
}
