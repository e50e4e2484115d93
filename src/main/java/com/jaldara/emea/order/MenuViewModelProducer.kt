/*
 * Supplies the fragment's OrderMenuOverviewViewModel. Each invocation reads the owner's
 * ViewModelStore, picks creation extras, and passes them to resolveViewModel together with the
 * qualifier, the fragment's scope and the parameters.
 */
package com.jaldara.emea.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import core.BaseViewModel
import core.DependencyQualifier
import core.OrderMenuOverviewViewModel
import core.ViewModelStoreHolder
import core.resolveViewModel
import core.scopeOf
import kotlin.jvm.functions.Function0

class MenuViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: DependencyQualifier?,
    private val ownerProducer: () -> ViewModelStoreHolder,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> Any)?
) : Function0<BaseViewModel> {

    /**
     * Only delegates, so the producer can be used wherever a () -> BaseViewModel is expected.
     */
    override operator fun invoke(): BaseViewModel {
        return createViewModel()
    }

    fun createViewModel(): BaseViewModel {
        // The owner producer is called on each creation, so the store comes from whichever owner
        // it returns at that moment.
        val store = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields null
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The optional parameters lambda is passed through as is and is not invoked here.
        return resolveViewModel(
            OrderMenuOverviewViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scopeOf(fragment),
            parameters = parameters
        )
    }
}
