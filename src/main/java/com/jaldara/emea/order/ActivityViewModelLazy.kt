/*
 * Supplies a CartViewModel on demand: each call gathers the owner's store, creation extras and the
 * fragment's scope, then hands them to ViewModelResolver.
 */
package com.jaldara.emea.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import o.BaseViewModel
import o.CartViewModel
import org.koin.core.qualifier.Qualifier
import o.ScopeLocator
import o.StoreOwner
import o.ViewModelResolver

// Resolves the CartViewModel from the view model store of the given owner.
class ActivityViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> StoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> Any?)?
) : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        val storeProducer = ownerProducer().viewModelStore
        // Extras from extrasProducer take precedence; when it is absent or returns null, the
        // fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The scope comes from the fragment itself, not from the store owner.
        val scope = ScopeLocator.scopeOf(fragment)

        return ViewModelResolver.resolveViewModel(
            clazz = CartViewModel::class,
            storeProducer = storeProducer,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
