package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import o.CartViewModel
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import o.`CrashlyticsReport$Session$Event$Device$Builder`
import o.getSharedElementTargetNames
import o.getView
import o.parseEventDevice

/**
 * No result is kept here, so ownerProducer and extrasProducer run again on every invoke.
 */
class CartViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: parseEventDevice?,
    private val ownerProducer: () -> getView,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> Any?)?
) : Function0<getSharedElementTargetNames> {

    override fun invoke(): getSharedElementTargetNames = viewModel()

    fun viewModel(): getSharedElementTargetNames {
        val owner = ownerProducer().getViewModelStore()
        // A null extrasProducer falls back to the fragment's default creation extras.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koin = `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(fragment)
        // The parameters lambda is passed on uninvoked, so it runs only if the callee calls it.
        val resolvedParameters = parameters
        return `CrashlyticsReport$Session$Event$Device$Builder`.IPackageStatsObserver(
            CartViewModel::class,
            owner,
            null,
            creationExtras,
            qualifier,
            koin,
            resolvedParameters,
            4,
            null
        )
    }
}
