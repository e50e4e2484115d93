/*
 * Passes each boolean activity result to HomeFragment.setLoadingVisible, which shows or hides the
 * loading state.
 */
package o

import androidx.activity.result.ActivityResultCallback
import com.jaldara.emea.home.HomeFragment

public class TransactionInfo : ActivityResultCallback<Boolean> {
   public override fun onActivityResult(it: Boolean) {
      HomeFragment.setLoadingVisible(it);
   }
}
