/*
 * Builds the AddCreditCardViewModel for a fragment through Koin. The ViewModelStore comes from the
 * supplied owner producer and the creation extras from the optional extras producer, while
 * dependencies are looked up in the fragment's Koin scope.
 */
package com.jaldara.emea.payments.addcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import o.AddCreditCardViewModel
import o.BaseViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Lambda that resolves the [AddCreditCardViewModel] for the given fragment.
 */
class PaymentViewModelLambda(private val fragment: Fragment, private val qualifier: Qualifier?,
                             private val ownerProducer: () -> ViewModelStoreOwner,
                             private val extrasProducer: (() -> CreationExtras?)?,
                             private val parameters: ParametersDefinition?) : Lambda<BaseViewModel>(0), () -> BaseViewModel {
    
    override fun invoke(): BaseViewModel {
        // The owner producer runs on each invocation. Whichever owner it returns decides which
        // store holds the view model, and so who shares it.
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields none
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The class requested is always AddCreditCardViewModel, so the BaseViewModel returned is
        // that type. The qualifier and parameters pass through unchanged.
        return resolveViewModel(AddCreditCardViewModel::class, viewModelStore, extras = extras, qualifier = qualifier,
            scope = fragment.getKoinScope(), parameters = parameters)
    }
}
