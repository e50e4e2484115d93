package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import o.BaseViewModel
import o.NearbyStoresViewModel
import o.ViewModelQualifier
import o.ViewModelStoreHolder
import o.componentScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Resolves [NearbyStoresViewModel] with the given [CreationExtras]
 *
 * @param fragment - [Fragment] scoping the viewModel resolution
 * @param qualifier - qualifier for the viewModel resolution
 * @param ownerProducer - producer to hold the [ViewModelStoreHolder]
 * @param extrasProducer - producer for [CreationExtras], falling back to the fragment's defaults
 * @param parameters - parameters for viewModel creation
 */
class ViewModelLazyFactory30(
    private val fragment: Fragment,
    private val qualifier: ViewModelQualifier?,
    private val ownerProducer: () -> ViewModelStoreHolder,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> Any?)?
) : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        val store = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            viewModelClass = NearbyStoresViewModel::class,
            store = store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.componentScope(),
            parameters = parameters
        )
    }
}
