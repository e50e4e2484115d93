/*
 * Builds a MainViewModel instance for the stored owner on each invoke: it reads the owner's view
 * model store, picks creation extras, gets the container through the owner's getKoin, then hands
 * all of these with qualifier and parameters to resolveViewModel.
 */
package com.jaldara.emea.main

import android.content.ComponentCallbacks
import androidx.lifecycle.viewmodel.CreationExtras
import core.MainViewModel
import core.Qualifier
import core.ViewModelInstance
import core.ViewModelOwner
import core.getKoin
import core.resolveViewModel
import kotlin.jvm.internal.Lambda

public class MainActivity14(
    private val owner: ViewModelOwner,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<*>?
) : Lambda<ViewModelInstance>(0), Function0<ViewModelInstance> {

    override fun invoke(): ViewModelInstance {
        val viewModelStore = owner.getViewModelStore()
        // Falls back to the owner's default extras when there is no producer or it yields null
        val extras = extrasProducer?.invoke() ?: owner.getDefaultViewModelCreationExtras()
        // The owner must also be a ComponentCallbacks, otherwise this cast throws
        // ClassCastException before any view model is resolved.
        val scope = (owner as ComponentCallbacks).getKoin()
        return resolveViewModel(
            MainViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
