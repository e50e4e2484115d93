/*
 * Builds the OnboardingViewModel through buildViewModel, collecting the view model store, creation
 * extras and Koin resolver from the fragment each time it runs; invoke only delegates to
 * createViewModel.
 */
package com.jaldara.emea.account.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import o.OnboardingViewModel
import org.koin.core.qualifier.Qualifier
import o.ViewModelOwnerProvider
import o.buildViewModel
import o.resolverFor

class ViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelOwnerProvider>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<Any?>
) : Function0<OnboardingViewModel> {

    override fun invoke(): OnboardingViewModel {
        return createViewModel()
    }

    fun createViewModel(): OnboardingViewModel {
        // The owner producer runs on every call, so the store comes from whichever owner it
        // returns at creation time.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // The given producer's extras are used whenever a producer is set; only a null producer
        // falls back to the fragment's default extras.
        val extras = extrasProducer?.invoke() ?: fragment.getDefaultViewModelCreationExtras()
        // This resolver is passed as the Koin scope that buildViewModel resolves against.
        val resolver = fragment.resolverFor()
        // The key argument is left at its default
        return buildViewModel(
            OnboardingViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = resolver,
            parameters = parameters,
        )
    }
}
