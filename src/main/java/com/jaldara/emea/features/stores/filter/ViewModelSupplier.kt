/*
 * Resolves StoreFilterViewModel through Koin in the view model store of the owner that
 * ownerProducer returns, using the fragment's Koin scope. Extras fall back to the fragment's
 * defaults, and the qualifier and parameters are passed through unchanged.
 */
package com.jaldara.emea.features.stores.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import o.StoreFilterViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ViewModelSupplier(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> StoreFilterViewModel {
    override fun invoke(): StoreFilterViewModel {
        // The owner must implement ViewModelStoreOwner, or this cast throws ClassCastException.
        val store = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        // Without an extras producer, the fragment's default creation extras are used, so the
        // fragment's arguments reach the view model.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        // Since the instance is kept in the owner's ViewModelStore, later calls with the same
        // owner and qualifier return the same view model instead of creating a new one.
        return resolveViewModel(
            vmClass = StoreFilterViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
