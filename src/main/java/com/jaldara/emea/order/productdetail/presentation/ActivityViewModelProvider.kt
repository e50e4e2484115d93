/*
 * Builds a CustomisationViewModel on demand for a fragment by handing ViewModelResolver the store
 * of a supplied owner, the creation extras, the fragment's component scope, the qualifier and the
 * parameter producer. As a Function0 it can act as a deferred factory, and each call re-reads the
 * owner, extras and scope before resolving.
 */
package com.jaldara.emea.order.productdetail.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import o.ComponentScopes
import o.CustomisationViewModel
import o.DependencyQualifier
import o.ViewModelBase
import o.ViewModelHolder
import o.ViewModelResolver

internal class ActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: DependencyQualifier?,
    private val ownerProducer: () -> ViewModelHolder,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> Any?)?,
) : Function0<ViewModelBase> {
    override fun invoke(): ViewModelBase = createLazyViewModel()
    fun createLazyViewModel(): ViewModelBase {
        val viewModelStore = ownerProducer().viewModelStore
        // Caller-supplied extras take priority; when there is no producer or it returns null, the
        // fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = ComponentScopes.getScope(fragment)
        val viewModel = ViewModelResolver.resolveViewModel(
            CustomisationViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
        return viewModel
    }
}
