/*
 * Lazily produces the NearbyStoresViewModel for a fragment. Each invocation calls the owner
 * producer to obtain a ViewModelStore, then passes it to Koin's resolveViewModel using the
 * fragment's Koin scope, together with creation extras, the qualifier and the parameters.
 */
package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import o.NearbyStoresViewModel
import o.getSharedElementTargetNames
import androidx.lifecycle.ViewModelStoreOwner as getView
import org.koin.core.qualifier.Qualifier as parseEventDevice

class NearbyStoresViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: parseEventDevice?,
    private val ownerProducer: () -> getView,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> Any?)?
) : Function0<getSharedElementTargetNames> {

    override fun invoke(): getSharedElementTargetNames = viewModel()

    fun viewModel(): getSharedElementTargetNames {
        // The owner producer runs on each call, not at construction.
        val owner = ownerProducer().getViewModelStore()
        // Supplied extras take precedence over the fragment defaults.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koin = fragment.getKoinScope()
        val resolvedParameters = parameters
        // A null key makes the store use its default key for the class.
        return resolveViewModel(
            NearbyStoresViewModel::class,
            owner,
            null,
            creationExtras,
            qualifier,
            koin,
            resolvedParameters
        )
    }
}
