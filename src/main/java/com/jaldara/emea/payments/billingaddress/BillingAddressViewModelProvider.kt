/*
 * Acts as a lazy factory for the payment flow view model. Each call takes the view model store
 * from the owner producer, chooses creation extras, and hands both to Koin's resolveViewModel with
 * the fragment's Koin scope and the given qualifier and parameters.
 */
package com.jaldara.emea.payments.billingaddress

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import o.PaymentFlowViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the billing address view model through the fragment's Koin scope. */
@OptIn(KoinInternalApi::class)
class BillingAddressViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner producer runs on every call, not at construction, so the owner only needs to
        // exist when the view model is requested.
        val store = ownerProducer().viewModelStore
        // Extras from the producer take priority; a missing producer or a null result falls back
        // to the fragment's default creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            PaymentFlowViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
