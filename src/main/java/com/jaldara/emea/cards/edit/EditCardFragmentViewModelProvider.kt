/*
 * Lazily creates an EditCardViewModel through Koin. Each invoke reads the store owner and creation
 * extras from their producers, takes the fragment's Koin scope, and hands all of them, with the
 * qualifier and parameters, to resolveViewModel. The producers run only when invoke is called, not
 * at construction, so they may depend on state that exists only later in the fragment's life.
 */
package com.jaldara.emea.cards.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import o.CardDetailsViewModel as EditCardViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class EditCardFragmentViewModelProvider(
    @JvmField val fragment: Fragment,
    @JvmField val qualifier: Qualifier?,
    @JvmField val ownerProducer: Function0<*>,
    @JvmField val extrasProducer: Function0<*>?,
    @JvmField val parameters: (() -> ParametersHolder)?
) : Lambda<ViewModel>(0), Function0<ViewModel> {

    override fun invoke(): ViewModel = createViewModel()

    fun createViewModel(): ViewModel {
        // The owner producer must return a ViewModelStoreOwner; any other type throws
        // ClassCastException here.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields null.
        val extras = extrasProducer?.invoke() as CreationExtras? ?: fragment.defaultViewModelCreationExtras
        // Resolution of the view model runs in the fragment's Koin scope.
        val scope = fragment.getKoinScope()
        // The store decides reuse: a model already held there under the same key is returned
        // instead of building a new one.
        return resolveViewModel(
            EditCardViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
