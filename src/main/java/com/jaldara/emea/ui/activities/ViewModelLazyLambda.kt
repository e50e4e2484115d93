package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import shared.DependencyQualifier
import o.SessionController
import shared.ViewModelBase
import shared.ViewModelOwner

internal class ViewModelLazyLambda(
    private val viewModel: ViewModelOwner, private val device: DependencyQualifier,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: Function0<*>?
) : Lambda<ViewModelBase>(0), Function0<ViewModelBase> {

    /**
     * Builds a SessionController view model in the owner's store, passing the qualifier and
     * parameters through unchanged.
     */
    override fun invoke(): ViewModelBase {
        val viewModelStore = viewModel.viewModelStore
        // Without a producer, or when it yields nothing, the owner's default extras are used
        val extras = extrasProducer?.invoke() ?: viewModel.defaultViewModelCreationExtras
        // The owner is cast to ComponentCallbacks, so an owner that is not one throws
        // ClassCastException here.
        val scope = (viewModel as ComponentCallbacks).getKoinScope()
        // The key argument is left to its default (mask 4)
        return resolveViewModel(SessionController::class,
            viewModelStore, null, extras, device, scope, parameters, 4, null)
    }
}
