/*
 * Acts as a lazy factory that resolves the email preferences view model through Koin. It uses the
 * store of the supplied owner and the fragment's Koin scope. The qualifier and parameters are
 * forwarded unchanged. Each invoke call asks the owner producer again.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.jaldara.emea.settings.emailPreferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import o.EmailPreferencesViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier

class EmailPreferencesViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: () -> Any?
) : () -> EmailPreferencesViewModel {
    // Resolves the view model from the owner's store, falling back to the fragment's default extras.
    override fun invoke(): EmailPreferencesViewModel {
        // The owner is produced when invoke runs, so it need not exist when the creator is built.
        val owner = ownerProducer()
        return resolveViewModel(
            EmailPreferencesViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters as org.koin.core.parameter.ParametersDefinition
        )
    }
}
