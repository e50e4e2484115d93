/*
 * Builds the AutoReloadViewModel lazily through createViewModel, combining a view model store,
 * creation extras, the qualifier and the fragment's scope. The owner and extras producers run only
 * inside invoke, not when the provider is constructed, so the owner is read at the moment a view
 * model is requested.
 */
package com.jaldara.emea.cards.autoReload

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import common.AutoReloadViewModel
import common.QualifierKey
import common.StoreOwner
import common.createViewModel
import common.scopeOf

class AutoReloadViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: QualifierKey,
    private val ownerProducer: () -> StoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: () -> Any?
) : () -> AutoReloadViewModel {
    /**
     * The owner producer is invoked first, then the extras producer if one exists; the parameters
     * lambda is passed along without being invoked.
     */
    override fun invoke(): AutoReloadViewModel {
        // The key keeps its default; without produced extras the fragment's default extras are used.
        return createViewModel(
            viewModelClass = AutoReloadViewModel::class,
            owner = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.scopeOf(),
            parameters = parameters
        )
    }
}
