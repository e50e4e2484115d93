/*
 * Builds the dashboard view model for a fragment each time it is invoked. The view model store
 * comes from the owner producer and the creation extras from the optional extras producer or the
 * fragment. The Koin scope comes from the fragment. All three go to Builder.IPackageStatsObserver,
 * together with the qualifier and the parameter producer.
 */
package com.jaldara.emea.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import common.HomeViewModels
import o.CrashlyticsReport.Session.Event.Application.Execution.Signal
import o.CrashlyticsReport.Session.Event.Device.Builder
import o.getSharedElementTargetNames
import androidx.lifecycle.ViewModelStoreOwner as getView
import org.koin.core.qualifier.Qualifier as parseEventDevice
import org.koin.core.scope.Scope as parseOs

class HomeFragment15(private val f: Fragment,
                     private val qualifier: parseEventDevice,
                     private val ownerProducer: () -> getView,
                     private val  extrasProducer: (() -> CreationExtras?)?,
                     private val  parameters: () -> Any?): () -> getSharedElementTargetNames {
    override fun invoke(): getSharedElementTargetNames {
        // The owner producer is called anew on each invocation, so the store belongs to whatever
        // owner it returns at that moment.
        val store: ViewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when there is no producer or it yields null
        val defaultExtras: CreationExtras = extrasProducer?.invoke() ?: f.defaultViewModelCreationExtras

        val installed: parseOs = Signal.onGetStatsCompleted(f)
        val viewModel = Builder.IPackageStatsObserver(HomeViewModels.DashboardViewModel::class, store, null, defaultExtras, qualifier, installed, parameters)
        return viewModel
    }
}
