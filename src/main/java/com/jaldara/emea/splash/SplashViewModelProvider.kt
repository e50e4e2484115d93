/*
 * Builds the SplashViewModel through Koin's getViewModel, passing the owner's ViewModelStore.
 * create gathers the store, the creation extras and the Koin scope, and invoke only delegates to
 * it.
 */
package com.jaldara.emea.splash

import android.content.ComponentCallbacks
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import o.SplashViewModel
import o.ViewModelOwner
import o.getKoin
import o.getViewModel

internal class SplashViewModelProvider(
    private val viewModelOwner: ViewModelOwner,
    private val qualifier: Qualifier,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: Function0<*>?
) :
    Function0<SplashViewModel> {
    fun create(): SplashViewModel {
        val vmStore = viewModelOwner.viewModelStore
        val extras =
            extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras
        // The cast requires the owner to also implement ComponentCallbacks; otherwise it throws
        // ClassCastException.
        val koinScope = (viewModelOwner as ComponentCallbacks).getKoin()
        val normalizedParameters = parameters
        val scope = koinScope
        val qualifier: Qualifier = qualifier
        return getViewModel(
            SplashViewModel::class,
            vmStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = normalizedParameters
        )
    }

    override fun invoke(): SplashViewModel {
        return create()
    }
}
