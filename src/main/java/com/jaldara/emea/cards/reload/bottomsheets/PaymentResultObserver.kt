/*
 * Handles a payment result Intent. A null Intent is ignored; otherwise the fragment's payment
 * tracker is called, and then the PaymentData is read from the Intent and passed to the view model
 * along with the fragment's context.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import android.content.Intent
import com.google.android.gms.wallet.PaymentData
import o.ReloadViewModel
import androidx.lifecycle.Observer as getLayoutInflater

class PaymentResultObserver(
    private val fragment: ReloadBottomSheetFragment,
    private val viewModel: ReloadViewModel
) : getLayoutInflater<Intent?> {
    override fun onChanged(t: Intent?) {
        if (t == null) return
        // Tracking runs even when the Intent carries no PaymentData or the fragment has no
        // context.
        fragment.paymentTracker().track()
        val paymentData = PaymentData.getFromIntent(t) ?: return
        val context = fragment.context ?: return
        viewModel.handlePaymentData(context, paymentData)
    }
}
