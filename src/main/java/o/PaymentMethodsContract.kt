/*
 * Opens the payment methods screen with the given arguments and reports back only whether it ended
 * with a success result.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.payments.PaymentMethodsActivity

class PaymentMethodsContract : ActivityResultContract<PaymentMethodsArgs, Boolean>() {
  override fun createIntent(context: Context, input: PaymentMethodsArgs): Intent = PaymentMethodsActivity.createIntent(context, input)

  /**
   * Any data in the returned intent is ignored, so a cancel and a failure both give false.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
