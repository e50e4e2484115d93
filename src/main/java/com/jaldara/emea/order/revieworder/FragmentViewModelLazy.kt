/*
 * Resolves the PaymentOptionsViewModel for a fragment when invoked. The owner producer supplies
 * the view model store. Creation extras come from the extras producer when it exists and yields
 * non-null, otherwise from the fragment's defaults. Both paths pass the fragment's component
 * scope, the qualifier and the parameters to ViewModelResolver.resolve.
 */
package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import common.BaseViewModel
import common.ComponentScopes
import common.DependencyQualifier
import common.PaymentOptionsViewModel
import common.ViewModelResolver
import common.ViewModelStoreHolder

class FragmentViewModelLazy(fragment: Fragment, qualifier: DependencyQualifier?, ownerProducer: () -> Any?, extrasProducer: (() -> Any?)?, parameters: (() -> Any?)?) : Lambda<BaseViewModel>(0), () -> BaseViewModel {
    /**
     * Constructor arguments are held unchanged, and the producers run again on every invoke.
     */
    val fragment = fragment

    val qualifier = qualifier

    val ownerProducer = ownerProducer

    val extrasProducer = extrasProducer

    val parameters = parameters

    override operator fun invoke(): BaseViewModel {
        // The owner must be a ViewModelStoreHolder, or this cast throws.
        var viewModelStore = (ownerProducer() as ViewModelStoreHolder).viewModelStore
        if (extrasProducer != null) {
            // A null result here falls through to the default-extras path below.
            var invoke = extrasProducer() as CreationExtras?
            if (invoke != null) {
                var scope = ComponentScopes.scopeOf(fragment)
                return ViewModelResolver.resolve(PaymentOptionsViewModel::class, viewModelStore, null, invoke, qualifier, scope, parameters)
            }
        }
        // No extras were produced, so the fragment's default creation extras are used
        var factory = fragment.defaultViewModelCreationExtras
        var scope = ComponentScopes.scopeOf(fragment)
        return ViewModelResolver.resolve(PaymentOptionsViewModel::class, viewModelStore, null, factory, qualifier, scope, parameters)
    }

}
