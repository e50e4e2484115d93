/*
 * Hosts the payment method screens in one activity. It opens the PaymentScreen passed under the
 * "key_screen" extra and then swaps fragments as the hosted screens call back through
 * PaymentMethodView. Fragments that extend AbstractPaymentMethodsGuest get this activity as their
 * host when they attach. Footers that fragments hand over are added to and removed from the footer
 * container.
 */
package com.jaldara.emea.payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.payments.addcard.AddCreditCardFragment
import com.jaldara.emea.payments.addcard.EditCreditCardFragment
import com.jaldara.emea.payments.addcardweb.AddCreditCardWebFragment
import com.jaldara.emea.payments.billingaddress.BillingAddressFragment
import com.jaldara.emea.payments.overview.PaymentMethodsOverviewFragment
import com.jaldara.emea.ui.activities.BaseNavigationActivity
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import java.io.Serializable
import o.AppSettings
import o.PaymentMethodView
import o.PaymentScreen
import com.jaldara.uk.R
import org.koin.android.ext.android.inject

class PaymentMethodsActivity : CollapsibleToolbarNavigationActivity(), PaymentMethodView {

    private val appSettings: AppSettings by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first screen is only shown on a fresh start. After recreation the fragment manager
        // restores the existing fragments, and showing the screen again would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing or non-PaymentScreen extra makes this cast throw.
            val payload = intent.getSerializableExtra("key_screen") as PaymentScreen
            showScreen(payload, false)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // onAttachFragment also runs for fragments restored after recreation, so those guests are
        // given this activity again.
        if (fragment is AbstractPaymentMethodsGuest) {
            fragment.attachHost(this)
        }
    }

    override fun onAddPaymentMethod() {
        showScreen(PaymentScreen.ADD_PAYMENT_METHOD, true)
    }

    override fun onEditPaymentMethod(paymentMethod: PaymentMethodModel) {
        navigateTo(EditCreditCardFragment.newInstance(paymentMethod), true)
    }

    override fun onRequiredAction(requiredAction: RequiredActionDTO?) {
        // The count is read before popping. Above zero, popBackStack removes the latest entry and
        // the billing form goes on the back stack over what remains. At zero there is nothing to
        // pop, so the form is shown without a back entry.
        val hasOverviewFragment = supportFragmentManager.backStackEntryCount > 0
        supportFragmentManager.popBackStack()
        val fragment = BillingAddressFragment.newInstance(BillingAddressFragment.Mode.AddPaymentMethod, requiredAction)

        // Only keep the billing address on the back stack when there is a screen to return to
        navigateTo(fragment, hasOverviewFragment)
    }

    override fun setFooter(footer: View?) {
        footerHolder().footerContainer.addView(footer)
    }

    override fun removeFooter(footer: View?) {
        // A null footer is a no-op.
        if (footer == null) {
            return
        }
        footerHolder().footerContainer.removeView(footer)
    }

    private fun showScreen(payload: PaymentScreen, addToBackStack: Boolean) {
        when (payload) {
            PaymentScreen.OVERVIEW -> {
                navigateTo(PaymentMethodsOverviewFragment.newInstance(), addToBackStack)
            }

            PaymentScreen.ADD_PAYMENT_METHOD -> {
                // The web form is used when appSettings enables it, otherwise the native card
                // form.
                val fragment = if (appSettings.isAddCardWebEnabled()) {
                    AddCreditCardWebFragment.newInstance()
                } else {
                    AddCreditCardFragment.newInstance()
                }

                navigateTo(fragment, addToBackStack)
            }

            PaymentScreen.BILLING_ADDRESS -> {
                navigateTo(BillingAddressFragment.newInstance(), addToBackStack)
            }

            else -> {
                // Any other PaymentScreen value fails, with the value in the message.
                throw IllegalStateException("Unknown screen: $payload")
            }
        }
    }

    override fun dismiss() {
        // Closes the whole activity, not just the top fragment.
        finish()
    }

    companion object {
        /** What a caller passes: the screen to open. */
        fun createIntent(context: Context?, args: PaymentScreen?): Intent = newIntent(context, args)

        /**
         * The screen is stored as a Serializable under the same key that onCreate reads. A null
         * payload fails the cast there.
         */
        fun newIntent(context: Context?, payload: PaymentScreen?): Intent {
            return Intent(context, PaymentMethodsActivity::class.java)
                .putExtra("key_screen", payload as Serializable?)
        }
    }
}
