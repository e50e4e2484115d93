package com.jaldara.emea.features.stores.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import common.ParametersDefinition
import common.Qualifier
import o.StoreFilterViewModel
import common.ViewModelStoreHolder
import common.getKoinScope
import common.resolveViewModel

class ViewModelSupplier(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> StoreFilterViewModel {
    override fun invoke(): StoreFilterViewModel {
        // The owner must implement ViewModelStoreHolder, or this cast throws ClassCastException.
        val store = (ownerProducer() as ViewModelStoreHolder).viewModelStore
        // Falls back to the fragment's default extras when no producer is given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        return resolveViewModel(
            clazz = StoreFilterViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            state = getKoinScope(fragment),
            parameters = parameters,
        )
    }
}
