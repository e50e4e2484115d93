package com.jaldara.emea.cards.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import shared.BaseViewModel
import shared.ComponentScopes
import shared.DependencyQualifier
import shared.EditCardViewModel
import shared.ViewModelResolver
import shared.ViewModelStoreProvider

class EditCardFragmentViewModelProvider(
    @JvmField val fragment: Fragment,
    @JvmField val qualifier: DependencyQualifier?,
    @JvmField val ownerProducer: Function0<*>,
    @JvmField val extrasProducer: Function0<*>?,
    @JvmField val parameters: Function0<*>?
) : Lambda<BaseViewModel>(0), Function0<BaseViewModel> {

    override fun invoke(): BaseViewModel = createViewModel()

    fun createViewModel(): BaseViewModel {
        // The owner producer must return a ViewModelStoreProvider; any other type throws
        // ClassCastException here.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreProvider).getViewModelStore()
        // Falls back to the fragment's default extras when no producer is given or it yields null.
        val extras = extrasProducer?.invoke() as CreationExtras? ?: fragment.defaultViewModelCreationExtras
        val scope = ComponentScopes.getScope(fragment)
        // Resolved within the fragment's component scope, with qualifier and parameters forwarded
        // as given to the resolver.
        return ViewModelResolver.resolveViewModel(
            EditCardViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
