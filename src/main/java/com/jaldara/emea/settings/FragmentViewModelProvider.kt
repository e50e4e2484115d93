package com.jaldara.emea.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import common.BaseViewModel
import common.ComponentScopes
import common.DependencyQualifier
import o.MapStatusViewModel
import common.ViewModelResolver
import common.ViewModelStoreHolder

/**
 * Resolves the view model from the fragment's scope, using the owner's store.
 */
class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: DependencyQualifier,
    private val ownerProducer: () -> ViewModelStoreHolder,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> BaseViewModel)?
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // The owner is produced on each call, so the producer decides which store holds the model.
        val owner = ownerProducer()
        val store = owner.viewModelStore

        // Falls back to the fragment's default extras when there is no producer or it yields null
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The factory always comes from this fragment's scope, even when the store belongs to
        // another owner.
        val factory = ComponentScopes.scopeOf(fragment)
        // The model class is fixed, while the qualifier and parameters pass through untouched.
        return ViewModelResolver.resolve(
            modelClass = MapStatusViewModel::class,
            store = store,
            extras = defaultExtras,
            qualifier = qualifier,
            factory = factory,
            parameters = parameters
        )
    }
}
