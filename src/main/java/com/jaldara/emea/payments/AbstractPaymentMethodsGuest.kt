package com.jaldara.emea.payments

import com.jaldara.emea.ui.fragments.FooterHostGuest
import o.PaymentMethodView

/**
 * Fragments extending this get PaymentMethodsActivity as their host when attached.
 */
abstract class AbstractPaymentMethodsGuest : FooterHostGuest<PaymentMethodView>() {
    /** Kept for the host's re-attach of restored fragments. */
    fun attachHost(host: PaymentMethodView) {
        fragmentHost = host
    }
}
